/*
 * Drives the lamp detail screen: view animations, loading lamp details, building payment
 * parameters and routing activity results. payLamp stores payLampData before handing off to the
 * pay flow. onActivityResult later passes each result to MDPayManager with a PayCallbackHandler,
 * which reads payLampData and may fill couponModel. isCanBack consumes couponModel once. Two flags
 * keep each countdown loop from starting twice.
 */
package oms.mmc.liba_md.mvp.presenter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.google.gson.JsonObject
import com.talvavan.pay.PayManager2
import com.talvavan.pay.model.CouponModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.utils.HttpErrorUtil

import app.http.callback.JsonCallback
import app.http3.ApiResponse
import app.lamp2.LampListView
import app.lamp3.GongxiaoDialog
import app.lamp3.LampEventDialog

import kotlinx.coroutines.delay

import image.ImageLoadCallback
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.widget.dialog.LJCouponDialog
import oms.mmc.fortunetelling.baselibrary.base.SuperSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_md.LampConfig
import oms.mmc.liba_md.R
import oms.mmc.liba_md.activity.WishActivity
import oms.mmc.liba_md.model.LampDetailBean
import oms.mmc.liba_md.model.LampDetailData
import oms.mmc.liba_md.model.PayLampData
import oms.mmc.liba_md.util.EventTracker
import oms.mmc.liba_md.util.LampRequests
import oms.mmc.liba_md.util.MDPayManager

@Suppress("NAME_SHADOWING")
class SuperLampDetailPresenter : SuperSuperPresenter<LampListView>() {

    /**
     * Written by payLamp just before payment starts and read by PayCallbackHandler to create the
     * lamp; nothing here clears it afterwards.
     */
    var payLampData: PayLampData? = null

    /**
     * Once true, later calls to startGodCountTime are ignored; nothing in this class sets it back
     * to false.
     */
    var isGodCountRunning: Boolean = false

    /**
     * Works the same way as isGodCountRunning, but guards startDownCountTime.
     */
    var isDownCountRunning: Boolean = false

    /**
     * Filled by PayCallbackHandler after a successful payment; isCanBack shows it at most once and
     * then sets it back to null.
     */
    var couponModel: CouponModel? = null

