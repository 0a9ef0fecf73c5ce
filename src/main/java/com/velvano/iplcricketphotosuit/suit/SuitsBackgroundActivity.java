/*
 * Lets the user pick a background, then a photo to crop. onCreate fills the grid with ids from
 * R.array.backgrounds. A tap stores the id in GlobalVariables.backgroundId and opens a dialog
 * whose open button asks for storage permission, then camera permission, then starts the crop
 * screen. The crop result's Uri goes to ImageExtractor.getProcessedImage, whose Bitmap callback is
 * updateImageView; that puts the bitmap in CommanUtil.img_cut and starts First_Activity. The
 * chosen id and bitmap are handed on through static fields rather than intent extras.
 */
package com.velvano.iplcricketphotosuit.suit;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.velvano.iplcricketphotosuit.BaseActivity;
import com.velvano.iplcricketphotosuit.First_Activity;
import com.velvano.iplcricketphotosuit.GlobalVariables;
import com.velvano.iplcricketphotosuit.R;
import com.velvano.iplcricketphotosuit.cropper.CropImage;
import com.velvano.iplcricketphotosuit.selfieSegmentation.ImageExtractor;
import com.velvano.iplcricketphotosuit.utils.CommanUtil;

public class SuitsBackgroundActivity extends BaseActivity implements SuitView.Listener {

    private SuitView suitView;
    private AlertDialog mAlertDialog;
    private String root, fname;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    // Function For Set Crop Image On Another Background
    private void updateImageView(Bitmap resource) {

        // A null bitmap is ignored: nothing is stored and no screen opens.
        if (resource != null) {
            CommanUtil.img_cut = resource;
            startActivity(new Intent(this, First_Activity.class));
        }
    }

    /**
     * Copies each entry's resource id into an int array; getResourceId returns 0 for an entry that
     * is not a resource. For an array of three drawables the view gets an int[3] of their ids. An
     * empty array still goes through bindJerseyItem, not bindEmptyItem.
     */
    public void fetchUpdateBackgroundList() {

        TypedArray imgs = getContext().getResources().obtainTypedArray(R.array.backgrounds);
        int integers[] = new int[imgs.length()];

        for (int i = 0; i < imgs.length(); i++)
            integers[i] = imgs.getResourceId(i, 0);

        // The TypedArray must be recycled once read; the ids stay usable in the copied array.
        imgs.recycle();
        suitView.bindJerseyItem(integers);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks resultCode first: any non-OK result, whatever the request, shows the
        // invalid-image toast and returns without calling super. OK results for other request
        // codes fall through to super.
        if (resultCode == RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                ImageExtractor.getProcessedImage(SuitsBackgroundActivity.this, CropImage.getActivityResult(data).getUri(),
                        this::updateImageView);
                Log.v("Cropimage uri", "" + CropImage.getActivityResult(data).getUri());

            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.image_invalid, Toast.LENGTH_LONG).show();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        suitView = getControllerCompositionRoot().getViewMvcFactory().getSuitView(null, getControllerCompositionRoot().getAdapterFactory());
        setContentView(suitView.getRootView());
        // Fills the grid right after setContentView; the data comes from resources, so there is no
        // loading step.
        fetchUpdateBackgroundList();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) setToolbarTitle(actionBar, getResources().getString(R.string.select_theme_background), true);
    }

    @Override
    public void onJerseyItemClicked(int item) {
        // The tapped drawable id is kept in a static field before the dialog opens, since the crop
        // flow that follows does not carry it.
        GlobalVariables.backgroundId = item;
        openDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.menuRateUs) {
            showInAppRating(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        suitView.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds a new dialog on each call and stores it in mAlertDialog; both button handlers read
     * that field when clicked, so they dismiss the latest dialog.
     */
    public void openDialog() {
        View subView = LayoutInflater.from(this).inflate(R.layout.dialog_simple_view, null);

        ((TextView) subView.findViewById(R.id.labelTitle)).setText(getString(R.string.label_select_image));
        subView.findViewById(R.id.btnNegative).setBackgroundResource(R.drawable.bg_dialog_positive_btn);
        ((TextView) subView.findViewById(R.id.btnNegative)).setTextColor(getResources().getColor(R.color.color_btn_positive_text));
        ((TextView) subView.findViewById(R.id.btnNegative)).setText(getString(R.string.cancel));
        subView.findViewById(R.id.btnNegative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        subView.findViewById(R.id.btnPositive).setBackgroundResource(R.drawable.bg_dialog_negative_btn);
        ((TextView) subView.findViewById(R.id.btnPositive)).setTextColor(getResources().getColor(R.color.color_btn_neutral_text));
        ((TextView) subView.findViewById(R.id.btnPositive)).setText(getString(R.string.open));
        subView.findViewById(R.id.btnPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();

                // The crop screen starts only inside the camera callback, which is requested only
                // inside the storage callback, so both permissions must be given first.
                requestStoragePermission(new PermissionListener() {
                    @Override
                    public void permissionGiven(String type) {
                        requestCameraPermission(new PermissionListener() {
                            @Override
                            public void permissionGiven(String type) {
                                CropImage.activity().start(SuitsBackgroundActivity.this);
                            }
                        });
                    }
                });
            }
        });

        ((TextView) subView.findViewById(R.id.labelMessage)).setText(getString(R.string.label_select_image_message));

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setCancelable(true);
        mBuilder.setView(subView);
        mAlertDialog = mBuilder.create();
        mAlertDialog.show();
    }
}
