package com.velvano.iplcricketphotosuit.utils;

import android.graphics.Bitmap;

public class CommanUtil {
	/** The cut-out of the last cropped photo, handed from the picker to the editing screen. */
	public static Bitmap img_cut;
}
