/*
 * Handles the result of an offering from BuddhaSupportDialog. On success it dismisses the dialog,
 * then reloads user god data. Only inside that reload's callback does it pass the score totals to
 * dealOfferSuccess and hide loading. On failure it hides loading and toasts the message.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter
import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaSupportDialog

internal class PropDialogConfirm(
    private val dialog: BuddhaSupportDialog,
    private val vm: BuddhaVM,
    private val item: BuddhaAdapter.BuddhaItem
) : (Boolean, Boolean, Int, Int, Int, String?) -> Unit {
    override fun invoke(
        success: Boolean,
        isUpdate: Boolean,
        allAddScore: Int,
        finishOfferAddScore: Int,
        finishOfferAddPrizeScore: Int,
        msg: String?
    ) {
        if (success) {
            dialog.dismissWith {
                // 更新神台信息
                vm.updateUserGodData { _: Boolean, _: String? ->
                    vm.dealOfferSuccess(
                        allAddScore,
                        finishOfferAddScore,
                        finishOfferAddPrizeScore,
                        isUpdate,
                        item
                    )

                    // 关闭loading
                    vm.hideLoading()
                }
            }
        } else {
            // 关闭loading
            vm.hideLoading()

            // 提示
            msg.showToastExt()
        }
    }
}
