/*
 * Starts up to two score-task requests for the logged-in user, using the account string as the
 * mobile identifier. Nothing is sent when there is no user or the account is null.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.content.Context
import app.login.MsgHandler
import platform.app.main.base.repository.HoroscopeRepository
import platform.app.main.base.settings.Settings
import platform.app.main.base.utils.HongYunUtils

/**
 * 检查当前账号的积分任务
 */
fun checkScore(context: Context) {
    MsgHandler.getMsgHandler().run {
        val user = this.userInFo
        if (user != null) {
            val mobile = user.account
            if (mobile != null) {
                // Skipped for an empty account or when the stored value already reads 1; with a
                // non-empty account and a stored 0, the check request goes out.
                if (mobile.isNotEmpty() && HongYunUtils.getScoreUserAso(context) != 1) {
                    HoroscopeRepository.getInstance().RequestCheckAso(mobile, SuperMainPresenter.ScoreTaskCallback(2))
                }
                // Unlike the check above, this request does not test for an empty account, so it
                // is sent whenever getSignInDay returns true.
                if (HongYunUtils.getSignInDay(context)) {
                    HoroscopeRepository.getInstance().RequestScoreHandle(
                        Settings.getSettings().channel,
                        mobile,
                        "",
                        "3",
                        SuperMainPresenter.ScoreTaskCallback(1)
                    )
                }
            }
        }
    }
}
