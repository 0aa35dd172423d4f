/*
 * Pay result listener for the ask flow, built with the activity, the submitted question's quickId
 * and the view model.
 */
package oms.mmc.liba_power.ask.vm

import androidx.appcompat.app.AppCompatActivity
import com.talvavan.pay.PayResultCallback
import com.talvavan.pay.model.PayOrderModel
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.CouponAllManage
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_power.R

/**
 * 超级支付的回调
 */
class AskPaySuccessCallback(
    private val activity: AppCompatActivity,
    private val quickId: String,
    private val vm: AskMainVM
) : PayResultCallback {
    /**
     * On failure, after the fail toast, the vm shows the post-pay dialog and the page stays open.
     */
    override fun onPayFail(model: PayOrderModel?) {
        R.string.dramevex_pay_fail.showToastExt()
        vm.showAskPayAfterDialog()
    }

    override fun onPaySuccess(model: PayOrderModel?) {
        R.string.dramevex_pay_success.showToastExt()
        CouponAllManage.refreshCouponData(activity)
        // If no route service is returned, ?. skips opening the detail page, but the activity
        // still finishes.
        ARouteServices.getARouteServiceForPower()
            ?.goAskAiDetailActivity(activity, quickId)
        activity.finish()
    }
}
