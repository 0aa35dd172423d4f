/*
 * Shows the daily reward dialog when the user is logged in and ScorePrefs.getEveryDayCaiYun
 * returns true for this context; otherwise invoking does nothing. Tapping the dialog logs a
 * tracking event, shows the view model's loading state and requests the CaiYun gift for the
 * current MsgHandler user id. All three callback outcomes do the same thing: dismiss the dialog
 * and hide loading. As a result, the user sees no difference between success, failure and onHaved.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import android.content.Context
import app.login.MsgHandler
import kotlin.jvm.functions.Function0
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs
import oms.mmc.fortunetelling.pray.qifutai.dialog.DailyRewardDialog
import oms.mmc.fortunetelling.pray.qifutai.util.QifuRewardCallback
import oms.mmc.fortunetelling.pray.qifutai.util.QifuRewardManager

class UserGiftDialogAction(
    private val context: Context,
    private val vm: BuddhaVM
) :
    Function0<Unit> {
    override fun invoke() {
        // Both conditions must hold; the login check comes first, so the preference is only read
        // for logged-in users.
        if (LoginManage.isLogin() && ScorePrefs.getEveryDayCaiYun(context)) {
            val dialog = DailyRewardDialog(context, LoginManage.isLogin())
            // The listener is attached before show, and it is the only path that starts the reward
            // request.
            dialog.setOnClickListener {
                EventTagUtils.onEvent("祈福台领取贡品弹窗领取：v1024_qifutai_gongpin_get")
                vm.showLoading()
                QifuRewardManager.getInstance(DrameVexApi.getInstance())
                    .getCaiYunLiBao(
                        MsgHandler.getMsgHandler().userId,
                        object : QifuRewardCallback {
                            // Success, failure and onHaved all run identical cleanup, so any
                            // per-outcome feedback has to be added in these separate overrides.
                            override fun onGetSuccess() {
                                dialog.dismiss()
                                vm.hideLoading()
                            }

                            override fun onFailure() {
                                dialog.dismiss()
                                vm.hideLoading()
                            }

                            override fun onHaved() {
                                dialog.dismiss()
                                vm.hideLoading()
                            }
                        }
                    )
            }
            dialog.show()
        }
    }
}
