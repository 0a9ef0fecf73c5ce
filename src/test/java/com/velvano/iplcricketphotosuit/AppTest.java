package com.velvano.iplcricketphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.velvano.iplcricketphotosuit.controller.adapter.SuitAdapterImpl;
import com.velvano.iplcricketphotosuit.controller.factory.ViewMvcFactory;
import com.velvano.iplcricketphotosuit.cropper.CropImageActivity;
import com.velvano.iplcricketphotosuit.share.ShareActivity;
import com.velvano.iplcricketphotosuit.suit.SuitsBackgroundActivity;
import com.velvano.iplcricketphotosuit.utils.CommanUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** J1 to J9, each from the app's start as the app joins its screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
	private SuitsBackgroundActivity picker;

	/** Opens the picker from the home screen; FileProvider's roots cache outlives each test's folders. */
	@Before
	public void openPicker() throws Exception {
		Field roots = FileProvider.class.getDeclaredField("sCache");
		roots.setAccessible(true);
		((Map<?, ?>) roots.get(null)).clear();
		MActivity home = Robolectric.buildActivity(MActivity.class).setup().get();
		home.findViewById(R.id.btnStart).performClick();
		picker = Robolectric.buildActivity(SuitsBackgroundActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		shadowOf(picker).clearNextStartedActivities();
	}

	private void tapBackgroundAndOpen(int position) {
		((RecyclerView) picker.findViewById(R.id.listMyWorks)).findViewHolderForAdapterPosition(position).itemView.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
	}

	private Intent startCropper() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
		tapBackgroundAndOpen(1);
		assertEquals(203, shadowOf(picker).peekNextStartedActivityForResult().requestCode);
		return shadowOf(picker).getNextStartedActivity();
	}

	@Test
	public void pickerShowsBackgroundsAndAsksForPermissions() {
		assertEquals("select theme background", picker.getSupportActionBar().getTitle());
		RecyclerView list = picker.findViewById(R.id.listMyWorks);
		assertEquals(4, list.getChildCount());
		assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
		list.findViewHolderForAdapterPosition(2).itemView.performClick();
		assertEquals(R.drawable.bg_suit_3, GlobalVariables.backgroundId);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		tapBackgroundAndOpen(0);
		picker.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{-1});
		shadowOf(picker).getNextStartedActivity(); // the permission request, and nothing after it
		assertNull(shadowOf(picker).getNextStartedActivity());
		assertEquals(CropImageActivity.class.getName(), startCropper().getComponent().getClassName());
	}

	@Test
	public void cropCutOutPlaceAndSave() throws Exception {
		Intent cropIntent = startCropper();
		CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
		int[] pixels = new int[40 * 30]; // a white border around a black figure at (15..25, 8..22)
		for (int i = 0; i < pixels.length; i++) pixels[i] = i % 40 >= 15 && i % 40 < 25 && i / 40 >= 8 && i / 40 < 22 ? 0xFF000000 : -1;
		File file = new File(cropper.getCacheDir(), "photo.png");
		Bitmap.createBitmap(pixels, 40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		ImageView view = cropper.findViewById(R.id.cropImageView);
		float[] frame = {5, 2, 35, 28};
		view.getImageMatrix().mapPoints(frame);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, frame[0], frame[1], 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, frame[2], frame[3], 0));
		cropper.findViewById(R.id.btnCrop).performClick();
		Intent result = shadowOf(cropper).getResultIntent();
		Bitmap cropped = BitmapFactory.decodeStream(cropper.getContentResolver().openInputStream(result.getData()));
		assertEquals(30 * 26, cropped.getWidth() * cropped.getHeight());
		assertEquals(-1, cropped.getPixel(9, 6));

		shadowOf(picker).receiveResult(cropIntent, Activity.RESULT_OK, result);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, CommanUtil.img_cut.getPixel(9, 6));
		First_Activity editor = Robolectric.buildActivity(First_Activity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imgComposed)).getDrawable()).getBitmap();
		assertEquals(0xFF000000, shown.getPixel(120, 160));
		assertEquals(0xFF2E7D32, shown.getPixel(120, 10));
		editor.findViewById(R.id.btnSave).performClick();
		Intent share = shadowOf(editor).getNextStartedActivity();
		assertEquals(240, BitmapFactory.decodeFile(share.getStringExtra("_image_location_")).getWidth());
		assertFalse(share.getBooleanExtra("_from_my_works_", true));
	}

	@Test
	public void cancelledCropOrUnreadablePictureShowsToast() throws Exception {
		Intent crop = startCropper();
		CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
		shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(cropper).getResultCode());
		shadowOf(picker).receiveResult(crop, Activity.RESULT_CANCELED, null);
		assertEquals("Invalid image", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		Uri notAPicture = Uri.fromFile(File.createTempFile("notes", ".txt"));
		shadowOf(picker).receiveResult(startCropper(), Activity.RESULT_OK, new Intent().setData(notAPicture));
		assertEquals("Invalid image", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(picker).getNextStartedActivity());
	}

	@Test
	public void adRowFollowsEveryIntervalAndPicturesKeepTheirIds() {
		List<Integer> clicked = new ArrayList<>();
		SuitAdapterImpl adapter = new SuitAdapterImpl(true, clicked::add, new ViewMvcFactory(picker.getLayoutInflater()));
		adapter.setNativeAdItemInterval(3);
		int[] items = {R.drawable.bg_suit_1, R.drawable.bg_suit_2, R.drawable.bg_suit_3, R.drawable.bg_suit_4, R.drawable.bg_suit_3, R.drawable.bg_suit_2, R.drawable.bg_suit_1};
		adapter.setJerseyItems(items);
		assertEquals(9, adapter.getItemCount());
		for (int position = 0; position < 9; position++) {
			RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(picker), adapter.getItemViewType(position));
			adapter.onBindViewHolder(holder, position);
			holder.itemView.performClick();
			assertEquals(position == 3 || position == 7, holder.itemView.getVisibility() == View.GONE);
		}
		assertEquals(Arrays.toString(items), clicked.toString());
	}

	private final File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "made.jpg");

	private ShareActivity openShare(boolean fromMyWorks, String... installed) throws Exception {
		for (String pkg : installed) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = pkg;
			shadowOf(picker.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"), info);
		}
		Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picture));
		Robolectric.setupContentProvider(PicassoProvider.class);
		Intent intent = new Intent(picker, ShareActivity.class).putExtra("_image_location_", picture.getPath());
		return Robolectric.buildActivity(ShareActivity.class, intent.putExtra("_from_my_works_", fromMyWorks)).setup().get();
	}

	private static Intent click(Activity share, int button) {
		share.findViewById(button).performClick();
		return shadowOf(share).getNextStartedActivity();
	}

	@Test
	public void sharesPreviewedPictureToEachApp() throws Exception {
		String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp"};
		ShareActivity share = openShare(false, packages);
		ImageView preview = share.findViewById(R.id.preview);
		for (long end = System.currentTimeMillis() + 10000; preview.getDrawable() == null && System.currentTimeMillis() < end; Thread.sleep(10))
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(20, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
		assertEquals(View.GONE, share.findViewById(R.id.container).getVisibility());
		assertEquals(View.GONE, share.findViewById(R.id.btnDelete).getVisibility());
		int[] buttons = {R.id.btnFacebook, R.id.btnInstagram, R.id.btnWhatsapp};
		for (int i = 0; i < 3; i++) {
			Intent sent = click(share, buttons[i]);
			assertEquals(packages[i] + "image/jpeg", sent.getPackage() + sent.getType());
			share.getContentResolver().openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM)).close();
		}
		assertEquals(Intent.ACTION_CHOOSER, click(share, R.id.btnShare).getAction());
		assertNull(ShadowToast.getLatestToast());
		Intent home = click(share, R.id.btnHome);
		assertEquals(MActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
	}

	@Test
	public void facebookFallsBackToLiteAndMissingAppOpensChooser() throws Exception {
		ShareActivity share = openShare(false, "com.facebook.lite");
		assertEquals("com.facebook.lite", click(share, R.id.btnFacebook).getPackage());
		assertEquals(Intent.ACTION_CHOOSER, click(share, R.id.btnInstagram).getAction());
		assertEquals("App not found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteAsksFirst() throws Exception {
		ShareActivity share = openShare(true);
		share.findViewById(R.id.btnDelete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative).performClick();
		assertTrue(picture.exists());
		share.findViewById(R.id.btnDelete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
		assertFalse(picture.exists());
		assertEquals("Image deleted", ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());
	}

	@Test
	public void ratingPromptShowsOnceUnlessAsked() throws Exception {
		ShareActivity share = openShare(false);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.velvano.iplcricketphotosuit", shadowOf(share).getNextStartedActivity().getDataString());
		ShadowDialog.reset();
		openShare(false);
		assertNull(ShadowDialog.getLatestDialog());
		picker.onOptionsItemSelected(new RoboMenuItem(R.id.menuRateUs));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
