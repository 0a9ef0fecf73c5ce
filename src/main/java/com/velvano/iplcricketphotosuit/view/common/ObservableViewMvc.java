package com.velvano.iplcricketphotosuit.view.common;

import android.view.View;

/**
 * A view whose user actions are reported to the registered listeners.
 */
public interface ObservableViewMvc<L> {
	View getRootView();

	void registerListener(L listener);

	void unregisterListener(L listener);
}
