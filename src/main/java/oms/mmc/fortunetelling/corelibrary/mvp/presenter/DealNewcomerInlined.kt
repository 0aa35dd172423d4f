/*
 * Decides whether to start the newcomer promotion dialog. Logged-in users must pass
 * UserDayChecker.isRegisterNDayUser(3), and guests must pass isInstallNDayTime(3). Each group then
 * has its own "already shown" preference flag. If that flag is unset and the online config returns
 * an image bean with a non-empty img, the image is loaded. The matching callback shows the dialog
 * and later writes the flag.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.app.Activity

import app.login.MsgHandler

import image.loader.ImageLoader2

import common.base.growth.user.UserDayChecker
import common.base.lib.app.utils.OnlineConfigManager
import common.base.tools.PrefsUtil

/**
 * 处理新手专区逻辑
 */
fun dealNewcomerInlined(activity: Activity, presenter: SuperMainPresenter) {
    if (MsgHandler.getMsgHandler().isLogin()) { //登录用户
        if (UserDayChecker.isRegisterNDayUser(3)) {
            // The key ends with the user id, so each account has its own flag. A null userInFo
            // makes the key end in the text "null". This key must match the one
            // NewcomerLoginImageCallback writes.
            val isNewcomerShow = PrefsUtil.get(
                activity,
                "sp_dramevex_login_xinshoulibao_is_show${MsgHandler.getMsgHandler().userInFo?.userId}",
                false
            )
            // Only a stored true suppresses the dialog; a stored false or a null result both
            // continue.
            if (isNewcomerShow != true) {
                val normalImgBean =
                    OnlineConfigManager.getNormalImgBean(
                        "dramevex_xinshouhuodongzhuanqu_login",
                        ""
                    )
                // If the bean or its img is missing, nothing is loaded and no dialog appears.
                if (normalImgBean != null) {
                    if (!normalImgBean.img.isNullOrEmpty()) {
                        ImageLoader2.getInstance()
                            .loadImageToBitmap(
                                activity,
                                normalImgBean.img,
                                NewcomerLoginImageCallback(normalImgBean, activity, presenter)
                            )
                    }
                }
            }
        }
    } else { //否则是未登录游客
        if (UserDayChecker.isInstallNDayTime(3)) {
            val isNoLoginIsShow =
                PrefsUtil.get(activity, "sp_dramevex_no_login_xinshoulibao_is_show", false)
            // The guest key has no user id suffix, so one flag is shared by all guest visits and
            // is written by NewcomerNoLoginImageCallback.
            if (isNoLoginIsShow != true) {
                val normalImgBean =
                    OnlineConfigManager.getNormalImgBean(
                        "dramevex_xinshouhuodongzhuanqu_no_login",
                        ""
                    )
                if (normalImgBean != null) {
                    if (!normalImgBean.img.isNullOrEmpty()) {
                        ImageLoader2.getInstance()
                            .loadImageToBitmap(
                                activity,
                                normalImgBean.img,
                                NewcomerNoLoginImageCallback(normalImgBean, activity, presenter)
                            )
                    }
                }
            }
        }
    }
}
