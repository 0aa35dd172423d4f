/*
 * Sells compass dial skins. A tap on the buy button sends a user who is not logged in to the login
 * screen. Otherwise it builds a four-product order and starts the payment screen with request code
 * 567. The result comes back through onActivityResult, which passes it to the payment result
 * handler with this activity as the PayCallback. On success every skin index is stored as
 * unlocked, and the activity finishes with RESULT_OK and a payStatus extra; on failure the screen
 * stays open.
 */
package com.velviria.belnetor.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvavan.pay.PayActivity
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.PayParams.Products
import com.talvavan.pay.model.RecordModel
import com.velviria.belnetor.R
import com.talvavan.pay.http.JsonUtils as JsonUtil
import com.google.gson.JsonObject
import com.talvavan.pay.PayResultCallback as PayCallback
import com.talvavan.pay.PayManager2 as PayResultHandler
import wishbase.BaseWishActivity as BaseActivity
import app.dramevex.FortunePayFragment
import app.login.MsgHandler as DramevexUser
import java.util.ArrayList
import oms.mmc.util.L as AppDebugFlags
import oms.mmc.util.MmkvStore as PrefsUtil

class LuoPanBuyActivity : BaseActivity(), View.OnClickListener, PayCallback {
    /**
     * Turns the product list into a JSON string and then clears the list, so the serialized params
     * carry products only as that string. A null payParams throws IllegalArgumentException, and if
     * the payment screen fails to start, the error is only logged.
     */
    fun goToPay(activity: Activity, payParams: PayParams?) {
        require(payParams != null) { "payParams 不能为null" }
        val bundle = Bundle()
        // The user id is attached only when the user is logged in.
        if (DramevexUser.getMsgHandler().isLogin) {
            payParams.setUserId(DramevexUser.getMsgHandler().userId)
        }
        val productJson: String = JsonUtil.toJson(payParams.getProducts())
        payParams.setProductString(productJson)
        payParams.setProducts(null)
        bundle.putSerializable("com_velviria_pay_intent_params", payParams)
        val intent = Intent(activity, PayActivity::class.java)
        intent.putExtras(bundle)
        try {
            activity.startActivityForResult(intent, 567)
        } catch (e: Exception) {
            AppDebugFlags.e("PayParams", "开启支付Activity失败", e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result, including the 567 request started by goToPay, and passes this
        // activity as the callback for the outcome.
        PayResultHandler.handlePayResult(requestCode, resultCode, data, this)
    }

    override fun onClick(view: View?) {
        if (view == findViewById<TextView>(R.id.AlcBuyLuopan)) {
            if (!DramevexUser.getMsgHandler().isLogin) {
                DramevexUser.getMsgHandler().msgClick.goLogin(this)
                return
            }
            val products = ArrayList<Products>()
            // The four comma-separated entries give four products, and each one gets a biaopan_id
            // equal to its loop index: 0, 1, 2 and 3.
            val priceId = "100160060,100160060,100160060,100160060"
            val prices = priceId.split(",".toRegex()).toTypedArray()
            for (i in prices.indices) {
                val product = Products()
                product.setId(prices[0])
                val parameters = JsonObject()
                parameters.addProperty("biaopan_id", i.toString())
                product.setParameters(parameters)
                products.add(product)
            }
            val payParams = PayParams.genPayParams(
                activity,
                FortunePayFragment.APP_ID_V3,
                "fengshui", "user",
                RecordModel(),
                products
            )
            goToPay(activity, payParams)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_luo_pan_buy)

        findViewById<TextView>(R.id.AlcBuyLuopan)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.alcLuopanOne)?.setOnClickListener(this)

        // In "￥8.8立即购买", span 0 to 1 sets the currency sign to 12dp, and span 1 to 4 makes "8.8"
        // bold.
        val price = "￥8.8立即购买"
        val start: Spanned = SpannableStringBuilder(price).apply {
            setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        findViewById<TextView>(R.id.AlcBuyLuopan)?.text = start
    }

    override fun initTitle(titleView: TextView?) {
        super.initTitle(titleView)
        titleView?.text = "罗盘"
    }

    override fun onPaySuccess(orderResultModel: PayOrderModel?) {
        // The stored array holds the same indices 0 to 3 that were sent as biaopan_id, which marks
        // all four skins as unlocked.
        PrefsUtil.put(
            this,
            "key_unlock_compass_skin_status",
            "[\"0\",\"1\",\"2\",\"3\"]"
        )
        val intent = Intent()
        intent.putExtra("payStatus", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onPayFail(errorResultModel: PayOrderModel?) {}
}
