package com.velvano.iplcricketphotosuit.view.common;

/**
 * A dialog that its screen opens, dismisses and releases with its own lifecycle.
 */
public interface DialogViewMvc {
	/**
	 * @param message the text to show, or null for the dialog's own message
	 */
	void openDialog(String message);

	void dismissDialog();

	void onDestroy();
}
