/*
 * Lets controllers open, close and release a dialog without touching its views.
 */
package com.velvano.iplcricketphotosuit.view.common;

public interface DialogViewMvc {
	void openDialog(String message);

	void dismissDialog();

	void onDestroy();
}
