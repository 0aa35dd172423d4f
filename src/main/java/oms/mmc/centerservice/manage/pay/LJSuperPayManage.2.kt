package oms.mmc.centerservice.manage.pay

import android.app.Activity

import app.http.callback.JsonCallback
import app.http3.ApiResponse

import com.talvavan.pay.PayResultCallback
import com.talvavan.pay.RecordWrapperUtils
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel

import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.NormalNetBean
import oms.mmc.centerservice.bean.PersonManageExtra
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.paramsToJsonParamsExt

object LJSuperPayManage {



    /**
     * 支付成功后保存本地订单缓存和档案记录，并回调给外层接口
     */
    private class SaveOrderPayCallback(
            private val listener: PayListener?,
            private val id: String,
            private val activity: Activity,
            private val list: List<ServiceModel>
    ) : PayResultCallback {
        override fun onPaySuccess(payModel: PayOrderModel?) {
            if (payModel != null) {
                // Local order and record saving is skipped for an unbound id, but the listener
                // still gets a success result.
                if (Bazi.isBzUnBind(id).not()) {
                    RecordWrapperUtils.saveOrder(activity, list, payModel.orderId, id, payModel.payModule?.name)
                    LJUserManage.paySaveRecord(activity, id)
                }
                // Success carries the original service list; failure paths always pass null for
                // both model and list.
                listener?.finish(true, payModel, id, list)
            } else {
                listener?.finish(false, null, id, null)
            }
        }

        override fun onPayFail(payModel: PayOrderModel?) {
            // The pay model is dropped on failure, so listeners never see the failed order.
            listener?.finish(false, null, id, null)
        }
    }

    /**
     * 支付成功后保存合婚订单缓存，并回调给外层接口
     */
    private class HehunPayCallback(
        private val listener: PayListener?,
        private val id: String,
        private val activity: Activity
    ) : PayResultCallback {
        override fun onPaySuccess(payModel: PayOrderModel?) {
            if (payModel != null) {
                val wrapper = ServiceModel()
                // Marriage-match payments are saved as a single fixed service entry, and the same
                // one-item list is reported to the listener.
                wrapper.name = "hehun_all"
                RecordWrapperUtils.saveHehunOrder(
                    activity,
                    listOf(wrapper),
                    payModel.orderId,
                    id,
                    "hehun"
                )
                listener?.finish(true, payModel, id, listOf(wrapper))
            } else {
                listener?.finish(false, null, id, null)
            }
        }

        override fun onPayFail(payModel: PayOrderModel?) {
            listener?.finish(false, null, id, null)
        }
    }

    /**
     * 绑定档案接口回调：成功后保存本地订单和档案记录，并回调结果
     */
    private class BindRecordCallback(
            private val extra: PersonManageExtra,
            private val activity: Activity,
            private val model: RecordModel,
            private val callback: (Boolean, String?) -> Unit
    ) : JsonCallback<NormalNetBean>() {

        override fun onError(response: ApiResponse<NormalNetBean>?) {
            // The base error handling runs first, then the caller gets the generic bind-failure
            // text.
            super.onError(response)
            callback.invoke(false, R.string.lj_service_bind_reocrd_fail.getStringForResExt())
        }

        override fun onSuccess(response: ApiResponse<NormalNetBean>?) {
            val modelData: NormalNetBean? = response?.body()
            // Only the string code "200" counts as success; any other code, or a missing body,
            // reports the server message or the generic failure text.
            if (modelData?.code == "200") {
                val list = arrayListOf<ServiceModel>()
                // A null service list saves an order with no services rather than failing.
                for (info in extra.serviceItemList ?: arrayListOf()) {
                    val wrapper = ServiceModel()
                    wrapper.name = info.serviceName
                    wrapper.params = info.params.paramsToJsonParamsExt()
                    list.add(wrapper)
                }
                // Saves under the bound record's id, not an id from the payment, and then stores
                // the record itself.
                RecordWrapperUtils.saveOrder(activity, list, extra.orderId, model.id, "bazi")
                LJUserManage.paySaveRecord(activity, model.id)
                callback.invoke(true, null)
            } else {
                callback.invoke(false, modelData?.msg ?: R.string.lj_service_bind_reocrd_fail.getStringForResExt())
            }
        }

    }

    /**
     * 代理支付回调，用户订单支付成功后另外保存一份到本地
     */
    private class UserOrderPayCallback (
        private val listener: PayResultCallback?,
        private val params: PayParams
    ) : PayResultCallback {

        override fun onPaySuccess(order: PayOrderModel?) {
            if (order != null) {
                // 用户信息的订单，需要调用saveUserOrder()来保存一份到本地数据库中
                if (params.entityName == "user") {
                    saveUserOrder(order, params)
                }
            }
            // The wrapped listener receives the order even when it is null.
            listener?.onPaySuccess(order)
        }

        override fun onPayFail(order: PayOrderModel?) {
            if (listener != null) {
                listener.onPayFail(order)
            }
        }
    }

    /**
     * 支付成功且订单id不为空时回调订单id，否则回调失败
     */
    private class OrderIdCheckPayCallback(
        private val callback: (Boolean, String?) -> Unit
    ) : PayResultCallback {
        override fun onPaySuccess(order: PayOrderModel?) {
            val orderId = order?.orderId
            // A success with a null or empty order id is reported as failure, so callers can rely
            // on a non-empty id when the flag is true.
            if (!orderId.isNullOrEmpty()) {
                callback.invoke(true, order?.orderId)
            } else {
                callback.invoke(false, null)
            }
        }

        override fun onPayFail(order: PayOrderModel?) {
            callback.invoke(false, null)
        }
    }

    /**
     * 支付成功且订单id不为空时回调订单id，否则回调失败
     */
    private class OrderIdCheckPayCallbackAlt(
        private val callback: (Boolean, String?) -> Unit
    ) : PayResultCallback {
        override fun onPaySuccess(order: PayOrderModel?) {
            val orderId = order?.orderId
            if (!orderId.isNullOrEmpty()) {
                callback.invoke(true, order?.orderId)
            } else {
                callback.invoke(false, null)
            }
        }

        override fun onPayFail(order: PayOrderModel?) {
            callback.invoke(false, null)
        }
    }

}
