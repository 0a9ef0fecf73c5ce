package com.velvano.iplcricketphotosuit.controller;

import android.app.Activity;
import android.view.LayoutInflater;

import com.velvano.iplcricketphotosuit.controller.factory.AdapterFactory;
import com.velvano.iplcricketphotosuit.controller.factory.DialogFactory;
import com.velvano.iplcricketphotosuit.controller.factory.ViewMvcFactory;

/**
 * Builds the views, adapters and dialogs of one activity.
 */
public class ControllerCompositionRoot {
	private final Activity mActivity;

	public ControllerCompositionRoot(Activity activity) {
		mActivity = activity;
	}

	public ViewMvcFactory getViewMvcFactory() {
		return new ViewMvcFactory(LayoutInflater.from(mActivity));
	}

	public AdapterFactory getAdapterFactory() {
		return new AdapterFactory();
	}

	public DialogFactory getDialogFactory() {
		return new DialogFactory(mActivity);
	}
}
