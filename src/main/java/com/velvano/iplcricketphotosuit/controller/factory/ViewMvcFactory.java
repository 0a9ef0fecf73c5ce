/*
 * Creates the share view, the background grid view and grid item views, all from one
 * LayoutInflater. The grid view is also given this factory and an AdapterFactory.
 */
package com.velvano.iplcricketphotosuit.controller.factory;

import android.view.*;

import com.velvano.iplcricketphotosuit.share.*;
import com.velvano.iplcricketphotosuit.suit.*;

public class ViewMvcFactory {
	private final LayoutInflater mLayoutInflater;

	public ViewMvcFactory(LayoutInflater layoutInflater) {
		mLayoutInflater = layoutInflater;
	}

	public ShareView getShareView(ViewGroup parent) {
		return new ShareViewImpl(mLayoutInflater, parent);
	}

	public SuitView getSuitView(ViewGroup parent, AdapterFactory adapterFactory) {
		return new SuitsViewImpl(mLayoutInflater, parent, adapterFactory, this);
	}

	public SuitsItemView getSuitItemView(ViewGroup parent) {
		return new SuitItemViewImpl(mLayoutInflater, parent);
	}
}
