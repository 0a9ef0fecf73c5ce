/*
 * Creates dialogs tied to the context it holds; each call makes a new delete-confirmation dialog
 * that reports a confirmed delete to the listener.
 */
package com.velvano.iplcricketphotosuit.controller.factory;

import android.content.Context;

import com.velvano.iplcricketphotosuit.view.common.DialogViewMvc;
import com.velvano.iplcricketphotosuit.view.dialog.DeleteConfirmationDialog;

public class DialogFactory {
	private final Context mContext;

	public DialogFactory(Context context) {
		mContext = context;
	}

	public DialogViewMvc getDeleteConfirmationDialog(DeleteConfirmationDialog.Listener listener) {
		return new DeleteConfirmationDialog(mContext, listener);
	}
}
