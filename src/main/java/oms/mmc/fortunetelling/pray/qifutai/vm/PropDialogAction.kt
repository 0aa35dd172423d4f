/*
 * Turns the numeric action codes raised by a BuddhaSupportDialog for one prop into the matching
 * BuddhaDataManage request or screen, using the view model, activity, god item and prop type given
 * at construction. Codes 1 to 3 show the view model's loading state before their request and hand
 * it a callback. In the callbacks for codes 2 and 3, a failed outcome hides loading and a
 * successful one refreshes the support prop list for propType inside the same dialog. Code 4 shows
 * no loading and opens the shop detail screen, doing its work only when that screen calls back.
 * Any other code does nothing.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.delay
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaPropShopDetailActivity
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean
import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaPropShopPaySuccessDialog
import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaSupportDialog
import oms.mmc.fortunetelling.pray.qifutai.util.BuddhaDataManage
import oms.mmc.dramevex.plug.R

/**
 * Implemented as a plain function type so an instance can be passed directly wherever the dialog
 * expects its (action, dialog, bean) handler.
 */
internal class PropDialogAction(
    private val vm: BuddhaVM,
    private val activity: Activity,
    private val item: BuddhaAdapter.BuddhaItem,
    private val propType: Int
) : (Int, BuddhaSupportDialog, BuddhaPropNormalBean) -> Unit {
    override fun invoke(
        action: Int,
        buddhaSupportDialog: BuddhaSupportDialog,
        buddhaPropNormalBean: BuddhaPropNormalBean,
    ) {
        // The when has no else branch, so an unknown action code is ignored without showing
        // loading.
        when (action) {
            1 -> { // 供奉
                vm.showLoading()
                // Success and failure handling for offering is left entirely to PropDialogConfirm,
                // which receives the dialog, view model and item.
                BuddhaDataManage.offerProp(
                    activity,
                    buddhaPropNormalBean.propData,
                    item.userGod,
                    PropDialogConfirm(buddhaSupportDialog, vm, item)
                )
            }
            2 -> {// 购买,获得功德道具
                // Returning on a null id happens before showLoading, so a prop without an id
                // leaves no loading state to clear.
                val id = buddhaPropNormalBean.propData.id ?: return
                vm.showLoading()
                BuddhaDataManage.buyProp(
                    activity,
                    id,
                    buddhaPropNormalBean.propData.score,
                    buddhaPropNormalBean.propData,
                    object : (Int, String) -> Unit {
                        override fun invoke(status: Int, msg: String) {
                            when (status) {
                                1 -> { // 成功
                                    // A null or zero score skips the local score update, so only a
                                    // positive price is subtracted, for example score 30 calls
                                    // addScoreAndRefresh(-30).
                                    if ((buddhaPropNormalBean.propData.score
                                            ?: 0) > 0
                                    ) {
                                        vm.addScoreAndRefresh(-(buddhaPropNormalBean.propData.score ?: 0))
                                    }
                                    showToastExt(msg)
                                    // On success loading is not hidden here; this branch moves
                                    // straight on to reloading the prop list.
                                    vm.refreshSupportPropList(propType, buddhaSupportDialog)
                                }
                                // Insufficient points: loading is hidden first so the content
                                // dialog, with cancel and get-points buttons, is not covered, and
                                // ScoreDialogCallback handles the chosen button.
                                2 -> { // 积分不足
                                    vm.hideLoading()
                                    SuperDialogManage.showContentDialog(
                                        activity,
                                        getStringForResExt(R.string.qifu_score_not_enough_tips),
                                        ScoreDialogCallback(activity),
                                        getStringForResExt(R.string.lj_base_dialog_cancel),
                                        getStringForResExt(R.string.qifu_get_score)
                                    )
                                }
                                else -> {
                                    // Any status other than 1 or 2 is treated as a failure that
                                    // only shows the server message.
                                    showToastExt(msg)
                                    vm.hideLoading()
                                }
                            }
                        }

                    }
                )
            }
            3 -> {
                val propId = buddhaPropNormalBean.propData.id ?: return
                vm.showLoading()
                // The god and user-god ids are sent as strings, converted with toString from the
                // item's values.
                BuddhaDataManage.prizeCupProp(
                    activity,
                    propId,
                    item.godId.toString(),
                    item.userGodId.toString(),
                    object : (Boolean, String?) -> Unit {
                        override fun invoke(status: Boolean, msg: String?) {
                            // The message is toasted for both outcomes, even when it is null.
                            showToastExt(msg)
                            if (status) {
                                vm.refreshSupportPropList(propType, buddhaSupportDialog)
                            } else {
                                vm.hideLoading()
                            }
                        }
                    }
                )
            }
            4 -> { // 商店详情页面
                // The detail screen is started through the view model's activity launcher, and the
                // callback below runs when that screen reports back.
                BuddhaPropShopDetailActivity.startActivity(
                    activity,
                    vm.mActivityLauncher,
                    buddhaPropNormalBean.propData,
                    object : (String?, String?) -> Unit {
                        override fun invoke(status: String?, msg: String?) {

                            vm.refreshSupportPropList(propType, buddhaSupportDialog)
                            // The status and message from the detail screen are passed unchanged
                            // into the pay success dialog, which is shown immediately with
                            // showNow.
                            BuddhaPropShopPaySuccessDialog(
                                activity,
                                status,
                                msg
                            ).showNow()

                            // The prop type is stored as a string; a null or non-numeric value
                            // such as "abc" is tracked as type 0.
                            val intType = buddhaPropNormalBean.propData.type?.toIntOrNull() ?: 0
                            EventTracker.sendQFTPropDialogBuyClick(
                                intType,
                                buddhaPropNormalBean.propData.name,
                                null
                            )

                            // 延迟1秒钟，更新一下
                            vm.doUILaunchX({
                                // The one-second delay runs inside the view model's UI coroutine,
                                // so the fu-count update happens after the refresh and success
                                // dialog above have started.
                                delay(1000)

                                // update fu count
                                vm.mIsNeedShowRefreshUserPropNet.value = true
                                // Setting mIsNeedShowRefreshUserPropNet asks the view model side
                                // to reload user props, and the broadcast tells other listeners
                                // the fu count changed.
                                SuperIntentManage.sendBroadcast(
                                    activity,
                                    Intent("lj_action_wish_main_fudenum_update")
                                )
                            })
                        }
                    }
                )
            }
        }
    }
}