    /**
     * One full turn every 3.5 s at constant speed, repeating forever; no reference to the animator
     * is kept, so this class cannot stop it.
     */
    @SuppressLint("WrongConstant")
    fun doLightAnim(animView: View) {
        ObjectAnimator.ofFloat(animView, View.ROTATION, 0f, 360f).apply {
            duration = 3500
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    /**
     * Bobs the view up and down by 25 px. The random duration (2000 to 12000 ms) and start delay
     * (0 to 2000 ms) keep several views out of step; for example, a random value of 0.3 gives a
     * 5000 ms cycle.
     */
    @SuppressLint("WrongConstant")
    fun doResAnim(animView: View) {
        ObjectAnimator.ofFloat(animView, View.TRANSLATION_Y, 0f, -25f, 0f, 25f, 0f).apply {
            duration = 2000 + (10000 * Math.random()).toLong()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            startDelay = (2000 * Math.random()).toLong()
            start()
        }
    }

    /**
     * Request code 100 is matched in onActivityResult, which refreshes the view when the wish
     * screen returns OK with data.
     */
    fun goToWish(lampId: String, listId: String) {
        mActivity?.let {
            val intent = Intent(it, WishActivity::class.java)
            intent.putExtra("listId", listId)
            it.startActivityForResult(intent, 100)
        }
    }

    /**
     * The first back press after a coupon has arrived shows the coupon dialog, clears it and
     * returns false, so the next press returns true.
     */
    fun isCanBack(): Boolean {
        couponModel?.let { it ->
            mActivity?.let { activity ->
                LJCouponDialog(activity, it).showNow()
            }
            couponModel = null
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, goes to MDPayManager with a new
        // PayCallbackHandler; the wish-screen refresh check follows it.
        doUILaunch({
            mActivity?.let {
                MDPayManager.handlePayResult(
                    requestCode,
                    resultCode,
                    data,
                    PayCallbackHandler(this@SuperLampDetailPresenter, it)
                )
                if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
                    mView?.refreshData()
                }
            }
        })
    }

    fun payLamp(payLampData: PayLampData) {
        val data = payLampData
        doUILaunch({
            mActivity?.let { activity ->
                val payParams = PayParams.Products().apply {
                    id = data.lampDetailPay.pay_point_id
                    parameters = JsonObject().apply {
                        // A candidate id made of "MD", a time string and a random number from 0 to
                        // 9999 is built on every call but kept only when data.list_id is null.
                        // Writing it back into data makes the record model and the later
                        // createLamp use the same id.
                        var listId = "MD${PayManager2.getNeedTime(System.currentTimeMillis())}${(10000 * Math.random()).toLong()}"
                        listId = data.list_id ?: listId
                        data.list_id = listId
                        addProperty("_duration", data.lampDetailPay.validity)
                        addProperty("list_id", data.list_id)
                        addProperty("lamp_id", data.lampId)
                        // A first purchase creates the lamp; any other purchase updates an
                        // existing one.
                        addProperty("type", if (data.isFirstBuy) "create" else "update")
                    }
                }
                val recordModel = RecordModel().apply {
                    id = data.list_id
                }
                val csuPayParams = PayParams.genPayParams(
                    activity,
                    LampConfig.instance.getAppidV3(),
                    "mingdeng",
                    "unique",
                    recordModel,
                    listOf(payParams)
                )
                // A coupon rule is set only when the server supplied usable_coupon_id.
                if (!data.lampDetailPay.usable_coupon_id.isNullOrEmpty()) {
                    csuPayParams.setCouponRule(data.lampDetailPay.usable_coupon_id)
                }
                csuPayParams.setCouponAppId("4")
                csuPayParams.setUseCoupon(true)
                // VIP users get the VIP subject and price. A price string that does not parse as a
                // float, such as "abc", leaves the custom amount unset, while "19.9" sets it to
                // 19.9.
                if (LoginManage.isVip()) {
                    csuPayParams.setSubject(data.lampDetailPay.vip_buy_desc)
                    data.lampDetailPay.vip_price?.let {
                        it.toFloatOrNull()?.let {
                            csuPayParams.setCustomAmount(it)
                        }
                    }
                } else {
                    csuPayParams.setSubject(data.lampDetailPay.buy_desc)
                    data.lampDetailPay.price?.let {
                        it.toFloatOrNull()?.let {
                            csuPayParams.setCustomAmount(it)
                        }
                    }
                }
                // Has to be set before pay is called so PayCallbackHandler finds the data when the
                // result comes back.
                this@SuperLampDetailPresenter.payLampData = data
                LampConfig.instance.mdClickHandler
                    .pay(activity, csuPayParams)
            }
        })
    }

    /**
     * 请求网络图片
     */
    fun requestImageData(mLampList: ArrayList<LampDetailData>) {
        mActivity?.let { activity ->
            doUILaunch({
                // Each image load is started in turn; both callbacks are empty, so no bitmap is
                // kept here.
                for (data in mLampList) {
                    ImageLoader2.getInstance()
                        .loadImageToBitmap(activity, data.image, object : ImageLoadCallback {
                            override fun onSuccess(bitmap: Bitmap?) {}
                            override fun onFail() {}

                        })
                }
            })
        }
    }

    /**
     * 获取灯详情
     */
    fun requestLampDetail(lampId: String, listId: String?) {
        LampRequests.requestLampDetail(lampId, listId, object : JsonCallback<LampDetailBean>() {
            override fun onSuccess(response: ApiResponse<LampDetailBean>?) {
                // A response with no data counts as a failure: the view gets null and the server
                // message, or a fallback string when there is none.
                val data = response?.body()?.data
                if (data != null) {
                    mView?.requestLampDetailFinish(data)
                } else {
                    mView?.requestLampDetailFinish(
                        null,
                        response?.body()?.msg ?: R.string.dramevex_data_error.getStringForResExt()
                    )
                }
            }

            override fun onError(response: ApiResponse<LampDetailBean>?) {
                super.onError(response)
                mView?.requestLampDetailFinish(null, HttpErrorUtil.getErrorInfo(response)?.msg)
            }

            // Loading is hidden here on both success and error, although this method never shows
            // it.
            override fun onFinish() {
                super.onFinish()
                mView?.hideLoading()
            }
        })
    }

    fun showEffectDialog(lampDetailData: LampDetailData) {
        mActivity?.let { it ->
            GongxiaoDialog(it)
                .apply {
                    setData(
                        lampDetailData.profile,
                        lampDetailData.desc,
                        lampDetailData.effect,
                        lampDetailData.target
                    )
                }.show()
            // The event is logged only when an activity exists, right after the dialog is shown.
            EventTracker.onEvent("明灯_灯_功效：qfmd_lamp_detail_gongxiao", "点击：${lampDetailData.name}功效弹窗")
        }
    }

    fun showWishDialog(lampDetailData: LampDetailData) {
        mActivity?.let {
            LampEventDialog(it, lampDetailData).show()
        }
    }

    /**
     * Six frames at 120 ms each give a 720 ms loop that repeats until stopped, because isOneShot
     * is false.
     */
    fun startCandleAnim(playImageView: ImageView) {
        val candleDrawable = AnimationDrawable()
        candleDrawable.addFrame(R.drawable.lj_md_lz_1.getDrawableForResExt(), 120)
        candleDrawable.addFrame(R.drawable.lj_md_lz_2.getDrawableForResExt(), 120)
        candleDrawable.addFrame(R.drawable.lj_md_lz_3.getDrawableForResExt(), 120)
        candleDrawable.addFrame(R.drawable.lj_md_lz_4.getDrawableForResExt(), 120)
        candleDrawable.addFrame(R.drawable.lj_md_lz_5.getDrawableForResExt(), 120)
        candleDrawable.addFrame(R.drawable.lj_md_lz_6.getDrawableForResExt(), 120)
        candleDrawable.isOneShot = false
        playImageView.setImageDrawable(candleDrawable)
        candleDrawable.start()
    }

    fun startDownCountTime(endTime: Long) {
        if (!isDownCountRunning) {
            isDownCountRunning = true
            doUILaunch({
                // Calls the view once a minute with indices 0 to 59, so it refreshes for about one
                // hour and then stops; endTime is passed unchanged on every call.
                for (i in 0 until 60) {
                    mView?.refreshDownCountTime(i, endTime)
                    delay((60 * 1000).toLong())
                }
            })
        }
    }

    fun startGodCountTime(endTime: Long) {
        if (!isGodCountRunning) {
            isGodCountRunning = true
            doUILaunch({
                // Works the same way as the loop in startDownCountTime, but calls
                // refreshGodCountTime.
                for (i in 0 until 60) {
                    mView?.refreshGodCountTime(i, endTime)
                    delay((60 * 1000).toLong())
                }
            })
        }
    }

}
