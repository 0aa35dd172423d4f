/*
 * Drives a rookie marriage report screen: it checks whether the user owns the rookie marriage
 * service, loads the pair analysis and a guide list, and pays for the service. Screens observe the
 * five LiveData fields, which hold pay status, guide items, the guide's bottom data, content items
 * and a chat report bean. Call initStartActivityLauncher and updateRecordModel first, because
 * requestData needs recordModel and goToPay passes the launcher to the pay manager. After a
 * payment succeeds, goToPay calls refreshPayStatus, which updates isPay and so changes what
 * requestData reports when the guide request fails.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import app.dramevex.FortunePayFragment
import com.google.gson.JsonObject
import com.talvavan.pay.PayResultCallback
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpParams
import kotlinx.coroutines.delay
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.BZPairBean
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.LJSuperPayResultManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.RookieGuideBean
import oms.mmc.liba_bzpp.bean.RookieGuideData
import oms.mmc.liba_bzpp.holder.GuideIntroBinder
import oms.mmc.liba_bzpp.holder.MarriageAnalyseBinder

class RookieMarriageVM : BaseSuperXViewModel() {

    /**
     * Starts false and is written only by refreshPayStatus; requestData falls back to it when the
     * guide request fails.
     */
    private val isPay = MutableLiveData<Boolean>(false)
    /**
     * Exposes the same MutableLiveData instance, so outside code can write to it as well.
     */
    val liveIsPay = isPay

    private val guideList = MutableLiveData<List<Any?>?>()
    val liveGuideList = guideList

    private val guideBottomBean = MutableLiveData<RookieGuideData?>()
    val liveGuideBottomBean = guideBottomBean

    private val contentList = MutableLiveData<List<Any?>?>()
    val liveContentList = contentList

    private val imChatReportBean = MutableLiveData<IMChatReportBean>()
    val liveImChatReportBean = imChatReportBean

    /**
     * Must be set through updateRecordModel before requestData, or requestData returns without
     * ever calling its callback.
     */
    var recordModel: RecordModel? = null
    var activityLauncher: StartActivityLauncher? = null

    fun initStartActivityLauncher(activityLauncher: StartActivityLauncher?) {
        this.activityLauncher = activityLauncher
    }

    // 更新对象
    fun updateRecordModel(platId: String?) {
        // Replaces any earlier record; a requestData already running keeps the record it captured.
        recordModel = LJUserManage.getDefaultLoverRecordModel(platId)
    }

    fun refreshPayStatus(isShowLoading: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        // Returns without invoking the callback when no AppCompat activity is attached, so
        // anything waiting on the callback gets nothing.
        getAppCompatActivity() ?: return
        LJSuperPayResultManage.getPayDataForModule(
            getActivity(),
            "tools",
            isShowLoading
        ) {
            // Becomes true if any service in any returned group has the rookie marriage service
            // name; a null result or no match leaves it false.
            var isRealPay = false
            it?.forEach { p ->
                p.services?.list?.forEach { pp ->
                    if (pp.name == PayConstants.ServiceIds.SERVICE_ROOKIE_MARRIAGE) {
                        isRealPay = true
                    }
                }
            }
            // Set before the callback runs, so the callback sees the new liveIsPay value.
            isPay.value = isRealPay
            callback?.invoke(isRealPay)
        }
    }

    // 请求数据
    fun requestData(callback: (Boolean, String?) -> Unit) {
        // A local copy, so a later updateRecordModel cannot change the record used by this
        // request.
        val mRecordModel = recordModel ?: return
        doUILaunch {
            // Suspends until getBzPairData calls back; isSuccess is true only when the bean is
            // non-null.
            val resultBean = doIOAsyncAndAwaitXForThread<BZPairBean> {
                ARouteServices.aRouteServiceForPluginsMain
                    ?.getBzPairData(getActivity(), mRecordModel) { bean ->
                        it.resumeWith(
                            Result.success(
                                CoroutineResultBean(
                                    bean = bean,
                                    isSuccess = bean != null,
                                    msg = getStringForResExt(R.string.dramevex_data_error)
                                )
                            )
                        )
                    }
            }
            // Starts only after the pair data has arrived and is awaited at once, so the two
            // requests run one after the other.
            val resultBot = doAsync {
                // Common parameters plus the token parameters are sent as request headers.
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                getHttpModel<BaseDataBean<RookieGuideBean>>(
                    ApiConfig.BASE_URL_CHAT + "/v3/report/desc",
                    HttpParams(),
                    headers
                )
            }.await()
            // Without pair data no lists are published, and the callback gets false and the stored
            // error message.
            val bean = resultBean.bean
            if (bean != null) {
                // 内容列表
                val list = mutableListOf<Any?>()
                // 特权
                list.add(ServiceToolVipBinder.ServiceToolVipItem(true))
                // 提问的特权
                list.add(ServiceToolAskBinder.ServiceToolAskItem(true))
                // 数据
                list.add(MarriageAnalyseBinder.Item(mRecordModel, bean))
                // 服务特权
                list.add(ServiceToolVipBinder.ServiceToolVipItem())
                // 在线问事的特权
                list.add(ServiceToolAskBinder.ServiceToolAskItem())
                // The content list is published before the guide result is known, so the analysis
                // shows even if the guide request fails.
                contentList.value = list

                // 锦囊列表
                val listBanner = mutableListOf<Any?>()
                // On success there is one guide item per hunyinxingfu image, and the callback gets
                // true; on failure the callback gets the current pay status and the error, so a
                // paid user still gets true.
                PlusNetManager.checkResultForData(
                    resultBot,
                    { bean ->
                        bean.hunyinxingfu?.image?.forEach {
                            listBanner.add(GuideIntroBinder.GuideIntroItem(it))
                        }
                        liveGuideBottomBean.value = bean.hunyinxingfu
                        liveGuideList.value = listBanner
                        callback(true, null)
                    },
                    {
                        callback(isPay.value ?: false, it)
                    }
                )
                // Skips the failure callback below.
                return@doUILaunch
            }
            callback(false, resultBean.msg)
        }
    }

    // 去支付
    fun goToPay() {
        // Aborts the purchase if no activity is attached.
        val activity = getAppCompatActivity() as? Activity ?: return
        LJSuperPayManage.goToSuperPay(
            activity = getActivity() as? Activity,
            activityStarter = activityLauncher,
            payParams = PayParams.genPayParams(
                activity,
                FortunePayFragment.APP_ID_V3,
                "tools",
                "user",
                RecordModel(),
                listOf(
                    PayParams.Products().apply {
                        this.id = PayConstants.PointIds.POINT_ROOKIE_MARRIGE
                        this.parameters = JsonObject()
                    }
                )
            ).apply {
                // Turns on coupon use with the rookie marriage coupon rule and takes the price
                // from the VIP product type.
                couponRule = PayConstants.CouponIds.COUPON_ID_ROOKIE_MARRIGE
                isUseCoupon = true
                couponAppId = "4"
                priceProductId = PayConstants.PayProductIds.PRODUCT_ID_VIP_ROOKIE_MARRIGE
                priceType = PayConstants.ProductTypes.PRODUCT_TYPE_VIP
            },
            payCallback = object : PayResultCallback {
                override fun onPaySuccess(payOrderModel: PayOrderModel) {
                    // Shows loading for 500 ms and then reloads the pay status; the toast follows
                    // the reloaded status, so a payment the service list does not show yet still
                    // gets the failure toast.
                    doUILaunchX({
                        showLoading()
                        delay(500)
                        // 完全刷新一次，刷新数据
                        refreshPayStatus(true) {
                            hideLoading()
                            showToastExt(if (it) R.string.dramevex_pay_success else R.string.dramevex_pay_fail)
                        }
                    })
                }

                override fun onPayFail(payOrderModel: PayOrderModel) {
                    // Nothing is refreshed after a failed payment.
                    showToastExt(R.string.dramevex_pay_fail)
                }

            }
        )
    }

    fun goToVip(index: Int) {
        // Opens the VIP module through its action constant with an empty extra string.
        SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_VIP, "")
    }

}
