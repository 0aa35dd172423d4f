/*
 * Shows the phone-binding prompt after a membership is activated. Closing sends code 1 and
 * confirming sends code 2 to clickCallback along with this popup, and the caller handles
 * dismissal. With isSendLog on, showing and each click are tracked under the "会员开通成功" popup name.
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

class LJVipBindDialog(
    context: Context,
    val isSendLog: Boolean = false,
    private val clickCallback: (Int, CenterPopupView) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lj_service_dialog_vip_bind
    }

    override fun getPopupWidth(): Int {
        return 310f.dp2pxExt()
    }

    override fun onCreate() {
        findViewById<View>(R.id.vIvClose).dealClickExt {
            if (isSendLog) {
                EventTracker.clickEventForVipPopupsClick("会员开通成功", "关闭弹窗")
            }
            clickCallback.invoke(1, this@LJVipBindDialog)
        }
        findViewById<View>(R.id.vTvConfirm).dealClickExt {
            if (isSendLog) {
                EventTracker.clickEventForVipPopupsClick("会员开通成功", "马上绑定手机号")
            }
            clickCallback.invoke(2, this@LJVipBindDialog)
        }
    }

    /**
     * The popup ignores outside touches and the back key, so it stays until a button callback
     * dismisses it, and the view event fires after show().
     */
    override fun showNow() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
        if (isSendLog) {
            EventTracker.scanEventForVipPopupsView("会员开通成功")
        }
    }
}
