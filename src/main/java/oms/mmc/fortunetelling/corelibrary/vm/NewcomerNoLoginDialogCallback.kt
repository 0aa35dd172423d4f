/*
 * Does the same job for users who are not logged in: once the bitmap arrives on a live activity,
 * it shows the dialog and logs show. The user's choice is tracked only when the dialog is
 * dismissed, and this flow never opens a url.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.widget.AdDialog
import oms.mmc.util.MmkvStore

internal class NewcomerNoLoginDialogCallback(private val activity: AppCompatActivity,
                                            private val bean: OnlineNormalImageBean,
                                            private val viewModel: SuperMainVM) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        if (bitmap != null) {
            if (!AppManager.isFinish(activity)) {
                val dialog = AdDialog(activity, bean.content, bitmap, "", "", "")
                dialog.setCanceledOnTouchOutside(true)
                dialog.setOnDismissListener {
                    // isGo picks the event: false logs close, while true logs go and sets the
                    // no-login MMKV flag, whose key holds no user id and so applies to the whole
                    // device.
                    if (!dialog.isGo) {
                        // 弹窗消失打点
                        EventTagUtils.onEvent("v1020_home_xinshou_no_login_dialog", "close")
                    } else {
                        // 点击去看看打点
                        EventTagUtils.onEvent("v1020_home_xinshou_no_login_dialog", "go")
                        MmkvStore.encode("sp_dramevex_no_login_xinshoulibao_is_show", true)
                    }
                    // Tab 0 is selected after every dismiss, whichever branch ran.
                    viewModel.liveShowTabPosition.value = 0
                }
                dialog.show()

                EventTagUtils.onEvent("v1020_home_xinshou_no_login_dialog", "show")
            }
        }
    }
}
