/*
 * Creates the lamp on the server once payment has succeeded, using the PayLampData that
 * SuperLampDetailPresenter.payLamp stored before the payment began. On success it also requests a
 * coupon into presenter.couponModel and parses the order JSON. When the creation request finishes,
 * it hides loading, sends the update broadcast, navigates, opens WishActivity after a first
 * purchase and closes the activity.
 */
package oms.mmc.liba_md.mvp.presenter

import android.app.Activity
import android.content.Intent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.PayOrderModel

import app.http.callback.StringCallback
import app.http3.ApiResponse

import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_md.LampConfig
import oms.mmc.liba_md.R
import oms.mmc.liba_md.activity.WishActivity
import oms.mmc.liba_md.util.LampRequests
import oms.mmc.liba_md.util.MDPayManager

/**
 * 支付结果回调的处理类
 */
class PayCallbackHandler(private val presenter: SuperLampDetailPresenter, private val activity: Activity) :
    MDPayManager.PayResultListener {
    override fun onFail() {}
    
    override fun onSuccess(payId: String, orderJson: String?) {
        // The result is stored on the presenter, where isCanBack shows it once as a coupon dialog.
        oms.mmc.centerservice.manage.CouponAllManage.getVipFirstPrize(2) {
            presenter.couponModel = it
        }
        var data: PayOrderModel? = null
        // A null or empty orderJson, or one that fails to parse, leaves data null, and paySuccess
        // then receives null.
        if (!orderJson.isNullOrEmpty()) {
            try {
                data = Gson().fromJson(orderJson, object : TypeToken<PayOrderModel>() {}.type)
            } catch (e: Exception) {
            }
        }
        // If payLamp was never called on this presenter, payLampData is null and no lamp is
        // created; the coupon request above still runs.
        presenter.payLampData?.let { it ->
            presenter.mView?.showLoading(false)
            LampRequests.createLamp(payId, it.lampId, it.list_id, it.lampDetailPay.validity.toString(), it.isFirstBuy, object : StringCallback() {
                override fun onSuccess(response: ApiResponse<String>) {

                    R.string.md_buy_success.getStringForResExt().showToastExt()

                    LampConfig.instance.mdClickHandler.paySuccess(activity, data)
                }

                // These steps live in onFinish, unlike the toast and paySuccess in onSuccess.
                override fun onFinish() {
                    super.onFinish()

                    presenter.mView?.hideLoading()
                    val intent = Intent()
                    intent.action = "qifumingdeng_update"
                    activity.sendBroadcast(intent)
                    LampConfig.instance.goToMingDeng(activity, "", 1)
                    // The listId here is the one payLamp assigned or generated, so WishActivity
                    // works on the same record that createLamp used.
                    if (it.isFirstBuy) {
                        val wishIntent = Intent(activity, WishActivity::class.java)
                        wishIntent.putExtra("listId", it.list_id)
                        wishIntent.putExtra("needDaoLiang", true)
                        activity.startActivity(wishIntent)
                    }
                    // Comes last, after WishActivity has been started from this activity.
                    activity.finish()
                }
            })
        }
    }
}
