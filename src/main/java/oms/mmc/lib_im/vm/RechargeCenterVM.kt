/*
 * View model for a recharge screen. initParams stores the anchor, room and package ids. loadData
 * requests balance and products concurrently and publishes one ordered list of mixed items to
 * itemListData. goToPay hands the pay params to LJSuperPayManage with a listener that turns the
 * pay module into a product type for the caller. initParams should run before loadData, because
 * both requests read anchorId and packId.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.PayResultCallback
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.asyncIOResult
import oms.mmc.fortunetelling.baselibrary.coroutine.awaitBaseData
import oms.mmc.fortunetelling.baselibrary.ext.isNotNullOrEmpty
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.ConnectBalance
import oms.mmc.lib_im.bean.RechargeProductData
import oms.mmc.lib_im.binder.RechargeConnectBinder
import oms.mmc.lib_im.binder.RechargeCurrencyBinder
import oms.mmc.lib_im.binder.RechargeGraphicsBinder

class RechargeCenterVM : BaseLoadingVm() {
    /**
     * 主播id
     */
    var anchorId: String? = null
        private set

    /**
     * 聊天id
     */
    var roomId: String? = null
        private set

    /**
     * 套餐id
     */
    private var packId: String? = null
    /**
     * Holds balance, currency, banner, connect and graphic items in display order; it is replaced
     * whole on each successful load.
     */
    val itemListData = MutableLiveData<List<Any?>>()

    /**
     * 跳转支付
     */
    fun goToPay(
        startActivityLauncher: StartActivityLauncher,
        params: PayParams?,
        onPaySuccess: (productType: String?, payOrderModel: PayOrderModel) -> Unit
    ) {
        // If params or the current activity is missing, no payment starts and onPaySuccess is
        // never called.
        params ?: return
        val appCompatActivity = getAppCompatActivity() ?: return
        LJSuperPayManage.goToSuperPay(
            appCompatActivity, startActivityLauncher, params, PayResultListener(params, onPaySuccess)
        )
    }

    private class PayResultListener(
        private val params: PayParams, private val onPaySuccess: (productType: String?, payOrderModel: PayOrderModel) -> Unit
    ) :
        PayResultCallback {
        /**
         * A failed payment is ignored: no toast and no callback.
         */
        override fun onPayFail(controller: PayOrderModel) {}

        override fun onPaySuccess(controller: PayOrderModel) {
            showToastExt(R.string.dramevex_pay_success)
            // For example, MODULE_TUWEN gives "graphic". Any other module gives null, which is
            // still passed to onPaySuccess along with the order model.
            val productType = when (params.module) {
                PayConstants.ModuleNames.MODULE_LIANXIAN -> {
                    //连线币
                    "currency"
                }

                PayConstants.ModuleNames.MODULE_CALL_PACKAGE -> {
                    //套餐
                    "connect"
                }

                PayConstants.ModuleNames.MODULE_TUWEN -> {
                    //图文
                    "graphic"
                }

                else -> null

            }
            onPaySuccess.invoke(productType, controller)
        }
    }

    fun initParams(anchorId: String?, roomId: String?, packId: String?) {
        this.anchorId = anchorId
        this.roomId = roomId
        this.packId = packId
    }

    /**
     * 加载数据
     */
    fun loadData() {
        // Any exception thrown in this block goes to LoadErrorHandler, which skips the list update
        // and loadingSuccess.
        doUILaunch(LoadErrorHandler(this)) {
            loading()
            //异步网络请求
            val balanceDeferred = asyncIOResult {
                PlusNetManager.getConnectBalance(anchorId)
            }
            val productDeferred = asyncIOResult {
                PlusNetManager.getRechageCenterProduct(anchorId, packId)
            }
            //设置数据
            val list = mutableListOf<Any?>()
            //获取结果
            val balance: ConnectBalance = awaitBaseData(balanceDeferred)
            val productResult: RechargeProductData = awaitBaseData(productDeferred)
            //记得把自己数据加上
            list.add(balance)
            productResult.normal?.takeIf { it.list.isNotNullOrEmpty() }
                ?.let { RechargeCurrencyBinder.CurrencyItem(it) }
                ?.also { item -> list.add(item) }
            productResult.banner?.also { item -> list.add(item) }
            productResult.connect?.takeIf { it.list.isNotNullOrEmpty() }
                ?.let { RechargeConnectBinder.ConnectItem(it) }
                ?.also { item -> list.add(item) }
            productResult.graphic?.takeIf { it.list.isNotNullOrEmpty() }
                ?.let { RechargeGraphicsBinder.RechargeItem(it) }
                ?.also { item -> list.add(item) }

            // Assigned on the launching coroutine only after both results are awaited.
            itemListData.value = list
            //加载成功
            loadingSuccess()
        }
    }


    /**
     * Acts as its own context element under the CoroutineExceptionHandler key, so the launch uses
     * it for uncaught errors.
     */
    private class LoadErrorHandler(private val vm: RechargeCenterVM) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            // Passes the error to the base class's loading error consumer.
            vm.loadingErrorConsumer().accept(e)
        }
    }
}
