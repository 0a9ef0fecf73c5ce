/*
 * Shows a delete confirmation with a message, a cancel button and a delete button, and calls the
 * listener only when delete is tapped.
 */
package com.velvano.iplcricketphotosuit.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvano.iplcricketphotosuit.R;
import com.velvano.iplcricketphotosuit.view.common.DialogViewMvc;

public class DeleteConfirmationDialog implements DialogViewMvc {

	public interface Listener {
		void onDeleteMenuClicked();
	}

	private final Context mContext;
	private final Listener mListener;
	private AlertDialog mAlertDialog;

	public DeleteConfirmationDialog(Context context, Listener listener) {
		mContext = context;
		mListener = listener;
	}

	@Override
	public void openDialog(String message) {
		// The layout's own texts are replaced here; a null message falls back to the default
		// delete question.
		View view = View.inflate(mContext, R.layout.dialog_simple_view, null);
		((TextView) view.findViewById(R.id.labelMessage)).setText(message != null ? message : mContext.getString(R.string.label_delete_image_message));
		((TextView) view.findViewById(R.id.btnNegative)).setText(R.string.cancel);
		((TextView) view.findViewById(R.id.btnPositive)).setText(R.string.delete);
		view.findViewById(R.id.btnNegative).setOnClickListener(v -> dismissDialog());
		view.findViewById(R.id.btnPositive).setOnClickListener(v -> {
			// The dialog closes before the listener runs, so a listener that finishes the activity
			// leaves no dialog open.
			dismissDialog();
			mListener.onDeleteMenuClicked();
		});
		mAlertDialog = new AlertDialog.Builder(mContext).setView(view).show();
	}

	@Override
	public void dismissDialog() {
		// Does nothing when the dialog was never opened.
		if (mAlertDialog != null) mAlertDialog.dismiss();
	}

	@Override
	public void onDestroy() {
		// Closing the dialog here keeps it from outliving its activity's window.
		dismissDialog();
	}
}
