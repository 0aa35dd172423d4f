package oms.mmc.liba_bzpp.model

import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.ServiceModel

/**
 * Holds the order and its services so the success handler can finish the purchase.
 */
class MoneyExplainPayFinishCallback(private val model: MoneyExplainModel, private val payOrder: PayOrderModel, private val serviceModelList: List<ServiceModel>?) : (Boolean?, String?) -> Unit {
    override fun invoke(success: Boolean?, message: String?) {
        // A failed payment does nothing, and the message is ignored.
        if (success == true) {
                model.dealPaySuccess(payOrder.orderId, serviceModelList )
        }

    }

}
