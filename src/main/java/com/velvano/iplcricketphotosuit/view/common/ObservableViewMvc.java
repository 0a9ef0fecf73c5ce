/*
 * Declares a view that exposes its root and lets listeners register and unregister.
 */
package com.velvano.iplcricketphotosuit.view.common;

import android.view.View;

public interface ObservableViewMvc<L> {
	View getRootView();

	void registerListener(L listener);

	void unregisterListener(L listener);
}
