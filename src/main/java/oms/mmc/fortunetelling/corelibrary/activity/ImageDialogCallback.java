/*
 * Image-load callback that, once the ad bitmap arrives, shows it in a cancelable AdDialog whose go
 * button opens the bean's content, then stores the image URL in MMKV. Failed loads are ignored.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.graphics.Bitmap;

import image.ImageLoadCallback;

import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean;

import oms.mmc.fortunetelling.baselibrary.util.MmkvStore;
import oms.mmc.fortunetelling.baselibrary.widget.AdDialog;

public class ImageDialogCallback implements ImageLoadCallback {
    /**
     * Package-private so DialogGoListener can read the activity and bean.
     */
    final MainActivity activity;
    final OnlineNormalImageBean bean;

    public ImageDialogCallback(MainActivity activity, OnlineNormalImageBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {

        // When the activity is finishing, both the dialog and the MMKV write are skipped, since a
        // dialog cannot be shown on a finishing activity.
        if (!activity.isFinishing()) {
            AdDialog dialog = new AdDialog(activity, bean.getContent(), bitmap, "", "", "");
            dialog.setGoListener(new DialogGoListener(this));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();

            MmkvStore.saveData("key_show_cur_res_dialog_url", bean.getImg());
        }
    }

    @Override
    public void onFail() {

    }
}
