package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.ext.BasePowerExtKt;

import app.common.util.OnCouponClickListener;

public class DialogGoListener extends OnCouponClickListener {
    private final ImageDialogCallback imageDialogCallback;

    public DialogGoListener(ImageDialogCallback imageDialogCallback) {
        this.imageDialogCallback = imageDialogCallback;
    }

    @Override
    public void onViewClick(View v) {
        // Opens the same content string the dialog was built with, using the activity held by the
        // callback that created this listener.
        BasePowerExtKt.openToActionExt(imageDialogCallback.activity, imageDialogCallback.bean.getContent());
    }
}
