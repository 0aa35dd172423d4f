/*
 * Shows the newcomer gift dialog for logged-in users once its image bitmap has loaded, logging
 * show, go and close events. Both the go button and a plain dismiss open bean.content and switch
 * the main view model back to tab 0. Only the go path also opens the daily fortune module and
 * stores a per-user MMKV flag.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.login.MsgHandler
import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.widget.AdDialog
import oms.mmc.util.MmkvStore

internal class NewcomerLoginDialogCallback(private val activity: AppCompatActivity,
                                          private val bean: OnlineNormalImageBean,
                                          private val viewModel: SuperMainVM) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        // No dialog is built without a bitmap, and none on a finishing activity, so no window is
        // attached to an activity that is going away.
        if (bitmap != null) {
            if (!AppManager.isFinish(activity)) {
                val dialog = AdDialog(activity, bean.content, bitmap, "", "", "")
                dialog.setCanceledOnTouchOutside(true)
                dialog.setOnDismissListener {
                    // 弹窗消失打点
                    if (!dialog.isGo) {
                        EventTagUtils.onEvent("v1020_home_xinshou_login_dialog", "close")

                        SuperIntentManage.openUrl(activity, bean.content)
                        viewModel.liveShowTabPosition.value = 0
                    }
                }
                // The go path opens the fortune module first and then the content url, so the url
                // is the last thing opened.
                dialog.setGoListener(View.OnClickListener {
                    // 点击去看看打点
                    EventTagUtils.onEvent("v1020_home_xinshou_login_dialog", "go")

                    SuperIntentManage.openModule(activity, ActionConstants.ACTION_YUNSHI_DAY)
                    SuperIntentManage.openUrl(activity, bean.content)
                    viewModel.liveShowTabPosition.value = 0

                    // The key ends with the user id, so user 42 gives a key ending in "is_show42";
                    // with no user info, Kotlin appends the text "null" instead.
                    MmkvStore.encode("sp_dramevex_login_xinshoulibao_is_show" + MsgHandler.getMsgHandler().userInFo?.userId, true)
                })
                dialog.show()

                EventTagUtils.onEvent("v1020_home_xinshou_login_dialog", "show")
            }
        }
    }
}
