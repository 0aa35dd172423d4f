/*
 * Shows a centred popup confirming that membership binding succeeded, with the logged-in user's
 * phone number filled into the message. showNow builds the popup with outside-touch and back-press
 * dismissal turned off. The close icon passes code 1 to clickCallback, and the confirm button
 * passes code 2. The popup never dismisses itself: the callback receives it and decides what
 * happens next. When isSendLog is true, showing the popup and each click also send a tracking
 * event.
 */
package oms.mmc.centerservice.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.login.MsgHandler
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup as Popup
import oms.mmc.centerservice.R
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

/**
 * desc  : 会员绑定成功界面
 */
class LJVipBindSuccessDialog(context: Context, val isSendLog: Boolean = false,
    private val clickCallback: (Int, CenterPopupView) -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.lj_service_dialog_vip_bind_success
    }

    override fun getPopupWidth(): Int {
        // The width is a fixed 310dp converted to pixels, whatever the screen size.
        return dp2pxExt(310f)
    }

    override fun onCreate() {
        findViewById<View>(R.id.vIvClose).dealClickExt {
            if (isSendLog) EventTracker.clickEventForVipPopupsClick("会员绑定成功", "关闭弹窗")
            clickCallback.invoke(1,this)
        }

        findViewById<View>(R.id.vTvConfirm).dealClickExt {
            if (isSendLog) EventTracker.clickEventForVipPopupsClick("会员绑定成功", "查看会员权益")
            clickCallback.invoke(2,this)
        }
        // The phone view is looked up as nullable, so a layout without it skips the text instead
        // of crashing.
        findViewById<TextView?>(R.id.vTvPhone)?.let {
            it.text = getStringForResExt(R.string.lj_service_vip_bind_success_format,
                MsgHandler.msgHandler.phone)
        }
    }

    override fun showNow() {
        Popup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
        // The view event is sent only after show() has been called.
        if (isSendLog) EventTracker.scanEventForVipPopupsView("会员绑定成功")
    }
}
