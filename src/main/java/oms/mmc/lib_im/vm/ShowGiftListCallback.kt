/*
 * Receives the loaded gift list, hides loading and opens IMGiftDialog on the given activity.
 * Picking a custom gift first opens IMGiftCustomDialog to ask for a count. Picking a fixed gift
 * pays at once with a null amount. Every payment result is toasted, and on success the gift dialog
 * is dismissed before sendSuccessCallback runs.
 */
package oms.mmc.lib_im.vm

import androidx.appcompat.app.AppCompatActivity
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.bean.IMGiftBean
import oms.mmc.lib_im.dialog.IMGiftCustomDialog
import oms.mmc.lib_im.dialog.IMGiftDialog

internal class ShowGiftListCallback(
    private val vm: IMChatRoomVM,
    private val activity: AppCompatActivity,
    private val sendSuccessCallback: () -> Unit
) : (List<IMGiftBean>) -> Unit {
    override fun invoke(list: List<IMGiftBean>) {
        vm.hideLoading()
        // 显示Dialog弹窗
        IMGiftDialog(activity, list) { dialog, payBean ->
            // 自定义礼物
            if (payBean.gift_type == "2") {
                // Missing or non-numeric bounds fall back to 0 and 9999. For example, min_amount
                // "10" with max_amount null allows counts from 10 to 9999.
                val minAmount = payBean.min_amount?.toLongOrNull() ?: 0L
                val maxAmount = payBean.max_amount?.toLongOrNull() ?: 9999L
                val customGiftCountDialog = IMGiftCustomDialog(activity, minAmount, maxAmount) { number ->
                    vm.payGift(
                        { success, msg ->
                            msg.showToastExt()
                            if (success) {
                                // sendSuccessCallback runs only after the dismissal completes,
                                // through dismissWith.
                                dialog.dismissWith { sendSuccessCallback.invoke() }
                            }
                        }, payBean, number.toFloat()
                    )
                }
                customGiftCountDialog.showNow()
            } else {
                // 固定礼物
                vm.payGift(
                    { success, msg ->
                        msg.showToastExt()
                        if (success) {
                            dialog.dismissWith { sendSuccessCallback.invoke() }
                        }
                    }, payBean, null
                )
            }
        }.showNow()
    }
}
