/*
 * Lets the user pick or shoot a photo, drag a rectangle over it, and get the chosen part back as a
 * PNG file. onCreate opens a chooser offering the gallery and the camera. onActivityResult decodes
 * the photo and starts the frame at full size, and each touch redraws the frame on a copy. crop
 * cuts out the frame, saves it in the cache directory and returns its file URI. Touches are
 * ignored until mPhoto is loaded.
 */
package com.velvano.iplcricketphotosuit.cropper;

import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.velvano.iplcricketphotosuit.R;

import java.io.*;

public class CropImageActivity extends AppCompatActivity {
	private ImageView mImageView;
	private Bitmap mPhoto;
	private Rect mFrame;
	private float[] mDragStart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);
		mImageView = findViewById(R.id.cropImageView);
		mImageView.setOnTouchListener((view, event) -> mPhoto != null && onDrag(event));
		findViewById(R.id.btnCrop).setOnClickListener(view -> crop());
		// After a recreation the chooser is not opened again.
		if (savedInstanceState != null) return;
		Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
		Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), getString(R.string.label_select_image));
		// The camera is offered next to the picker and is granted write access to the FileProvider
		// URI it saves into.
		startActivityForResult(chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)}), 1);
	}

	private Uri getCameraUri() {
		return FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(getCacheDir(), "camera.jpg"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The camera returns no data: its photo is in the file given to it.
		Uri uri = data != null && data.getData() != null ? data.getData() : getCameraUri();
		if (resultCode == RESULT_OK) try (InputStream in = getContentResolver().openInputStream(uri)) {
			mPhoto = BitmapFactory.decodeStream(in);
		} catch (Exception ignored) {
		}
		// Covers a cancelled pick, an unreadable stream and data that is not an image. The
		// activity closes without setting a result, so the caller gets RESULT_CANCELED.
		if (mPhoto == null) {
			finish();
			return;
		}
		mFrame = new Rect(0, 0, mPhoto.getWidth(), mPhoto.getHeight());
		showFrame();
	}

	private boolean onDrag(MotionEvent event) {
		float[] point = {event.getX(), event.getY()};
		Matrix toPhoto = new Matrix();
		// The inverted image matrix turns view coordinates into photo pixels, so the frame is
		// always in the photo's own scale.
		mImageView.getImageMatrix().invert(toPhoto);
		toPhoto.mapPoints(point);
		if (event.getAction() == MotionEvent.ACTION_DOWN) mDragStart = point;
		RectF dragged = new RectF(mDragStart[0], mDragStart[1], point[0], point[1]);
		// Sorting lets the drag go in any direction; dragging from (35, 28) up to (5, 2) gives the
		// same frame as the reverse drag.
		dragged.sort();
		Rect frame = new Rect();
		dragged.round(frame);
		// intersect clips the frame to the photo, so on a 40x30 photo a drag from (-10, -5) to
		// (20, 10) becomes (0, 0, 20, 10). A frame wholly outside the photo, or with zero width or
		// height, is dropped and the previous frame stays.
		if (frame.intersect(0, 0, mPhoto.getWidth(), mPhoto.getHeight()) && !frame.isEmpty()) {
			mFrame = frame;
			showFrame();
		}
		return true;
	}

	private void showFrame() {
		// The outline is drawn on a copy, so it never ends up in the cropped file.
		Bitmap shown = mPhoto.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFFFF00FF);
		new Canvas(shown).drawRect(mFrame, paint);
		mImageView.setImageBitmap(shown);
	}

	private void crop() {
		File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(mPhoto, mFrame.left, mFrame.top, mFrame.width(), mFrame.height()).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			// If writing fails, the screen stays open and no result is set.
			return;
		}
		setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		finish();
	}
}
