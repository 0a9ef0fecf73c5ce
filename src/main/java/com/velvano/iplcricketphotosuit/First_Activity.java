package com.velvano.iplcricketphotosuit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;

import com.velvano.iplcricketphotosuit.share.ShareActivity;
import com.velvano.iplcricketphotosuit.utils.CommanUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Editing screen: the cut-out fitted and centred over the chosen background. Save writes the
 * picture and opens the share screen.
 */
public class First_Activity extends BaseActivity {
	private Bitmap mPicture;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inMutable = true;
		mPicture = BitmapFactory.decodeResource(getResources(), GlobalVariables.backgroundId, options);
		Bitmap cut = CommanUtil.img_cut;
		float scale = Math.min((float) mPicture.getWidth() / cut.getWidth(), (float) mPicture.getHeight() / cut.getHeight());
		float left = (mPicture.getWidth() - cut.getWidth() * scale) / 2, top = (mPicture.getHeight() - cut.getHeight() * scale) / 2;
		new Canvas(mPicture).drawBitmap(cut, null, new RectF(left, top, left + cut.getWidth() * scale, top + cut.getHeight() * scale), null);
		((ImageView) findViewById(R.id.imgComposed)).setImageBitmap(mPicture);
		findViewById(R.id.btnSave).setOnClickListener(view -> save());

		ActionBar config = getSupportActionBar();
		if (config != null) setToolbarTitle(config, getResources().getString(R.string.edit_photo), false);
	}

	private void save() {
		File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_suit_" + System.currentTimeMillis() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			mPicture.compress(Bitmap.CompressFormat.JPEG, 95, out);
		} catch (IOException e) {
			return;
		}
		startActivity(new Intent(this, ShareActivity.class).putExtra("_image_location_", file.getAbsolutePath()).putExtra("_from_my_works_", false));
	}
}
