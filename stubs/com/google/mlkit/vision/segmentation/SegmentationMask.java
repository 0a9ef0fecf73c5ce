/* Stand-in for ML Kit's SegmentationMask (not served here): a foreground confidence per pixel. */
package com.google.mlkit.vision.segmentation;

import java.nio.ByteBuffer;

public class SegmentationMask {
	private final ByteBuffer mBuffer;
	private final int mWidth;
	private final int mHeight;

	SegmentationMask(ByteBuffer buffer, int width, int height) {
		mBuffer = buffer;
		mWidth = width;
		mHeight = height;
	}

	public ByteBuffer getBuffer() {
		return mBuffer;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
