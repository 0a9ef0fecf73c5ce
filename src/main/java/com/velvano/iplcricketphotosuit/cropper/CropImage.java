/*
 * Starts CropImageActivity for a result under request code 203 and reads its answer.
 * ActivityResult wraps the data URI of the returned intent, which points at the cropped file.
 * getActivityResult needs a non-null intent.
 */
package com.velvano.iplcricketphotosuit.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
	public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

	public static ActivityBuilder activity() {
		return new ActivityBuilder();
	}

	public static ActivityResult getActivityResult(Intent data) {
		return new ActivityResult(data.getData());
	}

	public static class ActivityBuilder {
		public void start(Activity activity) {
			activity.startActivityForResult(new Intent(activity, CropImageActivity.class), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
		}
	}

	public static class ActivityResult {
		private final Uri mUri;

		ActivityResult(Uri uri) {
			mUri = uri;
		}

		public Uri getUri() {
			return mUri;
		}
	}
}
