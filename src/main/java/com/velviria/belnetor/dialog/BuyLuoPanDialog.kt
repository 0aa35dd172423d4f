/*
 * Dialog that offers a paid compass purchase. When the buy button is tapped it sends the user
 * either to login or to PayActivity. initView creates a PayResultHandler bound to this dialog as
 * its PayCallback. goToPay builds PayParams with four product entries, turns them into JSON and
 * starts payment for a result.
 */
package com.velviria.belnetor.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.talvavan.pay.PayActivity
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.velviria.belnetor.R
import com.velviria.belnetor.util.PayResultHandler
import app.login.MsgHandler
import oms.mmc.fortunetelling.baselibrary.dialog.BaseFragmentDialog
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.util.LogUtil
import app.contract.PayCallback
import app.dramevex.FortunePayFragment

class BuyLuoPanDialog : BaseFragmentDialog(), PayCallback {

    private var luoPanHelper: PayResultHandler? = null

    override val dialogWidth: Int get() {
        // 300 dp converted to pixels, so the width scales with screen density.
        return 300f.dp2pxExt()
    }

    override val dialogHeight: Int get() {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override val dialogView: Int get() {
        return R.layout.dialog_buyluopan
    }

    override fun initData() {
    }

    override fun initListener(view: View) {
        // A single tap logs the pay event, starts payment and closes the dialog.
        view.findViewById<View>(R.id.buyBtn).dealClickExt {
            EventTagUtils.onEvent("罗盘付费：v1024_luopan_pay")
            goToPay()
            dismiss()

        }
        view.findViewById<View>(R.id.closeImg).dealClickExt {
            dismiss()

        }
    }

    override fun initView(view: View) {
        luoPanHelper = PayResultHandler(this)
    }

    override fun onPaySuccess(model: PayOrderModel) {
    }

    override fun onPayFail() {
    }

    fun goToPay() {
        // Logged-out users are sent to login and no order is built, so they must tap buy again
        // after signing in.
        if (!MsgHandler.getMsgHandler().isLogin) {
            MsgHandler.getMsgHandler().msgClick.goLogin(context)
            return
        }

        // Four comma-separated ids give four product entries. Each entry gets a biaopan_id equal
        // to its index, so the parameters read 0, 1, 2 and 3.
        var productIds = "100160060,100160060,100160060,100160060"
        val products = productIds.split(",".toRegex()).toTypedArray()
        val parameterList: MutableList<PayParams.Products> = java.util.ArrayList<PayParams.Products>()

        for (i in products.indices) {
            val product = PayParams.Products()
            product.setId(products[0])
            val jo = JsonObject()
            jo.addProperty("biaopan_id", i.toString())
            product.setParameters(jo)
            parameterList.add(product)
        }

        val params = PayParams.genPayParams(
            activity, FortunePayFragment.APP_ID_V3,
            "fengshui", "user", RecordModel(), parameterList
        )
        val b = Bundle()
        if (MsgHandler.getMsgHandler().isLogin) {
            params.setUserId(MsgHandler.getMsgHandler().userId)
        }
        // The product list is stored as a JSON string and then cleared, so the Bundle carries only
        // the string form.
        params.setProductString(JsonUtils.toJson(params.getProducts()))
        params.setProducts(null)
        b.putSerializable("com_velviria_pay_intent_params", params)
        val intent = Intent(activity, PayActivity::class.java)
        intent.putExtras(b)
        try {
            // The result comes back to the hosting activity under request code 567. A null
            // activity skips the launch, and a failure to start is only logged.
            activity?.startActivityForResult(intent, 567)
        } catch (e: Exception) {
            LogUtil.e("PayParams", "开启支付Activity失败", e)
        }
    }
}
