/*
 * Shows a popup asking the user to bind a phone number. Each button reports to clickCallback with
 * code 1 for close and 2 for confirm, and passes the popup itself so that the caller decides
 * whether to dismiss it. When isSendLog is set, showNow logs a view event and each click logs a
 * click event under the "提示" popup name.
 */
package oms.mmc.centerservice.widget.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.centerservice.R
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

class LJVipBindBackDialog(
    context: Context,
    val isSendLog: Boolean = false,
    private val clickCallback: (Int, CenterPopupView) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lj_service_dialog_vip_bind_back
    }

    override fun getPopupWidth(): Int {
        return 310f.dp2pxExt()
    }

    override fun onCreate() {
        findViewById<View>(R.id.vIvClose).dealClickExt {
            if (isSendLog) {
                EventTracker.clickEventForVipPopupsClick("提示", "关闭弹窗")
            }
            clickCallback.invoke(1, this@LJVipBindBackDialog)
        }
        findViewById<View>(R.id.vTvConfirm).dealClickExt {
            if (isSendLog) {
                EventTracker.clickEventForVipPopupsClick("提示", "马上绑定手机号")
            }
            clickCallback.invoke(2, this@LJVipBindBackDialog)
        }
    }

    /**
     * Outside touches and back presses cannot close it, so the two buttons are the only way out,
     * and the view event is logged right after show() is called.
     */
    override fun showNow() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
        if (isSendLog) {
            EventTracker.scanEventForVipPopupsView("提示")
        }
    }
}
