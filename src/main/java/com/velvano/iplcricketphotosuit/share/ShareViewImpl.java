/*
 * Inflates the share screen and forwards each share button click, with its package constant, to
 * every registered listener; the delete click carries the bound path instead. The preview and the
 * delete button are set up only when bindImage runs. bindImage loads the file into the preview and
 * shows the delete button and its spacer only when fromMyWorks is true. The home button returns to
 * MActivity in a cleared task.
 */
package com.velvano.iplcricketphotosuit.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.velvano.iplcricketphotosuit.MActivity;
import com.velvano.iplcricketphotosuit.R;
import com.velvano.iplcricketphotosuit.controller.ad.AdAdmob;
import com.velvano.iplcricketphotosuit.view.common.ObservableBaseViewMvc;

import java.io.File;

public class ShareViewImpl extends ObservableBaseViewMvc<ShareView.Listener> implements ShareView {

    private ImageView preview;

    public ShareViewImpl(LayoutInflater mInflater, ViewGroup container) {
        setRootView(mInflater.inflate(R.layout.activity_share, container, false));
		preview=findViewById(R.id.preview);
		findViewById(R.id.btnFacebook).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				for (ShareView.Listener listener : getListeners()) {
					listener.onImageShare(FB);
				}
			}
		});
		findViewById(R.id.btnInstagram).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				for (ShareView.Listener listener : getListeners()) {
					listener.onImageShare(INSTA);
				}
			}
		});
		findViewById(R.id.btnWhatsapp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				for (ShareView.Listener listener : getListeners()) {
					listener.onImageShare(WHATS_APP);
				}
			}
		});
		findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				for (ShareView.Listener listener : getListeners()) {
					listener.onImageShare(ALL);
				}
			}
		});
		findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent mIntent = new Intent(getContext(), MActivity.class);
				// CLEAR_TASK with NEW_TASK empties the current task before MActivity starts, so
				// back does not return to this screen.
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				getContext().startActivity(mIntent);
			}
		});
        // Both casts require the root view's context to be an Activity; any other context throws
        // ClassCastException here.
        new AdAdmob((Activity) getContext()).loadNativeAd((Activity) getContext(), findViewById(R.id.container));
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void bindImage(final String imageLocation, boolean fromMyWorks) {
            Picasso.get().load(Uri.fromFile(new File(imageLocation))).into(preview);

		// With fromMyWorks false the listener is set to null, so the hidden button does nothing;
		// imageLocation is final so the listener can capture it.
		findViewById(R.id.btnDelete).setOnClickListener(!fromMyWorks ? null : new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (Listener listener : getListeners()) {
					listener.onImageDeleteMenuClicked(imageLocation);
				}
			}
		});

		findViewById(R.id.btnDelete).setVisibility(!fromMyWorks ? View.GONE : View.VISIBLE);
		findViewById(R.id.spacing).setVisibility(!fromMyWorks ? View.GONE : View.VISIBLE);
	}
}
