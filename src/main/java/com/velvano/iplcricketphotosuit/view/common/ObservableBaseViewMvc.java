/*
 * Base for views that hold one root view and a set of listeners; the set keeps registration order
 * and ignores duplicates. setRootView must run before findViewById or getContext, since both read
 * the root.
 */
package com.velvano.iplcricketphotosuit.view.common;

import android.content.Context;
import android.view.View;

import java.util.*;

public abstract class ObservableBaseViewMvc<L> implements ObservableViewMvc<L> {

	private final Set<L> mListeners = new LinkedHashSet<>();
	private View mRootView;

	@Override
	public View getRootView() {
		return mRootView;
	}

	protected void setRootView(View rootView) {
		mRootView = rootView;
	}

	protected <T extends View> T findViewById(int id) {
		return mRootView.findViewById(id);
	}

	protected Context getContext() {
		return mRootView.getContext();
	}

	@Override
	public void registerListener(L listener) {
		mListeners.add(listener);
	}

	@Override
	public void unregisterListener(L listener) {
		mListeners.remove(listener);
	}

	/**
	 * Returns the live set, so registering or unregistering while iterating it throws.
	 */
	protected Set<L> getListeners() {
		return mListeners;
	}
}
