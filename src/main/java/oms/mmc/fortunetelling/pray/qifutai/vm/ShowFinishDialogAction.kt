/*
 * No-argument action that shows the held finish dialog with showNow, so the dialog can be passed
 * anywhere a function is expected.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaOfferFinishDialog

/*************************【供奉完成弹窗】**********************************/
/**
 * 显示供奉完成弹窗
 */
class ShowFinishDialogAction(private val finishDialog: BuddhaOfferFinishDialog) : () -> Unit {
    override fun invoke() {
        finishDialog.showNow()
    }
}
