/*
 * Runs at each lifecycle start of the main presenter. After a finished data load it shows the
 * interaction dialog, and it refreshes the user level whenever VIP status changes.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.app.Activity
import app.core.lib.common.utils.GoodCommentManager
import app.login.MsgHandler

/**
 * 生命周期开始时刷新
 */
fun SuperMainPresenter.refreshLifeStart(activity: Activity) {


    if (isFirstLoad) {//首次加载，不处理
        isFirstLoad = false
    } else { //回到前台，刷新数据
        if (isDataLoaded) {//数据加载成功
            // The flag is cleared before the dialog shows, so one data load gives at most one
            // dialog across repeated returns to the foreground.
            isDataLoaded = false //数据状态，防止二次加载
            //显示交互弹窗
            showInteractionDialog()
        }
    }
    GoodCommentManager.getInstance().checkIsSuccess(activity, true)
    val userInFo = MsgHandler.getMsgHandler().userInFo
    if (userInFo != null) {
        // hasShownNewcomer mirrors the last VIP status seen. A change from false to true calls
        // refreshUserLevel once and stores true. A later start with the same status does nothing.
        if (hasShownNewcomer != userInFo.isVip) {
            mView?.refreshUserLevel()
            hasShownNewcomer = userInFo.isVip
        }
    } else {
        hasShownNewcomer = false
    }
}
