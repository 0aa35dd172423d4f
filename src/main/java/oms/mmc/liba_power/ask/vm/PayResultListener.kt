/*
 * On payment success, shows a toast and opens the IM chat with the current teacher. On failure, it
 * does nothing.
 */
package oms.mmc.liba_power.ask.vm

import com.talvavan.pay.PayResultCallback
import com.talvavan.pay.model.PayOrderModel
import oms.mmc.centerservice.ARouteServices
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.vm.AskTeacherDetailVM

class PayResultListener(private val vm: AskTeacherDetailVM) : PayResultCallback {
    override fun onPaySuccess(couponPayResultModel: PayOrderModel) {
        showToastExt(R.string.dramevex_pay_success)
        // Skipped silently when no IM route service is returned.
        ARouteServices.getARouteServiceForIM()?.goToUserChat(
            vm.appCompatActivity,
            (vm.liveTeacherData.value)?.user_id,
            1
        )
    }

    override fun onPayFail(couponPayResultModel: PayOrderModel) {}
}
