/*
 * Shows one popup per check and, when that popup is dismissed or cannot be created, hands off to
 * nextCheck, passing the header mark along so a chain can later resume where it stopped.
 */
package oms.mmc.fastdialog.check

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupStatus
import oms.mmc.util.AppUtil as ActivityStack

/**
 * 弹窗检测
 */
abstract class DialogCheck(var activity: FragmentActivity?) {

    var headerCheck: DialogCheck? = null
    var nextCheck: DialogCheck? = null
    var dialog: BasePopupView? = null

    var handleNextCallback: (() -> Unit)? = null

    abstract fun createDialog(activity: FragmentActivity): BasePopupView?

    fun beforeCheckShow(activity: FragmentActivity?) {
        //检测所在界面是否已经销毁，如果销毁了就忽略
        if (isActivityFinishing(activity)) return

        //检测弹窗是否正在显示
        if (isShowing(dialog)) return

        // The popup is built once and reused, and its dismiss listener calls showNextCheck; if
        // createDialog returns null, the chain moves straight on to nextCheck.
        if (dialog == null) {
            dialog = createDialog(activity!!)
            bindDismissListener(activity, dialog)
        }

        //如果已经创建过弹窗，直接显示
        dialog?.let { showDialog(it) } ?: showNextCheck(activity)
    }

    fun isShowing(dialog: BasePopupView?): Boolean {
        return dialog != null && dialog.popupStatus == PopupStatus.Showing
    }

    fun isActivityFinishing(activity: FragmentActivity?): Boolean {
        return ActivityStack.isFinishing(activity)
    }

    open fun showNextCheck(activity: FragmentActivity?) {
        if (nextCheck != null) {
            // Moves the header mark forward: the next check becomes header and this one clears its
            // own mark before the next is shown.
            nextCheck?.isHeaderCheck()
            headerCheck = null
            nextCheck?.beforeCheckShow(activity)
        }
        handleNextCallback?.invoke()
    }

    open fun bindDismissListener(activity: FragmentActivity, popupView: BasePopupView?) {
        popupView?.setOnDismissListener {
            showNextCheck(activity)
        }
    }

    open fun showDialog(dialog: BasePopupView) {
        dialog.showNow()
    }


    fun isHeaderCheck() {
        headerCheck = this
    }

    fun searchHeaderCheck(): DialogCheck? {
        // Returns this check if it is marked as header, else searches down the nextCheck links,
        // giving null when no later check is marked.
        return headerCheck ?: nextCheck?.searchHeaderCheck()
    }


}
