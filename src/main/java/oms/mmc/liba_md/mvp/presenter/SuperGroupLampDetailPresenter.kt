/*
 * Drives a group-lamp detail screen for a GroupLampView by loading detail data for a pack id,
 * running looping decorative animations, ticking two minute-by-minute countdowns and handling lamp
 * purchases. payLamp builds one product and one QiFuLampOrder per lamp id, keeps the orders in
 * this presenter and hands the pay parameters to the click handler. The payment result later
 * reaches onActivityResult, which sends those stored orders in a create-or-renew request and then
 * closes the activity. A coupon fetched after a successful payment is kept in state, and isCanBack
 * shows it once on back.
 */
package oms.mmc.liba_md.mvp.presenter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.PayManager2
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.model.CouponModel
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.utils.HttpErrorUtil

import app.lamp2.GroupLampView
import app.lamp3.GongxiaoDialog
import app.http.callback.JsonCallback
import app.http.callback.StringCallback
import app.http3.ApiResponse

import kotlinx.coroutines.delay

import oms.mmc.centerservice.manage.CouponAllManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.widget.dialog.LJCouponDialog
import oms.mmc.fortunetelling.baselibrary.base.SuperSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_md.LampConfig
import oms.mmc.liba_md.R
import oms.mmc.liba_md.model.GroupDetailPayBean
import oms.mmc.liba_md.model.GroupLampDetailBean
import oms.mmc.liba_md.model.GroupLampDetailData
import oms.mmc.liba_md.model.QiFuLampOrder
import oms.mmc.liba_md.util.EventTracker
import oms.mmc.liba_md.util.LampRequests
import oms.mmc.liba_md.util.MDPayManager

class SuperGroupLampDetailPresenter : SuperSuperPresenter<GroupLampView>() {

    private var payBean: GroupDetailPayBean? = null

    /**
     * Each flag lets its countdown loop start at most once per presenter, because nothing here
     * resets it.
     */
    private var downCountStarted = false
    private var godCountStarted = false

    /**
     * Filled asynchronously after a successful payment. While it is non-null, isCanBack shows it
     * and then clears it.
     */
    private var coupon: CouponModel? = null

    /**
     * Holds the orders from the latest payLamp call. onActivityResult serializes them, so a
     * payment result is paired with whatever payLamp built last.
     */
    private val orders = ArrayList<QiFuLampOrder>()


    /**
     * Turns the view once every 3500 ms at constant speed and restarts at 0° forever. The
     * presenter keeps no reference to the animator, so nothing here cancels it.
     */
    @SuppressLint("WrongConstant")
    fun doLightAnim(animView: View) {
        //点灯
        val rotaAnim = ObjectAnimator.ofFloat(animView, View.ROTATION, 0.0f, 360.0f)
        rotaAnim.duration = 3500L
        rotaAnim.interpolator = LinearInterpolator()
        rotaAnim.repeatMode = ObjectAnimator.RESTART
        rotaAnim.repeatCount = ObjectAnimator.INFINITE
        rotaAnim.start()
    }

    /**
     * Moves the view up 25 px, back, down 25 px and back over 5 s with easing, forever. The random
     * start delay of 0 to under 3000 ms keeps several views from moving in step.
     */
    @SuppressLint("WrongConstant")
    fun doResAnim(animView: View) {
        //同灯资源飘动动画
        val rotaAnim = ObjectAnimator.ofFloat(animView, View.TRANSLATION_Y, 0.0f, -25.0f, 0.0f, 25.0f, 0.0f)
        rotaAnim.duration = 5000L
        rotaAnim.repeatMode = ObjectAnimator.RESTART
        rotaAnim.repeatCount = ObjectAnimator.INFINITE
        rotaAnim.interpolator = AccelerateDecelerateInterpolator()
        rotaAnim.startDelay = (3000L * Math.random()).toLong()
        rotaAnim.start()
    }

