/*
 * Click handler for the image ad dialog's go button that opens the content of the bean held by
 * ImageDialogCallback.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.ext.BasePowerExtKt;

import oms.mmc.util.DebouncedClickListener;

public class DialogGoListener extends DebouncedClickListener {
    private final ImageDialogCallback imageDialogCallback;

    public DialogGoListener(ImageDialogCallback imageDialogCallback) {
        this.imageDialogCallback = imageDialogCallback;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The target is bean.getContent(), opened from the callback's activity.
        BasePowerExtKt.openToActionExt(imageDialogCallback.activity, imageDialogCallback.bean.getContent());
    }
}
