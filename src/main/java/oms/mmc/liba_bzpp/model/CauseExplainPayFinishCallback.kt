package oms.mmc.liba_bzpp.model

import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.ServiceModel

internal class CauseExplainPayFinishCallback(
    private val model: CauseExplainModel,
    private val payOrder: PayOrderModel,
    private val serviceModelList: List<ServiceModel>?
) : (Boolean?, String?) -> Unit {

    /**
     * Only a successful payment is acted on; payKey is ignored and a failure does nothing.
     */
    override fun invoke(isSuccess: Boolean?, payKey: String?) {
        if (isSuccess == true) {
            model.dealPaySuccess(payOrder.orderId, serviceModelList)
        }
    }
}
