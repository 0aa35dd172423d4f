/*
 * Runs a paid gift or prop purchase in three stages. A server order reply supplies a unique_id,
 * which is packed into PayParams and handed to LJSuperPayManage. A successful payment then sends
 * the order id back through PlusNetManager. Each failure point reports false with a localized
 * message through the same callback. Success is reported here, or by PropNumSavedCallback when
 * buyType is 3.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.app.Activity
import app.http.callback.JsonCallback
import app.http.callback.StringCallback
import com.google.gson.JsonObject
import com.talvavan.pay.PayResultCallback
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import app.http3.ApiResponse
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPayOrderBean
import oms.mmc.dramevex.plug.R
import app.dramevex.FortunePayFragment

class BuyGiftPropCallback(
    private val callback: (Boolean, String) -> Unit,
    private val productId: String,
    private val amount: String,
    private val activity: Activity,
    private val subject: String?,
    private val customAmount: Float?,
    private val launcher: StartActivityLauncher,
    private val buyType: Int,
    private val propId: Int
) : JsonCallback<BuddhaPayOrderBean>() {

    override fun onError(response: ApiResponse<BuddhaPayOrderBean>?) {
        super.onError(response)
        callback(false, getStringForResExt(R.string.dramevex_pay_fail))
    }

    override fun onSuccess(response: ApiResponse<BuddhaPayOrderBean>?) {
        // A missing body, content or unique_id ends the flow as a failure before any payment
        // screen opens, since the payment could not be linked to a server order.
        val uniqueId = response?.body()?.content?.unique_id
        if (uniqueId == null) {
            callback(false, getStringForResExt(R.string.dramevex_pay_fail))
            return
        }
        val products = PayParams.Products()
        products.id = productId
        val jsonObject = JsonObject()
        // The server id goes both into the product parameters and into the RecordModel id, and
        // amount is passed as the raw string.
        jsonObject.addProperty("list_id", uniqueId)
        jsonObject.addProperty("_amount", amount)
        products.parameters = jsonObject
        val record = RecordModel()
        record.id = uniqueId
        val payParams = PayParams.genPayParams(
            activity,
            FortunePayFragment.APP_ID_V3,
            "qifu_daoju",
            "unique",
            record,
            listOf(products)
        )
        // Subject and custom amount are set only when non-null, so the values from genPayParams
        // stand otherwise.
        subject?.let { payParams.setSubject(it) }
        customAmount?.let { payParams.setCustomAmount(it) }
        LJSuperPayManage.goToSuperPay(activity, launcher, payParams, object : PayResultCallback {
            override fun onPayFail(model: PayOrderModel?) {
                callback(false, getStringForResExt(R.string.dramevex_pay_fail))
            }

            override fun onPaySuccess(payOrderModel: PayOrderModel?) {
                // orderId is null when the pay result carries no model, and it is passed on
                // unchanged.
                PlusNetManager.requestQFTBuyGiftCall(payOrderModel?.orderId, object : StringCallback(){
                    override fun onError(response: ApiResponse<String>?) {
                        super.onError(response)
                        callback(false, getStringForResExt(R.string.lj_service_order_callback_fail))
                    }
                    override fun onSuccess(response: ApiResponse<String>?) {
                        // Only buyType 3 updates the stored prop count before reporting, and the
                        // final result then comes from PropNumSavedCallback. A non-numeric amount
                        // becomes null in that call.
                        if (buyType == 3) {
                            BuddhaDataManage.addUserPropNumToDB(activity, propId, amount.toIntOrNull(),
                                PropNumSavedCallback(callback))
                        } else {
                            callback(true, getStringForResExt(R.string.dramevex_pay_success))
                        }
                    }
                })

            }
        })
    }
}
