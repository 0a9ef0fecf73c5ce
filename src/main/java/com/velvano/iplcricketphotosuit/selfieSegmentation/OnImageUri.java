/*
 * Single-method callback that hands an image Uri to the implementer, usable as a lambda.
 */
package com.velvano.iplcricketphotosuit.selfieSegmentation;

import android.net.Uri;

public interface OnImageUri {
    void processImage(Uri image_url);
}
