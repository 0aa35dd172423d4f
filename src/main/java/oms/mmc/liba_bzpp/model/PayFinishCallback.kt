/*
 * Runs when payment finishes. On success it passes the order id and service list to
 * dealPaySuccess. On failure it does nothing, and it always ignores the message.
 */
package oms.mmc.liba_bzpp.model

import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.ServiceModel

class PayFinishCallback(val model: BzLoveModel,
                        val payOrder: com.talvavan.pay.model.PayOrderModel,
                        val serviceModelList: List<ServiceModel>) : (Boolean, String?) -> Unit {
    override fun invoke(it: Boolean, m: String?) {
        if (it) {
            model.dealPaySuccess(payOrder.orderId, serviceModelList)
        }
    }
}
