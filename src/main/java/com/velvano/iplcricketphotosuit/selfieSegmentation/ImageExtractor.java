/*
 * Turns a photo URI into a cut-out of the person in it. It decodes the image, runs ML Kit selfie
 * segmentation on it, and clears each pixel the mask rates as background. The loading dialog is
 * dismissed after a decode failure, a segmentation success and a segmentation failure alike. The
 * callback runs only on success: a decode failure shows a toast, and a segmentation failure does
 * nothing more.
 */
package com.velvano.iplcricketphotosuit.selfieSegmentation;

import android.content.Context;
import android.graphics.*;
import android.net.Uri;
import android.widget.Toast;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.*;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;
import com.velvano.iplcricketphotosuit.R;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class ImageExtractor {

	public static void getProcessedImage(Context context, Uri uri, OnImageProcessed callback) {
		LoadingDialog.show(context);
		Bitmap picture = null;
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			picture = BitmapFactory.decodeStream(in);
		} catch (Exception ignored) {
		}
		if (picture == null) {
			LoadingDialog.dismiss();
			Toast.makeText(context, R.string.image_invalid, Toast.LENGTH_LONG).show();
			return;
		}
		Bitmap image = picture;
		Segmentation.getClient(new SelfieSegmenterOptions.Builder().build())
				.process(InputImage.fromBitmap(image, 0))
				.addOnSuccessListener(mask -> {
					LoadingDialog.dismiss();
					callback.processImage(cutOut(image, mask));
				})
				.addOnFailureListener(e -> LoadingDialog.dismiss());
	}

	private static Bitmap cutOut(Bitmap picture, SegmentationMask mask) {
		int width = mask.getWidth(), height = mask.getHeight();
		int[] pixels = new int[width * height];
		picture.getPixels(pixels, 0, width, 0, 0, width, height);
		ByteBuffer confidences = mask.getBuffer();
		// The mask holds one confidence float per pixel in row order, read one after another; a
		// pixel below 0.5 becomes 0, which is fully transparent.
		for (int i = 0; i < pixels.length; i++) if (confidences.getFloat() < 0.5f) pixels[i] = 0;
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}
}
