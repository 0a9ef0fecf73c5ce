/*
 * Runs the app's screens end to end under Robolectric with native graphics: home, background
 * picker, cropper, cut-out and composition, saving, sharing and deleting. Each test starts from
 * the launcher activity built in start. next follows the intent that the previous screen started
 * and asserts its target, so the steps run in the order a user would take them.
 */
package com.velvano.iplcricketphotosuit;

import static android.graphics.Bitmap.CompressFormat.PNG;
import static android.graphics.Bitmap.Config.ARGB_8888;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.velvano.iplcricketphotosuit.controller.adapter.SuitAdapter;
import com.velvano.iplcricketphotosuit.cropper.CropImageActivity;
import com.velvano.iplcricketphotosuit.selfieSegmentation.LoadingDialog;
import com.velvano.iplcricketphotosuit.share.ShareActivity;
import com.velvano.iplcricketphotosuit.suit.SuitsBackgroundActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;

/** J1 to J9 from the app's start; the first test is the README's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
	private Activity home;
	private File picture;

	/** Does the host's part of a tap on the launcher icon. */
	@Before
	public void start() throws Exception {
		// Clears FileProvider's static path cache, so URIs are built from this test's application
		// directories and not from roots cached by an earlier test.
		Field roots = FileProvider.class.getDeclaredField("sCache");
		roots.setAccessible(true);
		((Map<?, ?>) roots.get(null)).clear();
		// Registers Picasso's content provider, which supplies the context that Picasso's default
		// instance needs.
		Robolectric.setupContentProvider(PicassoProvider.class);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.velvano.iplcricketphotosuit");
		// The class name comes from the package's launch intent, so the test starts whichever
		// activity the manifest marks as the launcher.
		home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		picture = new File(home.getCacheDir(), "made.png");
	}

	private static Intent click(Activity activity, int button) {
		activity.findViewById(button).performClick();
		// Returns the intent the click started, or null if it started none.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup runs the activity through create, start and resume, so its views are ready when it
		// returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void startShowsHomeWhoseButtonOpensPicker() throws Exception {
		View screen = home.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/start-screen.png").getAbsoluteFile();
		// Saves an image of the home screen under target for a visual check.
		bitmap.compress(PNG, 100, new FileOutputStream(file));
		System.out.println("Start screen: " + file);
		home.findViewById(R.id.btnStart).performClick();
		SuitsBackgroundActivity picker = next(home, SuitsBackgroundActivity.class);
		assertEquals("select theme background", picker.getSupportActionBar().getTitle());

		// 7 pictures: an ad row at 6, the 7th picture at row 7.
		SuitAdapter adapter = (SuitAdapter) ((RecyclerView) picker.findViewById(R.id.listMyWorks)).getAdapter();
		adapter.setJerseyItems(new int[]{0, 0, 0, 0, 0, 0, R.drawable.bg_suit_3});
		// Eight rows mean one ad row among the seven pictures.
		assertEquals(8, adapter.getItemCount());
		assertNotEquals(333, adapter.getItemViewType(6));
		RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(picker), adapter.getItemViewType(7));
		// Binding position 7 subtracts the one ad before it and shows mItems[6], the bg_suit_3
		// picture.
		adapter.bindViewHolder(holder, 7);
		// The click travels through the adapter's listener chain to the picker, which must store
		// the chosen background.
		holder.itemView.performClick();
		assertEquals(R.drawable.bg_suit_3, GlobalVariables.backgroundId);
	}

	@Test
	public void pickCropCutOutPlaceAndSave() throws Exception {
		home.findViewById(R.id.btnStart).performClick();
		SuitsBackgroundActivity picker = next(home, SuitsBackgroundActivity.class);
		RecyclerView list = picker.findViewById(R.id.listMyWorks);
		// Four visible items, with the first two sharing one top, show the pictures are laid out
		// in a grid.
		assertEquals(4, list.getChildCount());
		assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
		list.getChildAt(1).performClick();
		assertEquals(R.drawable.bg_suit_2, GlobalVariables.backgroundId);
		// Granting both permissions first lets the dialog's positive button go straight on to the
		// cropper, whose request code must be 203.
		shadowOf(picker.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
		assertEquals(203, shadowOf(picker).peekNextStartedActivityForResult().requestCode);

		CropImageActivity cropper = next(picker, CropImageActivity.class);
		Bitmap photo = Bitmap.createBitmap(40, 30, ARGB_8888); // a white border around a black figure
		photo.eraseColor(-1);
		// Draws the figure from x 15 to 25 and y 8 to 22, leaving a white border on every side.
		new Canvas(photo).drawRect(15, 8, 25, 22, new Paint());
		photo.compress(PNG, 100, new FileOutputStream(picture));
		// Answers the chooser with the saved file, as a gallery pick would.
		shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		ImageView view = cropper.findViewById(R.id.cropImageView);
		float[] frame = {5, 2, 35, 28};
		// Maps the photo points (5, 2) and (35, 28) to view coordinates, so the drag below selects
		// that photo rectangle however the view is scaled.
		view.getImageMatrix().mapPoints(frame);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, frame[0], frame[1], 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, frame[2], frame[3], 0));
		cropper.findViewById(R.id.btnCrop).performClick();
		Intent result = shadowOf(cropper).getResultIntent();
		Bitmap cropped = BitmapFactory.decodeStream(cropper.getContentResolver().openInputStream(result.getData()));
		// The frame from (5, 2) to (35, 28) is 30 by 26 pixels, 780 in all.
		assertEquals(30 * 26, cropped.getWidth() * cropped.getHeight());

		// Hands the cropped file back to the picker as CropImageActivity's result.
		shadowOf(picker).receiveResult(new Intent(picker, CropImageActivity.class), Activity.RESULT_OK, result);
		LoadingDialog.show(picker);
		LoadingDialog.show(picker);
		LoadingDialog.dismiss();
		// Two shows and one dismiss must leave no loading dialog on screen.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
		First_Activity editor = next(picker, First_Activity.class);
		Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imgComposed)).getDrawable()).getBitmap();
		// The figure's black must survive the cut-out inside the composed picture.
		assertEquals(0xFF000000, shown.getPixel(120, 160));
		assertEquals(0xFF2E7D32, shown.getPixel(10, 100)); // where the photo's border was
		editor.findViewById(R.id.btnSave).performClick();
		Intent share = shadowOf(editor).peekNextStartedActivity();
		// The saved JPEG keeps the background bitmap's size, 240 pixels wide.
		assertEquals(240, BitmapFactory.decodeFile(share.getStringExtra("_image_location_")).getWidth());

		// A cancelled crop with no data must end in the invalid-image toast.
		picker.onActivityResult(203, Activity.RESULT_CANCELED, null);
		assertEquals("Invalid image", ShadowToast.getTextOfLatestToast());
	}

	private ShareActivity openShare(boolean fromMyWorks) throws Exception {
		// Writes a 20x10 PNG and opens the share screen with the same extras that
		// First_Activity.save passes.
		Bitmap.createBitmap(20, 10, ARGB_8888).compress(PNG, 100, new FileOutputStream(picture));
		Intent intent = new Intent(home, ShareActivity.class).putExtra("_image_location_", picture.getPath());
		return Robolectric.buildActivity(ShareActivity.class, intent.putExtra("_from_my_works_", fromMyWorks)).setup().get();
	}

	@Test
	public void sharePreviewsAndSendsToInstalledAppsAndAsksForRatingOnce() throws Exception {
		ResolveInfo instagram = new ResolveInfo();
		instagram.activityInfo = new ActivityInfo();
		instagram.activityInfo.packageName = "com.instagram.android";
		// Registers one installed app that handles ACTION_SEND of image/jpeg, so only the first
		// share button below finds a target.
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"), instagram);
		ShareActivity share = openShare(false);
		ImageView preview = share.findViewById(R.id.preview);
		// Picasso decodes on a background thread, so the loop idles the main looper in 200 ms
		// steps until the preview is set or 10 seconds pass.
		for (long end = System.currentTimeMillis() + 10000; preview.getDrawable() == null && System.currentTimeMillis() < end; Thread.sleep(10))
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(20, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
		assertEquals(View.GONE, share.findViewById(R.id.container).getVisibility());
		// The delete button stays hidden when the picture did not come from the saved works.
		assertEquals(View.GONE, share.findViewById(R.id.btnDelete).getVisibility());

		Intent sent = click(share, R.id.btnInstagram);
		assertEquals("com.instagram.android image/jpeg", sent.getPackage() + " " + sent.getType());
		// Opening the shared stream checks that the URI handed to the other app can be read.
		share.getContentResolver().openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM)).close();
		assertEquals(Intent.ACTION_CHOOSER, click(share, R.id.btnFacebook).getAction());
		// No installed app matches the second share target, so a chooser opens and the not-found
		// toast shows.
		assertEquals("App not found", ShadowToast.getTextOfLatestToast());
		// Going home must clear the current task and start a new one.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, click(share, R.id.btnHome).getFlags());

		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The rating dialog's positive button opens the market page for this package.
		assertEquals("market://details?id=com.velvano.iplcricketphotosuit", shadowOf(share).getNextStartedActivity().getDataString());
		ShadowDialog.reset();
		openShare(false);
		// A second share screen must not ask again, because showInAppRating finds its asked flag
		// already stored.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void deleteFromMyWorksAsksFirst() throws Exception {
		ShareActivity share = openShare(true);
		share.findViewById(R.id.btnDelete).performClick();
		// Cancelling the confirmation must leave the file in place.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative).performClick();
		assertTrue(picture.exists());
		share.findViewById(R.id.btnDelete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
		// Confirming must delete the file and finish the share screen.
		assertFalse(picture.exists() || !share.isFinishing());
		assertEquals("Image deleted", ShadowToast.getTextOfLatestToast());
	}
}
