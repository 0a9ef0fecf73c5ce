/*
 * Gives every screen a shared base: a lazily built ControllerCompositionRoot, toolbar setup,
 * runtime permission requests and a one-time rating prompt. A permission request either calls the
 * listener at once when the permission is already granted, or stores the listener and asks the
 * system, whose answer arrives in onRequestPermissionsResult. Only the latest listener is kept, so
 * a second request made before the first answer replaces the first caller.
 */
package com.velvano.iplcricketphotosuit;

import android.Manifest;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.*;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velvano.iplcricketphotosuit.controller.ControllerCompositionRoot;

public abstract class BaseActivity extends AppCompatActivity {

	public interface PermissionListener {
		void permissionGiven(String type);
	}

	private ControllerCompositionRoot mControllerCompositionRoot;
	private PermissionListener mPermissionListener;

	public Context getContext() {
		return this;
	}

	public ControllerCompositionRoot getControllerCompositionRoot() {
		// Built on first use and reused afterwards, so every caller in this activity shares one
		// root.
		if (mControllerCompositionRoot == null) mControllerCompositionRoot = new ControllerCompositionRoot(this);
		return mControllerCompositionRoot;
	}

	public void setToolbarTitle(ActionBar actionBar, String title, boolean showUp) {
		actionBar.setTitle(title);
		actionBar.setDisplayHomeAsUpEnabled(showUp);
	}

	public void requestStoragePermission(PermissionListener listener) {
		// From API 33 the media-images permission takes the place of the storage read permission
		// for reading photos.
		requestPermission(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE, listener);
	}

	public void requestCameraPermission(PermissionListener listener) {
		requestPermission(Manifest.permission.CAMERA, listener);
	}

	private void requestPermission(String permission, PermissionListener listener) {
		if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
			listener.permissionGiven(permission);
		} else {
			mPermissionListener = listener;
			ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A null listener means requestPermission has never had to ask, so the result is ignored.
		if (mPermissionListener == null) return;
		// Only the first entry is checked because each request asks for exactly one permission. An
		// empty result, such as from a cancelled request, counts as a denial.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			mPermissionListener.permissionGiven(permissions[0]);
		else
			Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
	}

	public void showInAppRating(boolean force) {
		SharedPreferences preferences = getSharedPreferences("rating", MODE_PRIVATE);
		// The asked flag is stored before the dialog shows, so without force the prompt appears
		// only once, even if the user taps neither button.
		if (!force && preferences.getBoolean("asked", false)) return;
		preferences.edit().putBoolean("asked", true).apply();
		new AlertDialog.Builder(this)
				.setMessage(R.string.rate_message)
				.setPositiveButton(R.string.rate_now, (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))))
				.setNegativeButton(R.string.later, null)
				.show();
	}
}
