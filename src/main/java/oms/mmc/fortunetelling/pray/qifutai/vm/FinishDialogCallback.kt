/*
 * Maps a click type from the finish dialog to an action. Types 1 and 2 each log their own event
 * and then open the ACTION_QIFUMINGDENG or ACTION_CALLEREL module. Type 3 asks the view model to
 * show the first unfinished index. Any other value does nothing.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import android.app.Activity

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils

/**
 * “供奉全部完成”弹窗按钮点击回调
 */
class FinishDialogCallback(private val activity: Activity, private val vm: BuddhaVM) :
    (Int) -> Unit {
    override fun invoke(clickType: Int) {
        // Both modules are opened with an empty extra string.
        when (clickType) {
            1 -> {
                EventTagUtils.onEvent("祈福台_神台_供奉成功_供奉明灯：V1024_qifu_qifutai_shangxiang_mingdeng")
                SuperIntentManage.openModule(activity, ActionConstants.ACTION_QIFUMINGDENG, "")
            }

            2 -> {
                EventTagUtils.onEvent("祈福台_神台_供奉成功_供奉圣品：V1024_qifu_qifutai_shangxiang_shengpin")
                SuperIntentManage.openModule(activity, ActionConstants.ACTION_CALLEREL, "")
            }

            3 -> vm.showFirstUnfinishedIndex()
        }
    }
}
