package com.velvano.iplcricketphotosuit.selfieSegmentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velvano.iplcricketphotosuit.R;

/**
 * Holds one dialog at a time in a static field; a second show() dismisses the earlier dialog
 * before replacing the reference.
 */
public class LoadingDialog {
    private static AlertDialog dialog;

    /**
     * Safe to call when nothing was shown; it only dismisses a dialog that is currently showing.
     */
    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public static void show(Context context) {
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        builder.setView(view);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }

}
