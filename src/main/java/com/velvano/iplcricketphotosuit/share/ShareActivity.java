/*
 * Shows one saved image and shares or deletes it. The path and the fromMyWorks flag come from the
 * launching intent, or, after recreation, from the bundle that onSaveInstanceState fills under the
 * same keys. View clicks reach this activity only between onStart and onStop. A share click turns
 * the path into a content Uri and sends it. A delete click opens a confirmation dialog before
 * onDeleteMenuClicked removes the file and finishes.
 */
package com.velvano.iplcricketphotosuit.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;

import com.velvano.iplcricketphotosuit.BaseActivity;
import com.velvano.iplcricketphotosuit.R;
import com.velvano.iplcricketphotosuit.util.Utils;
import com.velvano.iplcricketphotosuit.view.common.DialogViewMvc;
import com.velvano.iplcricketphotosuit.view.dialog.DeleteConfirmationDialog;

import java.io.File;

public class ShareActivity extends BaseActivity implements ShareView.Listener, DeleteConfirmationDialog.Listener {
    private String imageLocation;
    private boolean fromMyWorks;
    private ShareView mShareView;
    private DialogViewMvc mDialogViewMvc;

    /**
     * The authority is "<package name>.provider", so a FileProvider with that authority must be
     * declared and the file must sit in one of its paths, or getUriForFile throws
     * IllegalArgumentException.
     */
    public Uri getUriFromImagePath(String imagePath) {
        return FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(imagePath));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh launch; otherwise the saved values win, since
        // onImageDeleteMenuClicked may have changed imageLocation after launch.
        if (savedInstanceState == null) {
            imageLocation = getIntent().getStringExtra("_image_location_");
            fromMyWorks = getIntent().getBooleanExtra("_from_my_works_", false);
        } else {
            imageLocation = savedInstanceState.getString("_image_location_");
            fromMyWorks = savedInstanceState.getBoolean("_from_my_works_", false);
        }

        mShareView = getControllerCompositionRoot().getViewMvcFactory().getShareView(null);
        setContentView(mShareView.getRootView());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) setToolbarTitle(actionBar, getResources().getString(R.string.share_image_title), false);
    }

    /**
     * Uses the imageLocation last stored by onImageDeleteMenuClicked or onCreate; finish runs in
     * the finally block whether the delete succeeds, returns false or throws.
     */
    @Override
    public void onDeleteMenuClicked() {
        try {
            File imageFile = new File(imageLocation);
            if (imageFile.delete()) Toast.makeText(getContext(), getResources().getString(R.string.toast_image_deleted), Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        } finally {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mShareView.onDestroy();
        if (mDialogViewMvc != null) mDialogViewMvc.onDestroy();
    }

    /**
     * Dismisses any earlier confirmation dialog first, so only the newest is held in
     * mDialogViewMvc and destroyed in onDestroy.
     */
    @Override
    public void onImageDeleteMenuClicked(String imagelocation) {
        this.imageLocation = imagelocation;
        if (mDialogViewMvc != null) mDialogViewMvc.dismissDialog();
        mDialogViewMvc = getControllerCompositionRoot().getDialogFactory().getDeleteConfirmationDialog(this);
        mDialogViewMvc.openDialog(null);

    }

    @Override
    public void onImageShare(String pkg) {
        onSaveAndShareActionHandler(getUriFromImagePath(imageLocation), pkg, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        showInAppRating(false);

    }

    /**
     * For FB, a failed Utils.filterByPackageName check switches pkg to R.string.pkg_fb_lite before
     * the usual check. An empty pkg opens the chooser. A package that passes the check gets the
     * intent directly, and one that fails gets the chooser, with an app-not-found toast unless pkg
     * is ALL. Any exception, such as no matching activity, is only logged.
     */
    public void onSaveAndShareActionHandler(Uri uri, String pkg, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets startActivity work even when the passed context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType(getResources().getString(R.string.image_type));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            if (pkg.equalsIgnoreCase(ShareView.FB) && !Utils.filterByPackageName(context, intent, pkg))
                pkg = getResources().getString(R.string.pkg_fb_lite);

            if (!pkg.isEmpty()) {
                if (Utils.filterByPackageName(context, intent, pkg)) {
                    intent.setPackage(pkg);

                    context.startActivity(intent);
                } else {
                    if (!pkg.equalsIgnoreCase(ShareView.ALL))
                        Toast.makeText(context, getResources().getString(R.string.app_not_found), Toast.LENGTH_LONG).show();
                    context.startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_image_title)));
                }
            } else {
                context.startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_image_title)));
            }
        } catch (Exception exception) {
            Log.e("Exception", exception.getLocalizedMessage());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("_image_location_", imageLocation);
        outState.putBoolean("_from_my_works_", fromMyWorks);
        super.onSaveInstanceState(outState);
    }

    /**
     * Rebinds on every start so the view shows the current path and flag; the listener stays
     * attached only until onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        mShareView.bindImage(imageLocation, fromMyWorks);
        mShareView.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mShareView.unregisterListener(this);
    }
}
