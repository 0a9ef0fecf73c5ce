/*
 * Stand-in for ML Kit's selfie segmenter (not served; its model cannot run here): a pixel is
 * background (0) where its colour is close to that of the picture's corner, else foreground (1).
 */
package com.google.mlkit.vision.segmentation;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.nio.*;

public class Segmenter {

	public Task<SegmentationMask> process(InputImage image) {
		Bitmap bitmap = image.getBitmapInternal();
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		ByteBuffer mask = ByteBuffer.allocateDirect(4 * pixels.length).order(ByteOrder.nativeOrder());
		for (int pixel : pixels) {
			int distance = 0;
			for (int shift = 0; shift < 24; shift += 8) distance += Math.abs((pixel >> shift & 255) - (pixels[0] >> shift & 255));
			// Only 0 or 1, unlike ML Kit's confidences between them.
			mask.putFloat(distance < 60 ? 0 : 1);
		}
		mask.rewind();
		return new Task<>(new SegmentationMask(mask, width, height));
	}
}
