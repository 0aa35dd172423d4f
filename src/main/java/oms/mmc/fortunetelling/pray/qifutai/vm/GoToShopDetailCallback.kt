/*
 * After a shop payment, shows the pay-success dialog right away. A UI coroutine then waits one
 * second, sets the view model's prop-refresh flag and broadcasts an update intent.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.delay

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaPropShopPaySuccessDialog

/**
 * Dialog 回调封装
 */
class GoToShopDetailCallback(
    private val activity: AppCompatActivity,
    private val vm: BuddhaVM
) : (String?, String?) -> Unit {
    override fun invoke(flag: String?, picUrl: String?) {
        val dialog = BuddhaPropShopPaySuccessDialog(activity, flag, picUrl)
        dialog.showNow()
        vm.doUILaunchX {
            // The refresh flag and the broadcast fire only after this pause, so they come one
            // second after the dialog appears.
            delay(1000)
            vm.mIsNeedShowRefreshUserPropNet.value = true
            SuperIntentManage.sendBroadcast(activity, Intent("lj_action_wish_main_fudenum_update"))
        }
    }
}
