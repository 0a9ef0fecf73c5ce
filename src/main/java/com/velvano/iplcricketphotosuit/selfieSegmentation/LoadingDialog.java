package com.velvano.iplcricketphotosuit.selfieSegmentation;

import B0.b_2;

import Y3.d_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.velvano.iplcricketphotosuit.R;

import f.g;

/**
 * Holds one dialog at a time in a static field; a second show() replaces the reference without
 * dismissing the earlier dialog.
 */
public class LoadingDialog {
    private static g dialog;

    /**
     * Safe to call when nothing was shown; it only dismisses a dialog that is currently showing.
     */
    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public static void show(Context context) {
        b_2 builder = new b_2(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        d_2 params = (d_2) builder.u;
        params.m = view;
        params.b = false;
        dialog = builder.h();
        dialog.show();
    }

}