    /**
     * Returns false only when a coupon is pending: it shows the coupon in a dialog if the activity
     * is still attached, then clears it, so the next call returns true. With no coupon it returns
     * true.
     */
    fun isCanBack(): Boolean {
        coupon?.let {
            mActivity?.let { activity ->
                LJCouponDialog(activity, it).showNow()
            }
            coupon = null
            return false
        }
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result handling runs in a UI coroutine and is skipped when the activity is already gone.
        doUILaunch({
            val activity = mActivity ?: return@doUILaunch
            MDPayManager.handlePayResult(requestCode, resultCode, data, object : MDPayManager.PayResultListener {
                override fun onFail() {

                }

                override fun onSuccess(orderId: String?, recordString: String?) {

                    // Only acts when payLamp filled orders in this presenter. A failure, or a
                    // success with no orders, does nothing.
                    if(orders.isNotEmpty()) {
                        // The coupon arrives through the callback whenever the fetch completes,
                        // independently of the order request below.
                        CouponAllManage.getVipFirstPrize(2) {
                            coupon = it
                        }

                        // The whole orders list becomes one JSON string, which is sent as the app
                        // order id.
                        val appOrderId = JsonUtils.toJson(orders)
                        mView?.showLoading()

                        // An empty or unparsable record string gives a null model, and that null
                        // is still passed to paySuccess.
                        val model: PayOrderModel? = if (recordString.isNullOrEmpty()) null else {
                            try {
                                Gson().fromJson<PayOrderModel>(recordString, object : TypeToken<PayOrderModel>(){}.type)
                            } catch (e: Exception) {
                               null
                            }
                        }


                        LampRequests.createOrenewLamp(orderId, appOrderId, object : StringCallback() {
                            override fun onSuccess(response: ApiResponse<String>) {
                                R.string.md_buy_success.showToastExt()
                                LampConfig.getInstance().mdClickHandler.paySuccess(activity, model)
                            }

                            // onFinish runs after success or failure. Hiding the loading state,
                            // the update broadcast, opening the lamp list and finishing the
                            // activity therefore happen either way, while only the toast and
                            // paySuccess need success.
                            override fun onFinish() {
                                super.onFinish()
                                mView?.hideLoading()
                                activity.sendBroadcast(Intent("qifumingdeng_update"))
                                //跳转到供奉列表页面
                                LampConfig.getInstance().goToMingDeng(activity, "", 1)
                                activity.finish()
                            }
                        })

                    }
                }
            })
        })
    }

    fun payLamp(detailPayLampData: GroupDetailPayBean) {
        doUILaunch({
            val activity = mActivity ?: return@doUILaunch
            val productList = ArrayList<PayParams.Products>()
            // Clearing first keeps orders limited to this purchase.
            orders.clear()
            var listId = ""
            detailPayLampData.lampId.forEachIndexed { _, lampId ->
                listId = "MD" + PayManager2.getNeedTime(System.currentTimeMillis()) + (Math.random() * 10000).toLong()
                val apiProduct = PayParams.Products()
                apiProduct.id = detailPayLampData.groupLampDetailPay.pay_point_id
                val params = JsonObject()

                val qiFuLampOrder = QiFuLampOrder().apply {
                    // A non-numeric lamp id leaves lamp_id at its default, while the product
                    // parameter below still carries the raw string.
                    lampId.toIntOrNull()?.let { lamp_id = it }
                    list_id = listId
                    buy_time = detailPayLampData.groupLampDetailPay.validity
                    type = "create"
                }
                orders.add(qiFuLampOrder)


                params.addProperty("_duration", detailPayLampData.groupLampDetailPay.validity)
                params.addProperty("list_id", listId)
                params.addProperty("lamp_id", lampId)
                params.addProperty("type", "create")
                apiProduct.parameters = params //可选参数

                productList.add(apiProduct)
            }

            // After the loop, listId holds the id of the last lamp, so the record uses that id.
            // With an empty lampId list it stays "".
            val record = RecordModel()
            record.id = listId

            val payParams = PayParams.genPayParams(activity, LampConfig.getInstance().appidV3, "mingdeng", "unique", record, productList)
            val coupon = detailPayLampData.groupLampDetailPay.usable_coupon_id
            // The coupon rule is set only when an id is present, but coupon selection is enabled
            // either way.
            if (!coupon.isNullOrEmpty()) payParams.setCouponRule(detailPayLampData.groupLampDetailPay.usable_coupon_id)
            payParams.couponAppId = "4"
            payParams.isUseCoupon = true//有优惠券可选择

            // The amount is overridden only when the price string parses. For example, "9.9"
            // becomes 9.9f, while "abc" or null keeps whatever amount genPayParams produced.
            if (LoginManage.isVip()) {
                payParams.subject = detailPayLampData.groupLampDetailPay.vip_buy_desc
                detailPayLampData.groupLampDetailPay.vip_price?.let {
                    it.toFloatOrNull()?.let { amount -> payParams.setCustomAmount(amount) }
                }
            } else {
                payParams.subject = detailPayLampData.groupLampDetailPay.buy_desc
                detailPayLampData.groupLampDetailPay.price?.let {
                    it.toFloatOrNull()?.let { amount -> payParams.setCustomAmount(amount) }
                }
            }

            payBean = detailPayLampData
            LampConfig.getInstance().mdClickHandler.pay(activity, payParams)
        })
    }

