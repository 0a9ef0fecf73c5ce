/*
 * Loads one native ad with the Google Mobile Ads SDK into a given container. The container stays
 * hidden until an ad arrives, and then shows the ad's headline as a text view.
 */
package com.velvano.iplcricketphotosuit.controller.ad;

import android.app.Activity;
import android.view.View;
import android.widget.*;

import com.google.android.gms.ads.*;

public class AdAdmob {
	private final Activity mActivity;

	public AdAdmob(Activity activity) {
		mActivity = activity;
	}

	public void loadNativeAd(Activity activity, RelativeLayout container) {
		container.setVisibility(View.GONE);
		new AdLoader.Builder(mActivity, "ca-app-pub-3940256099942544/2247696110").forNativeAd(nativeAd -> {
			TextView headline = new TextView(activity);
			headline.setText(nativeAd.getHeadline());
			container.addView(headline);
			container.setVisibility(View.VISIBLE);
		}).build().loadAd(new AdRequest.Builder().build());
	}
}
