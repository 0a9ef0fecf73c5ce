/*
 * Hands out the view, adapter and dialog factories for one activity. Each getter builds a new
 * factory on every call, from the activity itself or from its LayoutInflater.
 */
package com.velvano.iplcricketphotosuit.controller;

import android.app.Activity;
import android.view.LayoutInflater;

import com.velvano.iplcricketphotosuit.controller.factory.*;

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