    /**
     * The view gets one result per request: the data on success, or null with either the server
     * message or a fallback string when the body or data is missing. On error it gets null with
     * the parsed error message. Loading is hidden in onFinish in every case.
     */
    fun requestGroupLampDetail(packId: String) {
        LampRequests.requestGroupLampDetail(packId, object : JsonCallback<GroupLampDetailBean>() {
            override fun onSuccess(response: ApiResponse<GroupLampDetailBean>?) {
                if (response != null && response.body() != null && response.body().data != null) {
                    mView?.requestLampDetailFinish(response.body().data)
                    return
                }
                val s = response?.body()?.msg ?: getStringForResExt(R.string.dramevex_data_error)
                mView?.requestLampDetailFinish(null, s)
            }

            override fun onError(response: ApiResponse<GroupLampDetailBean>?) {
                super.onError(response)
                mView?.let {
                    val msg = HttpErrorUtil.getErrorInfo(response)?.msg
                    it.requestLampDetailFinish(null, msg)
                }
            }

            override fun onFinish() {
                super.onFinish()
                mView?.hideLoading()
            }
        })
    }


    /**
     * The dialog is shown and the event is tracked only when both the activity and the data exist.
     */
    fun showEffectDialog(data: GroupLampDetailData?) {
        val mActivity = mActivity
        if (mActivity != null && data != null) {
            val gd = GongxiaoDialog(mActivity)
            gd.setData(data.profile, data.desc, data.effect, data.target)
            gd.show()
            EventTracker.onEvent(
                "明灯_灯_功效：qfmd_lamp_detail_gongxiao",
                "功效弹窗")
        }
    }


    /**
     * Calls refreshDownCountTime with tick indexes 0 to 59 and the same endTime, one minute apart,
     * so refreshing stops after an hour. Because of the flag, later calls are ignored even after
     * the loop ends.
     */
    fun startDownCountTime(endTime: Long) {
        if (!downCountStarted) {
            downCountStarted = true
            doUILaunch({
                repeat(60) {
                    mView?.refreshDownCountTime(it, endTime)
                    delay(60 * 1000L)
                }
            })

        }
    }

    /**
     * Works the same way as startDownCountTime, with its own flag, and drives refreshGodCountTime.
     */
    fun startGodCountTime(endTime: Long) {
        if (!godCountStarted) {
            godCountStarted = true
            doUILaunch({
                repeat(60) {
                    mView?.refreshGodCountTime(it, endTime)
                    delay(60 * 1000L)
                }
            })
        }
    }
}
