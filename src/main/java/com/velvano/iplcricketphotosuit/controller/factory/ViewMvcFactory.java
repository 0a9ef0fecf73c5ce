package com.velvano.iplcricketphotosuit.controller.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velvano.iplcricketphotosuit.share.ShareView;
import com.velvano.iplcricketphotosuit.share.ShareViewImpl;
import com.velvano.iplcricketphotosuit.suit.SuitItemViewImpl;
import com.velvano.iplcricketphotosuit.suit.SuitView;
import com.velvano.iplcricketphotosuit.suit.SuitsItemView;
import com.velvano.iplcricketphotosuit.suit.SuitsViewImpl;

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
