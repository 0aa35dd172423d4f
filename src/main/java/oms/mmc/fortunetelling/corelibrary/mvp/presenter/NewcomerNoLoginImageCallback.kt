/*
 * Shows the newcomer ImageGoDialog for guests once the image has loaded. On dismissal it reports
 * go or close depending on isGo, and in both cases it switches the main view to tab 0. Unlike the
 * logged-in callback, it opens no URL or module.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.app.Activity
import android.graphics.Bitmap

import image.loader.ImageLoadCallback

import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean
import oms.mmc.fortunetelling.baselibrary.ext.isFinishExt

import base.ui.EventReporter
import common.base.lib.app.widget.ImageGoDialog
import common.base.lib.main.mvp.view.SuperMainView
import common.base.tools.PrefsUtil

/**
 * 未登录的首页活动轮播图请求回调
 */
class NewcomerNoLoginImageCallback(
    private val bean: OnlineNormalImageBean,
    private val activity: Activity,
    private val presenter: SuperMainPresenter
) : ImageLoadCallback {
    override fun onSuccess(bitmap: Bitmap?) {
        if (!activity.isFinishExt()) {
            val b = ImageGoDialog(activity, bean.content, bitmap, "", "", "")
            b.setCanceledOnTouchOutside(true)
            b.setOnDismissListener {
                // The guest shown flag is written only in the go branch at dismissal, so a close
                // leaves the dialog eligible on later checks.
                if (!b.isGo()) {
                    EventReporter.onEvent("v1020_home_xinshou_no_login_dialog", "close")
                } else {
                    EventReporter.onEvent("v1020_home_xinshou_no_login_dialog", "go")
                    PrefsUtil.put(
                        activity,
                        "sp_dramevex_no_login_xinshoulibao_is_show",
                        true
                    )
                }
                val mView = presenter.mView as? SuperMainView
                mView?.showTab(0)
            }
            b.show()
            EventReporter.onEvent("v1020_home_xinshou_no_login_dialog", "show")
        }
    }

    override fun onFail() {
    }
}
