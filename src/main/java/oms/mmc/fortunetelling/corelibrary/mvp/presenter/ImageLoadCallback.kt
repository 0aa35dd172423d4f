/*
 * When the ad image has loaded, this shows it in a cancelable AdDialog whose go button opens the
 * bean's content. It then stores the bean's image under a fixed key.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.app.Activity
import android.graphics.Bitmap
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.baselibrary.widget.AdDialog
import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean
import oms.mmc.fortunetelling.baselibrary.ext.isFinishExt

class ImageLoadCallback(
    private val activity: Activity,
    private val bean: OnlineNormalImageBean
) : image.ImageLoadCallback {
    override fun onSuccess(bitmap: Bitmap) {
        //创建展示的图片的bitmap的dialog
        if (!activity.isFinishExt()) {
            //弹窗交互
            val dialog = AdDialog(activity, bean.content, bitmap, "", "", "")
            //去按钮点击聆听
            dialog.setGoListener(GoButtonClickListener(activity, bean))
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()
            //每次弹窗都会记录一次
            MmkvStore.saveData("key_show_cur_res_dialog_url", bean.img)
        }

    }

    override fun onFail() {

    }
}
