/*
 * Shows the home screen, titled with the app name, whose start button opens
 * SuitsBackgroundActivity so the user can choose a background.
 */
package com.velvano.iplcricketphotosuit;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.velvano.iplcricketphotosuit.suit.SuitsBackgroundActivity;

public class MActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.btnStart).setOnClickListener(view -> startActivity(new Intent(this, SuitsBackgroundActivity.class)));

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) setToolbarTitle(actionBar, getResources().getString(R.string.app_name), false);
	}
}
