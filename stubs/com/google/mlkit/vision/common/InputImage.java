/* Stand-in for ML Kit's InputImage (not served here); holds the picture to segment. */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
	private final Bitmap mBitmap;

	private InputImage(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	/**
	 * The rotation is ignored here, unlike ML Kit.
	 */
	public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
		return new InputImage(bitmap);
	}

	public Bitmap getBitmapInternal() {
		return mBitmap;
	}
}
