/*
 * Shows a fixed-size, non-cancelable order summary for a free-ask question, built from a
 * ChatFreeAskResultBean: user details and birthday, the question text, and a pay button labelled
 * with the price. The pay tap goes to the caller through payCallback, while the close icon
 * dismisses the dialog.
 */
package oms.mmc.app.chat_room.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.textutils.textview.view.SuperTextView
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.ChatFreeAskResultBean
import oms.mmc.fortunetelling.baselibrary.dialog.BaseFragmentDialog
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil as DateUtils

class ChatFreeAskOrderDialog(private val askResultBean: ChatFreeAskResultBean, private val payCallback: (ChatFreeAskOrderDialog) -> Unit) : BaseFragmentDialog() {

    override val background: Int get() = -1

    override val dialogView: Int get() = R.layout.chat_dialog_free_ask_order

    override val dialogWidth: Int get() = dp2pxExt(290f)

    override fun initData() {
    }

    override fun initListener(view: View) {
        // The callback gets the dialog itself and the dialog does not dismiss here, so the caller
        // decides when to close it.
        view?.findViewById<View?>(R.id.vStvPayNow).dealClickExt {
            payCallback.invoke(this@ChatFreeAskOrderDialog)
        }
        view?.findViewById<View>(R.id.vImgClose).dealClickExt {
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        // The back key and outside taps cannot close the dialog, so the close icon is its only way
        // out.
        isCancelable = false
        // A userGender of 0 picks chatWoman and any other value picks chatMan; the birthday
        // formatter gets the negation of isKnowUserBirthdayHour.
        view?.findViewById<TextView>(R.id.vTvRecord)?.text = askResultBean.userName + " " + getStringForResExt(if (askResultBean.userGender == 0) R.string.chatWoman else R.string.chatMan) + " " + askResultBean.userProvince + " " + askResultBean.userCity + " \n" +
                getStringForResExt(R.string.lj_yangli) + " " + DateUtils.getFormatBirthdayTimeStr(askResultBean.userBirthdayTimestamp, !askResultBean.isKnowUserBirthdayHour)
        view?.findViewById<TextView>(R.id.vTvQuestion)?.text = askResultBean.askContent
        // For example, an askPrice of 9.9 gives "￥9.9 " followed by the chatPayNow text.
        view?.findViewById<SuperTextView>(R.id.vStvPayNow)?.text = "￥" + askResultBean.askPrice + " " + getStringForResExt(R.string.chatPayNow)
    }
}
