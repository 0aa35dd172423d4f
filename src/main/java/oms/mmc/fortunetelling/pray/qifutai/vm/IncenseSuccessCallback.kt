/*
 * Shows the purchase success dialog with the given image and link. It then starts a BuddhaVM UI
 * coroutine that flags the user props for a network refresh and broadcasts an update action.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.delay
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaPropShopPaySuccessDialog

class IncenseSuccessCallback(
    private val activity: Activity,
    private val vm: BuddhaVM
) : (String?, String?) -> Unit {
    override fun invoke(imgUrl: String?, url: String?) {
        // 展示弹出框
        BuddhaPropShopPaySuccessDialog(
            activity,
            imgUrl, url
        ).showNow()
        vm.doUILaunchX({
            // This suspends without blocking, so the dialog shows first and the flag and broadcast
            // follow one second later.
            delay(1000)
            vm.mIsNeedShowRefreshUserPropNet.value = true
            SuperIntentManage.sendBroadcast(
                activity, Intent(
                    "lj_action_wish_main_fudenum_update"
                )
            )
        })
    }
}
