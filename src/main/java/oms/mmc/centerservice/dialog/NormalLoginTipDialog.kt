/*
 * Shows a prompt that asks the user to log in, with an optional message replacing the layout's
 * text. Cancel only dismisses the dialog, while confirm dismisses it and then asks MsgHandler's
 * msgClick to open login with mContext.
 */
package oms.mmc.centerservice.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.login.MsgHandler
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt

class NormalLoginTipDialog(val mContext: Context, val msg: String? = null) :
    Dialog(mContext, R.style.DialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lj_base_dialog_normal_login_tip)
        setCanceledOnTouchOutside(false)
        if (!msg.isNullOrEmpty()) {
            findViewById<TextView>(R.id.vTvContent)?.text = msg
        }
        findViewById<View>(R.id.vTvCancel).dealClickExt {
            dismiss()
        }
        findViewById<View>(R.id.vTvConfirm).dealClickExt {
            dismiss()
            MsgHandler.getMsgHandler().msgClick.goLogin(mContext)
        }
    }
}
