/*
 * Builds the final picture by drawing the cut-out in CommanUtil.img_cut over the background
 * resource in GlobalVariables.backgroundId, and shows it. On save it writes the picture as a JPEG
 * and opens ShareActivity with the file's path. Both statics must be set before this activity
 * starts, because onCreate reads them directly.
 */
package com.velvano.iplcricketphotosuit;

import android.content.Intent;
import android.graphics.*;
import android.os.*;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;

import com.velvano.iplcricketphotosuit.share.ShareActivity;
import com.velvano.iplcricketphotosuit.utils.CommanUtil;

import java.io.*;

public class First_Activity extends BaseActivity {
	private Bitmap mPicture;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		// The decoded resource is copied as a mutable ARGB_8888 bitmap so that a Canvas can draw
		// on it.
		mPicture = BitmapFactory.decodeResource(getResources(), GlobalVariables.backgroundId).copy(Bitmap.Config.ARGB_8888, true);
		Bitmap cut = CommanUtil.img_cut;
		Matrix fit = new Matrix();
		// Scales the cut-out to fit inside the background, keeping its aspect and centring it. For
		// example, a 100x200 cut-out on a 240x320 background scales by 1.6 to 160x320 at x 40.
		fit.setRectToRect(new RectF(0, 0, cut.getWidth(), cut.getHeight()), new RectF(0, 0, mPicture.getWidth(), mPicture.getHeight()), Matrix.ScaleToFit.CENTER);
		new Canvas(mPicture).drawBitmap(cut, fit, null);
		((ImageView) findViewById(R.id.imgComposed)).setImageBitmap(mPicture);
		findViewById(R.id.btnSave).setOnClickListener(view -> save());

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) setToolbarTitle(actionBar, getResources().getString(R.string.edit_photo), false);
	}

	private void save() {
		File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_suit_" + System.currentTimeMillis() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			mPicture.compress(Bitmap.CompressFormat.JPEG, 95, out);
		} catch (IOException e) {
			// A failed write leaves this screen as it is and opens no share screen.
			return;
		}
		startActivity(new Intent(this, ShareActivity.class).putExtra("_image_location_", file.getAbsolutePath()).putExtra("_from_my_works_", false));
	}
}
