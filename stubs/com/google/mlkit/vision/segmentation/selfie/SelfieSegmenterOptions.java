/* Stand-in for ML Kit's SelfieSegmenterOptions (not served here). */
package com.google.mlkit.vision.segmentation.selfie;

public class SelfieSegmenterOptions {
	public static class Builder {
		public SelfieSegmenterOptions build() {
			return new SelfieSegmenterOptions();
		}
	}
}
