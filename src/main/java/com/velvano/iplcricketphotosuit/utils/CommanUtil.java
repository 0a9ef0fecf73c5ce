/*
 * Holds the cut-out bitmap that First_Activity draws over the background; it must be set before
 * that screen opens.
 */
package com.velvano.iplcricketphotosuit.utils;

import android.graphics.Bitmap;

public class CommanUtil {
	public static Bitmap img_cut;
}
