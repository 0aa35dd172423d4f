/*
 * Drives a membership intro screen: it picks one of three offers, shows a matching web page, runs
 * payment and binds the resulting order to the account. initLauncher must run first, since it sets
 * the launcher the pay calls use and sets showTpe, which chooses the page URL, the payment product
 * and whether the retention dialog may appear. checkVersionClear asks the server whether the
 * limited page should replace the offer page before showIntroFragment builds its URL. Payment
 * results flow into bindContent on success or into the once-only retention dialog on failure, and
 * the dialog can buy again with a discount product through the pendingDialSale flag.
 */
package oms.mmc.mine.vip.center

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import analytics2.EventTracker
import analytics2.OnlineParamManager
import app.endpoints2.ApiConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.app.fragment.WebBrowserFragment
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.OnLineVipIntroWeb
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.mine.bean.VipIntroBean
import oms.mmc.mine.dialog.LuckyDrawDialog
import oms.mmc.mine.dialog.RedPacketDialog

/**
 * Holds per-screen state shared by the intro page, payment and dialog flows; the state lasts only
 * as long as this instance.
 */
class VipIntroVM : BaseSuperXViewModel() {


    /**
     * Passed to every pay call; stays null until initLauncher is called.
     */
    private var startActivityLauncher: StartActivityLauncher? = null

    /**
     * Latches after the first retention dialog, so repeated payment failures show it at most once
     * per instance.
     */
    private var saleDialogShown = false

    /**
     * Set by the red packet button just before buyContent, which reads it once and clears it, so
     * only that one purchase uses the discount product.
     */
    private var pendingDialSale = false

    var showTpe = 1 // 1 会员  2 超值卡 3 更新卡

    /**
     * Kept so isCanBack can let the web page handle back presses first.
     */
    private var webFragment: WebBrowserFragment? = null


    /**
     * 初始化 ActivityResult
     * @param launcher ActivityResult
     */
    fun initLauncher(launcher: StartActivityLauncher) {
        startActivityLauncher = launcher
        // With sale cards open, a member gets 1 and a non-member 3; with them closed, 2 when
        // isShieldQiFu is true, else 1.
        showTpe = if (LoginManage.isOpenSaleCard()) {
            if (LoginManage.isVip()) {
                1
            } else {
                3
            }
        } else {
            if (SuperShieldManage.isShieldQiFu()) {
                2
            } else {
                1
            }
        }
    }


    /**
     * 处理从其他界面带过来的数据
     */
    fun dealIntent(intent: Intent?, isLoginEvent: Boolean) {
        // dataExist becomes buyContent's isWeb, so an intent with no "data" extra never starts a
        // payment.
        val data = intent?.getStringExtra("data")
        val dataExist = !data.isNullOrEmpty()
        val unBindVipOrderIdExist = VipManage.getUnBindVipOrderId().isNotEmpty()
        // A logged-in user pays at once; a guest first binds any cached unbound order and only
        // pays when none is cached.
        if (LoginManage.isLogin()) {
            //已经登录了，直接下单支付
            buyContent(dataExist)
        } else {
            //未登录状态
            if (unBindVipOrderIdExist) {
                //有缓存的未绑定订单
                bindContent()
            } else {
                //直接下单支付
                buyContent(dataExist)
            }
        }
    }

