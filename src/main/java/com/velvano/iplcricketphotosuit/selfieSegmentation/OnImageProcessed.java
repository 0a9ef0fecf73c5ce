/*
 * Single-method callback that hands a Bitmap to the implementer, usable as a lambda.
 */
package com.velvano.iplcricketphotosuit.selfieSegmentation;

import android.graphics.Bitmap;

public interface OnImageProcessed {
    void processImage(Bitmap bitmap);
}
