/*
 * Shows a centered popup that loads purchasable products for a user, lets one be chosen, and
 * starts a WeChat or Alipay payment for it. onCreate installs the adapter and the click and retry
 * handlers, then calls loadData, which goes through requestProducts and ProductCallback to fill
 * the title, tips and list. The adapter holds the current selection; the pay buttons read it and
 * hand it to pay, which builds the payment parameters and reports the outcome through payCallback.
 * Every product request carries DIALOG_TAG so that onDismiss can cancel it.
 */
package oms.mmc.lib_im.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding4.LiveProductItemBinding
import app.callback4.ResultListener
import app.http.callback.JsonCallback
import app.http3.ApiResponse
import app.dramevex.FortunePayFragment
import app.login.MsgHandler
import com.google.gson.JsonObject
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.singlepay.MMCV3Pay
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.liba_power.ai.holder.ReportViewHolder
import kotlin.collections.listOf
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.manage.pay.PayManager
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.fortunetelling.baselibrary.adapter.BaseBindingAdapter
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflaterExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMCallPayBean
import oms.mmc.lib_im.bean.IMCallPayData
import decoration.SpacingDecoration as SpaceItemDecoration

/**
 * 用户购买弹窗
 */
class UserCallPayDialog(
    context: Context,
    private val userId: String,
    private val type: Int,
    private val roomId: String? = null,
    private val payCallback: (success: Boolean) -> Unit
) : CenterPopupView(context) {

    /**
     * The request and its cancellation in onDismiss must use this same tag, or a pending request
     * would outlive the dialog.
     */
    private val DIALOG_TAG = "requestUserCallPayProductV2"

    /**
     * Shows the loading state first, then switches to content or to the error message when the
     * callback arrives. For TYPE_CALL the title is title_add as is; for other types the text
     * between '@' marks in title is highlighted.
     */
    private fun loadData() {
        val baseLoadView = findViewById<BaseLoadView>(R.id.vBaseLoadView)
        baseLoadView.showLoading()
        requestProducts { bean, erMsg ->
            if (bean != null) {
                baseLoadView.showContent()
                when (type) {
                    TYPE_CALL -> findViewById<AppCompatTextView>(R.id.vATvTitle)?.text = bean.title_add
                    else -> {
                        // Example: title "Pay @10 coins@ now" splits into ["Pay ", "10 coins", "
                        // now"]; item 1 is "10 coins", and splitting it again and taking item 0
                        // keeps "10 coins". The shown text drops every '@', giving "Pay 10 coins
                        // now" with "10 coins" in red.
                        val split = bean.title?.split("@").getListItemExt(1)?.split("@").getListItemExt(0)
                        findViewById<AppCompatTextView>(R.id.vATvTitle)?.setColorTextClickExt(
                            bean.title?.replace(
                                "@",
                                ""
                            ) ?: "", split ?: "", Color.parseColor("#FF5E5E")
                        )
                    }
                }
                findViewById<AppCompatTextView>(R.id.vATvTip)?.text = bean.desc
                findViewById<AppCompatTextView>(R.id.vATvEndTips)?.text = bean.remarks.listJointToStringExt("\n")
                val adapter: ProductsAdapter? = (findViewById<RecyclerView>(R.id.vRvPay)?.adapter) as? ProductsAdapter
                // A null list is passed as an empty one. With an empty list, reset picks nothing
                // new, so any earlier selection stays.
                adapter?.reset(bean.list ?: arrayListOf(), bean.default_product)
            } else {
                baseLoadView.showError(erMsg)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.im_dialog_user_call_pay
    }

    // 初始化列表、点击事件并加载商品
    override fun onCreate() {
        super.onCreate()
        // The adapter must be set here, before loadData, because loadData finds it by a safe cast
        // and skips filling the list if it is missing.
        val vTRPay = findViewById<RecyclerView>(R.id.vRvPay)
        vTRPay?.addItemDecoration(SpaceItemDecoration().setSizeDp(7f, 7f))
        vTRPay?.adapter = ProductsAdapter()
        // payCallback gets false only after the dismiss finishes, since it runs inside
        // dismissWith.
        findViewById<View>(R.id.vAIvClose).doubleClickExt {
            dismissWith {
                payCallback.invoke(false)
            }
        }
        findViewById<View>(R.id.vATvWechat).doubleClickExt {
            // Before products load the selection is null; pay answers that with a toast instead of
            // paying.
            pay(MMCV3Pay.PayWay.WEIXIN, (vTRPay?.adapter as? ProductsAdapter)?.getSelectProduct())
        }
        findViewById<View>(R.id.vATvAlipay).doubleClickExt {
            pay(MMCV3Pay.PayWay.ALIPAY, (vTRPay?.adapter as? ProductsAdapter)?.getSelectProduct())
        }
        // Both the error click and the retry click reload the products the same way.
        findViewById<BaseLoadView>(R.id.vBaseLoadView)?.setClickErrorOrRetryListener({ loadData() }, { loadData() })
        loadData()
    }

    // 取消商品请求
    override fun onDismiss() {
        super.onDismiss()
        // Cancelling here stops a late response from updating views of a dismissed dialog.
        PlusNetManager.cancelRequestForTag(DIALOG_TAG)
    }

    override fun getPopupWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Touching outside and pressing back are both disabled, so the dialog closes only through the
     * close button or a successful payment.
     */
    override fun showNow() {
        XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(this).show()
    }


    // 商品
    inner class ProductsAdapter : BaseBindingAdapter<IMCallPayData, LiveProductItemBinding>() {
        /**
         * Stays null until reset picks a product; it is what the pay buttons pay for.
         */
        private var selectedProduct: IMCallPayData? = null

        fun getSelectProduct(): IMCallPayData? {
            return selectedProduct
        }

        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): LiveProductItemBinding {
            return LiveProductItemBinding.inflate(parent.layoutInflaterExt, parent, false)
        }

        /**
         * Picks the selection in order: the item whose id equals defaultProductId, else the second
         * item when type is TYPE_CALL and there are at least two items, else the first item.
         * Example: three items with no default select the second for type 2 and the first for type
         * 1.
         */
        fun reset(dataList: List<IMCallPayData>, defaultProductId: String?) {
            for (data in dataList) {
                if (defaultProductId != null && defaultProductId == data.id) {
                    selectedProduct = data
                    resetNotify(dataList)
                    return
                }
            }
            if (dataList.size >= 2 && type == TYPE_CALL) {
                selectedProduct = dataList[1]
                resetNotify(dataList)
                return
            }
            if (dataList.isNotEmpty()) {
                selectedProduct = dataList[0]
            }
            resetNotify(dataList)
        }

        override fun onBindViewHolder(holder: ReportViewHolder, binding: LiveProductItemBinding, data: IMCallPayData) {
            // Rows are compared by product_id, while reset matches the default against id.
            val isSelected = selectedProduct?.product_id == data.product_id
            binding.tvProduct.text = data.name
            binding.tvProductDesc.text = data.description
            binding.ivSelectIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
            binding.vClProduct.isSelected = isSelected // 设置选中状态
            // Tapping the selected row does nothing; otherwise every row is rebound so the old row
            // loses its highlight and the new one gains it.
            binding.root.doubleClickExt {
                if (isSelected) {
                    return@doubleClickExt
                }
                selectedProduct = data
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }

    fun requestProducts(callback: (bean: IMCallPayBean?, erMsg: String?) -> Unit) {
        PlusNetManager.requestUserCallPayProductV2(DIALOG_TAG, type, userId, ProductCallback(callback))
    }

    fun pay(wayEnum: MMCV3Pay.PayWay, productData: IMCallPayData?) {
        // The product check runs before the login check; a user who is not logged in is sent to
        // login and no payment starts.
        if (productData?.product_id.isNullOrEmpty()) {
            showToastExt(R.string.im_live_pay_product_no_picker)
            return
        }
        if (!LoginManage.isLogin()) {
            MsgHandler.getMsgHandler()?.msgClick?.goOldLogin(context)
            return
        }
        val products = PayParams.Products()
        products.id = productData?.product_id
        val parameters = JsonObject()
        // The amount goes both into the product parameters as "_amount" and, if it parses as a
        // float, into customAmount. Example: "9.9" sets both; "abc" sets only "_amount".
        productData?.amount?.let {
            parameters.addProperty("_amount", it)
        }
        products.parameters = parameters
        val model = RecordModel()
        val payParams = PayParams.genPayParams(
            context,
            FortunePayFragment.APP_ID_V3,
            PayConstants.ModuleNames.MODULE_LIANXIAN,
            "user",
            model,
            listOf(products)
        )

        val json = JsonObject()
        // extendInfo is always a JSON object string; without a roomId it is an empty object.
        roomId?.let {
            json.addProperty("roomId", roomId)
        }
        productData?.amount?.toFloatOrNull()?.let {
            payParams.customAmount = it
        }
        payParams.extendInfo = json.toString()

        // If the context is not an Activity, null is passed in its place.
        PayManager.startV3Pay(context as? Activity, payParams, wayEnum, object : ResultListener {
            // Success closes the dialog and then reports true. Failure only shows a toast and
            // leaves the dialog open, and cancel does nothing, so payCallback is not called in
            // either case.
            override fun onSuccess(order: String) {
                dismissWith {
                    payCallback.invoke(true)
                }
            }

            override fun onFail(err: String) {
                err.showToastExt()
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * 商品回调
     */
    class ProductCallback(private val callback: (bean: IMCallPayBean?, erMsg: String?) -> Unit) : JsonCallback<BaseDataBean<IMCallPayBean?>>() {
        override fun onError(response: ApiResponse<BaseDataBean<IMCallPayBean?>>) {
            super.onError(response)
            // The message comes from the error response and may be null, which loadData then
            // passes to showError.
            callback.invoke(null, HttpErrorUtil.getErrorInfo(response)?.msg)
        }

        override fun onSuccess(response: ApiResponse<BaseDataBean<IMCallPayBean?>>?) {
            // A success response with no data is treated as a failure, carrying the body's error
            // text.
            val data = response?.body()?.data
            if (data != null) {
                callback.invoke(data, null)
            } else {
                callback.invoke(null, response?.body()?.getError())
            }
        }
    }

    companion object {
        // 用户呼出弹窗
        const val TYPE_CALL = 2
    }

}
