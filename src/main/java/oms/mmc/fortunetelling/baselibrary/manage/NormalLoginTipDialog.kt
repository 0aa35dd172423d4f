/*
 * Shows a login prompt that tapping outside cannot close. Cancel only dismisses it. Confirm
 * dismisses it and then passes this dialog's context to the shared message handler's click
 * delegate to start login.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import app.login.MsgHandler
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt

/**
 * 普通登录提示
 */
class NormalLoginTipDialog(val mContext: Context) :
    Dialog(mContext, R.style.DialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lj_base_dialog_normal_login_tip)
        // Only the two buttons can close the prompt by touch.
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.vTvCancel).dealClickExt {
            this.dismiss()
        }
        findViewById<View>(R.id.vTvConfirm).dealClickExt {
            this.dismiss()
            MsgHandler.getMsgHandler().msgClick.goLogin(mContext)
        }
    }
}