    /**
     * 展示介绍的界面
     * @param id 展示介绍界面的 id
     */
    fun showIntroFragment(id: Int) {
        showLoading()
        // The loading indicator covers the limit request, and the page is built only after that
        // answer arrives.
        checkVersionClear { isClear ->
            hideLoading()
            // The online parameter may hold JSON with replacement URLs; a blank value or bad JSON
            // leaves webUrl null, and every branch then falls back to a built-in URL.
            val params = OnlineParamManager.getInstance().getKey("vip_intro_web", null)
            var webUrl: OnLineVipIntroWeb?
            webUrl = if (!params.isNullOrEmpty()) {
                try {
                    val type = object : TypeToken<OnLineVipIntroWeb>() {}.type
                    Gson().fromJson(params, type)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            var url = ""
            // The limited answer wins over showTpe and always uses the clear sale card page.
            if (isClear) {
                url = if (webUrl?.vipChaozhiClear.isNullOrEmpty()) {
                    ApiConfig.WebUrls.WEB_VIP_SALE_CARD_CLEAR + "?channel=%s"
                } else {
                    webUrl?.vipChaozhiClear ?: ""
                }
            } else {
                // Any showTpe outside 1 to 3 yields an empty URL.
                url = when (showTpe) {
                    1 -> {
                        if (webUrl?.vip.isNullOrEmpty()) {
                            ApiConfig.WebUrls.WEB_VIP + "?channel=%s"
                        } else {
                            webUrl?.vip ?: ""
                        }
                    }

                    2 -> {
                        if (webUrl?.vipChaozhi.isNullOrEmpty()) {
                            ApiConfig.WebUrls.WEB_VIP_SALE_CARD + "?channel=%s"
                        } else {
                            webUrl?.vipChaozhi ?: ""
                        }
                    }

                    3 -> {
                        if (webUrl?.vipUpdate.isNullOrEmpty()) {
                            ApiConfig.WebUrls.WEB_VIP_UPDATE + "?channel=%s&is_chaozhika=1"
                        } else {
                            webUrl?.vipUpdate ?: ""
                        }
                    }

                    else -> ""
                }
            }
            //需要处理一下url  里面的 channel 参数
            url = url.replace("channel=%s", "channel=${ChannelInfo.getChannel()}")
            // The web fragment comes from the core-main route service; if that service or fragment
            // is null, nothing is shown and the stored webFragment keeps its old value.
            val webFragment = ARouteServices.getARouteServiceForCoreMain()?.getWebFragment(
                SuperIntentManage.getCommonWebIntentParams(url, ""),
            )
            if (webFragment != null) {
                this.webFragment = (webFragment)
                // commitNow applies the replace synchronously, so the fragment is in the container
                // before this callback returns; it only runs when getActivity returns a
                // FragmentActivity.
                this.getActivity()?.let {
                    (it as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
                        ?.replace(id, webFragment)
                        ?.commitNow()
                }
            }
        }
    }

    /**
     * 检查当前是否为限制（清理）版本
     */
    fun checkVersionClear(callback: (isClear: Boolean) -> Unit) {
        // The callback is called exactly once in the normal path: with the server's isLimit flag
        // on success, or with false on any error, so a failed check shows the normal offer page.
        doUILaunch {
            withIOResult<BaseDataBean<VipIntroBean>> {
                // Common parameters and the token are sent as request headers, while the query
                // params stay empty.
                val httpHeader = PlusNetManager.addCommonParams()
                httpHeader.put(PlusNetManager.addTokenParams())
                val httpParams = HttpParams()
                val request = OkGo.get<BaseDataBean<VipIntroBean>>(ApiConfig.BASE_URL_PLATFORM + "/live/common/limit")
                // Wraps OkGo's blocking execute in a cancellable coroutine so the result can flow
                // through withIOResult and its success and error handlers.
                suspendCancellableCoroutine { continuation ->
                    request.params(httpParams)
                    request.headers(httpHeader)
                    val type = object : TypeToken<BaseDataBean<VipIntroBean>>() {}.type
                    request.converter(SuperHttpExt.JsonConverter<BaseDataBean<VipIntroBean>>(type))
                    val call = request.adapt()
                    // Cancelling the coroutine also cancels the underlying OkGo call.
                    continuation.invokeOnCancellation {
                        continuation.resumeWithException(it ?: CancellationException())
                        call.cancel()
                    }
                    val response = call.execute()
                    // Skips resuming after cancellation, since the cancellation handler has
                    // already ended the coroutine.
                    if (!continuation.isCancelled) {
                        // Three outcomes: a successful response resumes with the parsed body; a
                        // failed response with a raw body becomes HttpException; otherwise the
                        // call's own exception, or UnknownError when there is none, is thrown.
                        if (response != null && response.isSuccessful) {
                            continuation.resume(response.body())
                        } else if (response?.rawResponse?.body() != null) {
                            // 有响应体但请求失败
                            continuation.resumeWithException(HttpException(response))
                        } else {
                            continuation.resumeWithException(response?.exception ?: UnknownError())
                        }
                    }
                }
            }.onCheckSuccess(dataConsumer { data: VipIntroBean ->
                callback.invoke(data.isLimit == true)
            }).onCheckError {
                callback.invoke(false)
            }

        }
    }

    /**
     * 显示支付挽留 dialog
     */
    fun showSaleVipDialog() {
        // Needs a live activity, and the shown flag is set before any check of showTpe or the
        // online value, so even a case that shows nothing uses up the single chance.
        val activity = getActivity() ?: return
        if (saleDialogShown) return
        saleDialogShown = true
        if (showTpe == 1) {
            // Online value 1 shows the lucky draw dialog and then the red packet dialog; 2 shows
            // only the red packet dialog; 0, the default, or any other value shows nothing.
            when (OnlineDataManager.getIntValue("dramevex_vip_dialog_pay_wanliu", 0)) {
                1 -> {
                    val dialSaleDialog = LuckyDrawDialog(activity)
                    dialSaleDialog.setFinishListener {
                        EventTracker.onEvent(BaseLingJiApplication.getApp(), "v1023_vip_gifttc", "click")
                        dialSaleDialog.dismiss()
                        val dialSaleResultDialog = RedPacketDialog(activity)
                        dialSaleResultDialog.setGoClickListener {
                            EventTracker.onEvent(
                                BaseLingJiApplication.getApp(),
                                "v1023_vip_5tc",
                                "click"
                            )
                            // The flag must be set before buyContent so the retry uses the
                            // discounted dial sale product.
                            this.pendingDialSale = true
                            buyContent()
                            dialSaleResultDialog.dismiss()
                        }
                        dialSaleResultDialog.show()
                        EventTracker.onEvent(BaseLingJiApplication.getApp(), "v1023_vip_5tc", "show")
                    }
                    dialSaleDialog.show()
                    EventTracker.onEvent(BaseLingJiApplication.getApp(), "v1023_vip_gifttc", "show")
                }

                2 -> {
                    val dialSaleResultDialog = RedPacketDialog(activity)
                    dialSaleResultDialog.setGoClickListener {
                        EventTracker.onEvent(BaseLingJiApplication.getApp(), "v1023_vip_5tc", "click")
                        this.pendingDialSale = true
                        buyContent()
                        dialSaleResultDialog.dismiss()
                    }
                    dialSaleResultDialog.show()
                    EventTracker.onEvent(BaseLingJiApplication.getApp(), "v1023_vip_5tc", "show")
                }
            }
        }
    }


    /**
     * 去支付
     * @param isWeb 为 false 时不发起支付
     */
    fun buyContent(isWeb: Boolean = true) {
        // payCallback binds the returned order on success and offers the retention dialog on
        // failure.
        val activity = getActivity() as? Activity ?: return
        if (!isWeb) return
        val payCallback = { success: Boolean, orderId: String? ->
            if (success) bindContent(orderId)
            else {
                showSaleVipDialog()
            }
        }
        when (showTpe) {
            1 -> {
                var productId: String? = null
                var productType: String? = null
                // Null product id and type are passed unless a dial sale is pending.
                if (pendingDialSale) {
                    pendingDialSale = false
                    productType = PayConstants.ProductTypes.PRODUCT_TYPE_SALE
                    productId = PayConstants.PayProductIds.PRODUCT_ID_LJ_VIP_DIAL_SALE
                }
                LJSuperPayManage.SaleCardPay.payVip(
                    activity,
                    startActivityLauncher,
                    productId,
                    productType,
                    null,
                    null,
                    payCallback
                )
            }

            2 -> {
                LJSuperPayManage.SaleCardPay.paySaleCard(
                    activity,
                    startActivityLauncher,
                    null,
                    null,
                    payCallback
                )
            }

            3 -> {
                // The upgrade offer always pays with the upgrade sale product and sale product
                // type.
                LJSuperPayManage.SaleCardPay.payVip(
                    activity,
                    startActivityLauncher,
                    PayConstants.PayProductIds.PRODUCT_ID_LJ_VIP_UPDATE_SALE,
                    PayConstants.ProductTypes.PRODUCT_TYPE_SALE,
                    null,
                    null,
                    payCallback
                )
            }
        }
    }

    /**
     * 绑定未绑定的会员订单
     */
    fun bindContent(id: String? = null) {
        // An empty or null id falls back to the cached unbound order; if both are empty, nothing
        // happens.
        val orderId = if (id.isNullOrEmpty()) VipManage.getUnBindVipOrderId() else id
        val orderIdExist = orderId.isNotEmpty()
        if (orderIdExist) {
            // After binding, the VIP module opens and this screen is popped only if the account is
            // now a member or has sale cards open.
            VipManage.dealBindVip(getActivity(), orderId, true) {
                if (LoginManage.isVip() || LoginManage.isOpenSaleCard()) {
                    //进入会员页面
                    SuperIntentManage.openModule(
                        getActivity(),
                        ActionConstants.ACTION_VIP,
                    )
                    popFragment()
                }
            }
        }
    }

    /**
     * 弹出 fragment
     */
    fun popFragment() {
        (getActivity() as? BaseLazyFragment<*>)?.onBackPressedSupport()
    }

    fun isCanBack(): Boolean {
        // Returns true when there is no web fragment or it did not consume the back press, letting
        // the host handle back.
        return webFragment?.onBackPressed() != true
    }
}
