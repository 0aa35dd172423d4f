/*
 * Runs a PayPal payment in server-verification mode. directPay asks PayPalPayManager to create the
 * order and stores it. When the page resumes, onResume shows a loading dialog and, after
 * verifyDelayMs, asks the server to check the order once per second until it confirms or pollCount
 * reaches the limit. On timeout the listener gets onVerifyOrderFail, and a dialog offers retry,
 * cancel or customer service. payInProgress, pollingActive and pollCount keep a single poll chain
 * alive, and resetState clears them whenever a chain ends. Polling starts only from onResume, so
 * the helper must observe the page's lifecycle.
 */
package com.talvavan.pay.paypal

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.http.callback.StringCallback
import app.http3.ApiResponse
import analytics2.EventTracker
import com.talvavan.pay.LoadingDialog
import com.talvavan.pay.PayManager2
import com.talvavan.pay.R
import com.talvavan.pay.ToastUtil
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.PayPalOrderIdCallBackBean
import oms.mmc.util.JsonUtils
import oms.mmc.util.LogUtil

class PayPalPayHelper(
    private val activity: Activity,//页面控制
    private val verifyDelayMs: Long = 2000,
    private val maxPollCount: Int = 15
) : DefaultLifecycleObserver {

    private val logTag = "PayPalPayHelper"
    /**
     * Starts at -1 and is set to 0 once order creation succeeds or fails; each unconfirmed check
     * adds one before the next poll.
     */
    private var pollCount = -1 //轮询次数控制
    /**
     * With the default 15, checks run at pollCount 0 through 14, and the call at 15 times out.
     */
    private var pollCountLimit = maxPollCount //轮询次数限制

    /**
     * Main-looper handler for the start delay and the 1 s gaps between checks; onDestroy drops all
     * its pending posts.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Its ids are empty by default, which keeps onResume from polling until directPay's success
     * callback stores a real order.
     */
    private var pendingOrder: PayPalOrderIdCallBackBean = PayPalOrderIdCallBackBean()//待校验订单
    private var payInProgress = false//是否在支付中
    private var loadingDialog: LoadingDialog? = null //验单loading
    private val eventKey = "mmc_paypal_pay_info"//埋点key
    private var skipVerifyDialog = false//当前订购是否跳过验单--用来控制"跳过验单"或"支付失败"弹框处理
    private var retrying = false//是否正在重试验单支付--重试验单支付，依然验单失败时，不再上报失败订单
    private var pollStartTime: Long = 0//记录轮询开始时间
    /**
     * Set while a poll chain is pending or running, so a repeated onResume does not start a second
     * chain.
     */
    private var pollingActive = false//轮询是否已开始或等待开始
    private var subscriptionUnsupported = false//订阅暂不支持
    private var payListener: PayPalPayListener? = null
    /**
     * 使用PayPal支付（服务端验单模式）
     */
    fun directPay(
        activity: Activity,
        payParams: PayParams,
        payPalPayListener: PayPalPayListener
    ) {
        payListener = payPalPayListener

        // Success arms polling for the next onResume by setting payInProgress and storing the
        // order; failure clears payInProgress, so onResume does nothing.
        startPay2(activity, payParams, { it ->
            payListener?.onCreateOrderSuccess(it.v3OrderId, it.payPalOrderId)
            payInProgress = true
            pollCount = 0
            pendingOrder = it
        }, {
            payListener?.getPayPalH5PayUrl(it)
        }, {
            payListener?.onCreateOrderFail(it)
            payInProgress = false
            pollCount = 0
        })
    }

    fun payInGmPayFragment(payPayOrder: PayPalOrderIdCallBackBean, payPalPayListener: PayPalPayListener) {
        payListener = payPalPayListener
    }

    private fun startPay2(
        activity: Activity,
        params: PayParams,
        success: (data: PayPalOrderIdCallBackBean) -> Unit,
        h5PayUrl: (data: String) -> Unit,
        fail: (data: String) -> Unit
    ) {
        PayPalPayManager.getInstance().startPay(activity, params, object : PayPalPayCallback {
            override fun onSuccess(orderBean: PayPalOrderIdCallBackBean) {
                LogUtil.e(
                    logTag,
                    "拉起payPal下单成功：支付渠道号：${orderBean.channelId}，V3订单号：${orderBean.v3OrderId} ，payPal订单号：${orderBean.payPalOrderId}"
                )
                success(orderBean)

            }

            override fun onCancel() {

            }

            override fun onFail(msg: String) {
                fail(msg)
                LogUtil.e(logTag, "拉起payPal下单失败：$msg")
            }

            override fun getPayH5PayUrl(url: String) {
                h5PayUrl(url)
            }

        })
    }

    /**
     * 轮训验单
     */
    private fun pollVerifyResult(activity: Activity, order: PayPalOrderIdCallBackBean) {
        // A chain whose payInProgress was cleared by resetState or onDestroy ends here at its next
        // step.
        if (!payInProgress) return

        if (pollCount >= pollCountLimit) {
            //支付方反馈支付成功，但服务端验证失败，"跳过验单"或"支付失败"显示反馈提示，重试验单支付 不报错误反馈
            val endTime = System.currentTimeMillis()
            LogUtil.e(logTag, "PayPal订单验单超时，轮训耗时时间：${(endTime - pollStartTime)} ms")
            
            // Resetting before the dialog sets pollCount back to 0, so a retry from the dialog
            // gets a full new set of checks.
            resetState()
            payListener?.onVerifyOrderFail(
                order.v3OrderId, order.payPalOrderId, "PayPal与后台订单验证超时"
            )
            showRetryDialog(activity, order)
            // retrying is cleared only in onDestroy, so after one retry no later timeout on this
            // helper reports its order.
            if (!retrying) {
                EventTracker.onEvent(
                    this@PayPalPayHelper.activity,
                    eventKey,
                    "校验失败：v3OrderId:${order.v3OrderId},paypalOrderId:${order.payPalOrderId}"
                )
                //轮训验单次数达到上线，上报失败的订单
                reportFailedOrder(activity, order)
            }
            return
        }

        checkOrder(activity, order)
    }

    /**
     * 验单接口
     */
    private fun checkOrder(activity: Activity, order: PayPalOrderIdCallBackBean) {
        PayRequest.reqPayPalCheckOrder(
            activity,
            logTag,
            order.channelId,
            order.v3OrderId,
            order.payPalOrderId
        ) {
            // True means the server confirmed the payment; false means not yet confirmed, so
            // another check is queued.
            if (it) {
                //支付成功
                resetState()
                payListener?.onPaySuccess(order.v3OrderId, order.payPalOrderId)
                LogUtil.e(logTag, "PayPal订单验单完成")
                val endTime = System.currentTimeMillis()
                LogUtil.e(
                    logTag,
                    "PayPal订单验单完成，轮训耗时时间：${(endTime - pollStartTime)} ms"
                )
            } else {
                //支付中~隔1s继续轮训请求
                handler.postDelayed({
                    //轮训次数统计
                    LogUtil.e(logTag, "PayPal订单验单中~~延迟：$pollCount 次")

                    // Incremented before re-entering pollVerifyResult, which compares it with
                    // pollCountLimit. With default values, the timeout comes at least about 2000 +
                    // 15 × 1000 = 17000 ms after onResume, plus request time.
                    pollCount++
                    pollVerifyResult(activity, order)
                }, 1000)
            }
        }
    }

    /**
     * 上报失败的订单
     */
    private fun reportFailedOrder(activity: Activity, order: PayPalOrderIdCallBackBean) {
        PayRequest.reportErrorOrder(
            activity,
            "paypal",
            order.v3OrderId,
            order.payPalOrderId,
            object : StringCallback() {
                override fun onError(response: ApiResponse<String>?) {
                    super.onError(response)
                    LogUtil.e(logTag, "支付失败，订单号上报失败")
                }

                override fun onSuccess(response: ApiResponse<String>?) {
                    // The order counts as reported only when the response body parses to a code of
                    // 200; any other code is logged as a failure.
                    val responseJson = JsonUtils.toJson(response?.body())
                    val code = responseJson.optInt("code")
                    if (code == 200) {
                        LogUtil.e(logTag, "支付失败，订单号上报成功")
                    } else {
                        LogUtil.e(logTag, "支付失败，订单号上报失败")
                    }
                }
            })
    }

    /**
     *  验单失败弹框提示
     */
    private fun showRetryDialog(activity: Activity, order: PayPalOrderIdCallBackBean) {
        // skipVerifyDialog chooses between two button sets: refresh and customer service, or
        // retry, cancel and customer service.
        if (skipVerifyDialog) {
            EventTracker.onEvent(activity, eventKey, "跳过验证弹框")
        } else {
            EventTracker.onEvent(activity, eventKey, "重试弹框")
        }

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.pay_gm_retry_dialog_title))

        //是否跳过验单
        if (skipVerifyDialog) {
            builder.setMessage(activity.getString(R.string.pay_paypal_retry_dialog_msg))
            builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_click_refresh)) { dialog, _ ->
                //跳过验单--点击刷新
                payListener?.onVerifyOrderFail(
                    order.v3OrderId,
                    order.payPalOrderId,
                    activity.getString(R.string.pay_gm_verify_order_fail)
                )
                EventTracker.onEvent(activity, eventKey, "跳过验证弹框--点击刷新")
            }
                .setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu)) { dialog, which ->
                    //跳过验单--点击联系客服
                    PayManager2.getPayEventHandle()
                        ?.onHandleFeedBack(activity)
                    EventTracker.onEvent(activity, eventKey, "跳过验证弹框--点击联系客服")
                }
        } else {
            builder.setMessage(activity.getString(R.string.pay_paypal_retry_dialog_msg))
            builder.setPositiveButton(activity.getString(R.string.pay_gm_retry_dialog_ok)) { dialog, _ ->
                if (subscriptionUnsupported) {
                    ToastUtil.show(activity, "订阅暂不支持")
                } else {
                    // Retry re-enters the poll chain at once, without the verifyDelayMs wait, and
                    // marks retrying so a second timeout is not reported again.
                    payInProgress = true//开启轮训验单
                    pollingActive = true
                    // 重试验单支付，依然验单失败时，不再上报失败订单
                    retrying = true
                    //重试验单支付，显示Loading
                    loadingDialog?.show()
                    pollStartTime = System.currentTimeMillis()
                    //点击重试---继续验单逻辑
                    pollVerifyResult(activity, order)
                }

                EventTracker.onEvent(activity, eventKey, "重试弹框--点击重试")
            }.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_cancel)) { dialog, _ ->
                payListener?.onVerifyOrderFail(
                    order.v3OrderId, order.payPalOrderId, activity.getString(R.string.pay_gm_verify_order_fail)
                )

                EventTracker.onEvent(activity, eventKey, "重试弹框--点击取消")
            }.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu)) { dialog, which ->
                //反馈客服
                PayManager2.getPayEventHandle()?.onHandleFeedBack(activity)
                EventTracker.onEvent(activity, eventKey, "重试弹框--点击联系客服")
            }
        }

        // Not cancelable, so the dialog closes only through one of its buttons.
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * 支付、轮训状态重置
     */
    private fun resetState() {
        pollCount = 0
        payInProgress = false
        pollingActive = false
        // The loading dialog is created only in onResume, so before the first resume loadingDialog
        // is null and nothing is dismissed.
        if (!activity.isFinishing && loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        retrying = false
        resetState()
        // Drops any queued start or next-check post, so no new check begins from the handler after
        // the page is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume(owner: LifecycleOwner) {
        LogUtil.e(logTag, "PayPal支付：onResume")
        // For example, the user returns from the PayPal page with payInProgress true and
        // pollingActive false, so polling is scheduled. A later onResume while it runs sees
        // pollingActive true and is skipped.
        if (payInProgress && !pollingActive && pendingOrder.payPalOrderId.isNotEmpty() && pendingOrder.v3OrderId.isNotEmpty()) {

            pollStartTime = System.currentTimeMillis()
            pollingActive = true
            
            // Created once and reused for later resumes and for the retry button.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(activity)
                loadingDialog!!.setCancelable(false)
                loadingDialog!!.setLoadingTip("PayPal校验有延迟，请耐心等候~")
            }
            if (!activity.isFinishing && loadingDialog?.isShowing == false) {
                loadingDialog?.show()
            }
            // Waits verifyDelayMs, 2000 ms by default, before the first check.
            handler.postDelayed({
                //延迟后开始轮询验单
                startPolling()
            }, verifyDelayMs)
        }
    }

    /**
     * 开始轮询验单
     */
    private fun startPolling() {
        LogUtil.e(logTag, "PayPal订单创建成功,支付完成。延迟${verifyDelayMs}ms，轮训开始~~~")
        //验单
        pollVerifyResult(activity, pendingOrder)
    }

    /**
     * Callbacks to the caller; this helper calls onCreateOrderSuccess, getPayPalH5PayUrl,
     * onCreateOrderFail, onPaySuccess and onVerifyOrderFail.
     */
    interface PayPalPayListener {
        /**
         * 支付取消回调
         */
        fun onPayCancel()

        /**
         * 支付失败回调
         */
        fun onPayPalFail(v3OrderId: String, payPalOrderId: String)

        /**
         * PayPal支付验单成功回调
         */
        fun onPaySuccess(v3OrderId: String, payPalOrderId: String)

        /**
         * 验单失败回调
         */
        fun onVerifyOrderFail(v3OrderId: String, payPalOrderId: String, msg: String)

        /**
         * 服务端生成订单成功回调
         */
        fun onCreateOrderSuccess(v3OrderId: String, payPalOrderId: String)

        /**
         * 拉起PayPal下单页面H5地址获取
         */
        fun getPayPalH5PayUrl(url: String)

        /**
         * 服务端生成订单失败回调
         */
        fun onCreateOrderFail(msg: String)
    }

}
