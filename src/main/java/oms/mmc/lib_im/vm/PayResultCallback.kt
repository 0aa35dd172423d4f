/*
 * Adapts the pay library's result listener to one lambda. A failure passes false with the pay-fail
 * string, and a success passes true with the pay-success string. The order model is ignored in
 * both cases.
 */
package oms.mmc.lib_im.vm

import com.talvavan.pay.PayResultCallback as PayResultCallbackListener
import com.talvavan.pay.model.PayOrderModel
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.lib_im.R

/** 支付结果回调 */
class PayResultCallback(private val callback: (Boolean, String?) -> Unit) : PayResultCallbackListener {

    override fun onPayFail(model: PayOrderModel?) {
        callback(false, R.string.dramevex_pay_fail.getStringForResExt())
    }

    override fun onPaySuccess(model: PayOrderModel?) {
        callback(true, R.string.dramevex_pay_success.getStringForResExt())
    }
}
