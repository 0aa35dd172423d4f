/*
 * Shows the newcomer ImageGoDialog for logged-in users once their promotion image has loaded.
 * Whether the dialog is closed without go or the go button is pressed, bean.content is opened and
 * the main view switches to tab 0. Only the go button also opens the ACTION_YUNSHI_DAY module and
 * stores the per-user shown flag, so a plain close lets dealNewcomerInlined offer the dialog again
 * later.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.app.Activity
import android.graphics.Bitmap

import app.login.MsgHandler

import image.loader.ImageLoadCallback

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean
import oms.mmc.fortunetelling.baselibrary.ext.isFinishExt

import base.ui.EventReporter
import common.base.lib.app.utils.ModuleActions
import common.base.lib.app.widget.ImageGoDialog
import common.base.lib.main.mvp.view.SuperMainView
import common.base.tools.PrefsUtil

/**
 * 登录后的首页活动轮播图请求回调
 */
class NewcomerLoginImageCallback(
    private val bean: OnlineNormalImageBean,
    private val activity: Activity,
    private val presenter: SuperMainPresenter
) : ImageLoadCallback {
    override fun onSuccess(bitmap: Bitmap?) {
        // When the activity is finishing, no dialog is built and the callback does nothing.
        if (!activity.isFinishExt()) {
            val b = ImageGoDialog(activity, bean.content, bitmap, "", "", "")
            b.setCanceledOnTouchOutside(true)
            b.setOnDismissListener {
                // When isGo is true, dismissal adds nothing here. Otherwise it reports close and
                // repeats the URL and tab steps of the go path, but leaves the shown flag unset.
                if (!b.isGo()) {
                    EventReporter.onEvent("v1020_home_xinshou_login_dialog", "close")
                    BaseLingJiApplication.getApp().pluginService.openUrl(activity, bean.content)
                    val mView = presenter.mView as? SuperMainView
                    mView?.showTab(0)
                }
            }
            b.setGoListener {
                EventReporter.onEvent("v1020_home_xinshou_login_dialog", "go")
                BaseLingJiApplication.getApp().pluginService.openModule(
                    activity,
                    ModuleActions.ACTION_YUNSHI_DAY, ""
                )
                BaseLingJiApplication.getApp().pluginService.openUrl(activity, bean.content)
                val mView = presenter.mView as? SuperMainView
                mView?.showTab(0)
                // The key must equal the one read in dealNewcomerInlined, user id suffix included,
                // or the dialog will keep being offered.
                PrefsUtil.put(
                    activity,
                    "sp_dramevex_login_xinshoulibao_is_show${MsgHandler.getMsgHandler().userInFo?.userId}",
                    true
                )
            }
            b.show()
            EventReporter.onEvent("v1020_home_xinshou_login_dialog", "show")
            // This runs right after show, before and regardless of the user's choice.
            val mView = presenter.mView as? SuperMainView
            mView?.requestNewUserMessage()
        }
    }

    override fun onFail() {
    }
}
