/*
 * Drives a ten-year luck chart screen: it fetches chart data for the current birth record, turns
 * it into a list of display items and tracks whether that chart has been bought. updateRecordModel
 * must run first so that refreshPayStatus and requestDataPlug have a record to work on, and
 * inLauncher supplies the launcher the pay and binding flows use. One shared pay listener serves
 * the top pay button, the back-press flow and the follow-up dialog. When a payment succeeds, it
 * binds the order to a record if needed, then refreshes the paid state, which re-flags the item
 * list.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.http2.MMCHttp
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.GetRequest
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.TenYearDYPlugBean
import oms.mmc.liba_bzpp.holder.TenYearDYChartBinder
import oms.mmc.liba_bzpp.manage.BzBackContract
import oms.mmc.liba_bzpp.manage.BzDealManage

class LuckyChartModel : BaseSuperXViewModel() {
    /**
     * Makes sure the history record is uploaded only on the first successful load, even if
     * requestDataPlug runs again.
     */
    private var historyUploaded = false
    /**
     * Stays null until inLauncher is called, and is handed as is to the pay dialogs, the back
     * contract and the record binding.
     */
    private var launcher: StartActivityLauncher? = null
    /**
     * Set on the first dealPaySuccess call, so the follow-up pay dialog appears at most once for
     * this model.
     */
    var mIsShowPaySuccessGuide = false
    private var recordModel: RecordModel? = null //出生信息

    val mIsPay = MutableLiveData(false) //是否购买
    val mItemList = MutableLiveData<List<Any>?>()
    val mIsShowPayGuide = MutableLiveData(false)
    /**
     * mBzPayType2 equal to 2 hides the pay guide and marks chart items as no-pay while the chart
     * is unbought.
     */
    var mBzPayType1 = BzDealManage.getBzPayType1()
    var mBzPayType2 = BzDealManage.getBzPayType2()
    var mBzBackContract = BzBackContract() //点击返回

    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()
    /**
     * Filled only by refreshPayStatus outside detail-only mode; until then the pay dialogs receive
     * null.
     */
    private var contactWrapper: ContactWrapper? = null

    /**
     * This one listener is reused by goToPay, the follow-up dialog in dealPaySuccess and
     * isCanBack, so every pay path ends here.
     */
    private val payCallback: LJSuperPayManage.PayListener =
        object : LJSuperPayManage.PayListener {
            override fun finish(
                paySuccess: Boolean,
                orderId: PayOrderModel?,
                payType: String?,
                services: List<ServiceModel>?
            ) {
                val t = this@LuckyChartModel
                // A failed payment or one without an order object is ignored here.
                if (paySuccess && orderId != null) {
                    // For an unbound payment type, the order must first be bound to a record, and
                    // success handling runs only when the binding reports true.
                    if (LJSuperPayManage.BaziPay.isBzUnBind(payType)) {
                        BzDealManage.goToBindRecord(
                            t.activity as Activity?,
                            orderId.orderId,
                            orderId.subject,
                            services,
                            t.launcher
                        ) { bindResult, _ ->
                            if (bindResult == true) {
                                dealPaySuccess(orderId.orderId, services)
                            }
                        }
                    } else {
                        dealPaySuccess(orderId.orderId, services)
                    }
                }
            }

            // Nothing is done when a payment starts.
            override fun isStartPay(orderId: String?) {}
        }

    var mIsOnlyShowDetail = MutableLiveData(false) //是否只展示详情

    /**
     * 更新出生信息
     */
    fun updateRecordModel(detail: RecordDetailBean? = null) {
        recordModel = LJUserManage.recordDetailBeanToRecordModel(detail)
        // Detail-only mode is on exactly when a detail bean is passed; calling with no argument
        // turns it off.
        mIsOnlyShowDetail.value = detail != null
    }

    /**
     * 更新数据
     */
    private fun updateItemsNoPay(items: List<Any>?) {
        if (items == null) return
        // A paid chart uses 1, so nothing is flagged. When unpaid, the pay type decides: type 2
        // gives isTypeNoPay = true, and any other type gives false. Entries that are not chart
        // items are left alone.
        val first = if (mIsPay.value == true) 1 else mBzPayType2
        items.forEach {
            (it as? TenYearDYChartBinder.Item)?.isTypeNoPay = first == 2
        }
        // The list, now with its flags changed in place, is set again so observers redraw.
        mItemList.value = items
    }

    /**
     * 支付成功处理
     */
    private fun dealPaySuccess(orderId: String?, services: List<ServiceModel>?) {
        // Paid state is refreshed before VIP handling so the list and the pay guide already show
        // the purchase.
        refreshPayStatus()
        BzDealManage.dealBuyBzVip(activity,
            orderId,
            services) {
            if (it) showToastExt(R.string.lj_service_get_vip_success)
            if (!mIsShowPaySuccessGuide) {
                mIsShowPaySuccessGuide = true
                BzDealManage.showNewPayDialogContract2(
                    activity,
                    launcher,
                    BzDealManage.REQUEST_PAY_TYPE_SNDY,
                    contactWrapper,
                    loadingCallback = { isShow ->
                        if (isShow) showLoading()
                        else hideLoading()
                    },
                    payCallback,
                )
            }
        }
    }

    /**
     * 点击支付
     */
    fun goToPay() {
        // Without an activity the click does nothing, and no event is logged.
        val ctx = activity ?: return
        EventTagUtils.onEvent("八字十年_顶部直接支付：v1024_bazi_dyln_pay")
        // Records the pay click in the back contract, which it can then use when deciding on the
        // back press.
        mBzBackContract.clickPay()
        BzDealManage.showNewPayDialogContract(
            ctx,
            launcher,
            BzDealManage.REQUEST_PAY_TYPE_SNDY,
            contactWrapper,
            null,
            loadingCallback = { isShow ->
                if (isShow) showLoading()
                else hideLoading()
            },
            ljSuperPayCallback = payCallback,
        )
    }

    /**
     * 注册启动器
     */
    fun inLauncher(fragment: Fragment) {
        launcher = StartActivityLauncher(fragment)
    }

    /**
     * 处理返回
     */
    fun isCanBack(): Boolean {
        // The back contract gets the current paid value and the shared listener, so a purchase
        // made from the back-press dialog follows the same success path.
        return mBzBackContract.isCanBack(activity,
            launcher,
            mIsPay.value,
            BzDealManage.REQUEST_PAY_TYPE_SNDY, payCallback, contactWrapper)
    }

    /**
     * 刷新是否支付状态
     */
    fun refreshPayStatus() {
        // Returns without changes if there is no Activity or no birth record.
        val ctx = activity as? Activity ?: return
        val t = recordModel ?: return
        // Detail-only mode counts as paid without a lookup. Otherwise the record's contact wrapper
        // is loaded, kept for the pay dialogs and checked for a ten-year purchase.
        val payDaYun = if (mIsOnlyShowDetail.value == true) true else {
            contactWrapper = LJUserManage.getPersonContactWrapper(ctx, t.id, true)
            LJSuperPayManage.BaziPay.isBzPayDaYun(contactWrapper)
        }
        mIsPay.value = payDaYun
        // An existing report bean is updated in place and posted again; if none has been posted
        // yet, nothing happens.
        liveImChatReportBean.value?.apply {
            isPay = payDaYun
            liveImChatReportBean.postValue(this)
        }
        // The guide shows only when unpaid and the pay type is not 2.
        mIsShowPayGuide.value = if (payDaYun) false else mBzPayType2 != 2
        // Reapplies the no-pay flags to whatever list is already loaded.
        updateItemsNoPay(mItemList.value)
    }

    /**
     * 请求排盘数据
     */
    fun requestDataPlug(callback: (Boolean, String?) -> Unit) {
        doUILaunchX {
            // With no record set, the coroutine ends and the callback is never called.
            val t = recordModel ?: return@doUILaunchX
            val ioResult = doIOAsyncAndAwaitX {
                val name = t.name
                var birthday = t.birthday
                birthday = DateUtil.getFormatType(birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
                val gender = t.gender
                val jsonObject = HttpParams()
                val netUrl: String = "/algorithm/v2/bzdjp/shiniandayun"
                jsonObject.put("birthday", birthday)
                jsonObject.put("gender", gender)
                jsonObject.put("encryption", "yes")
                jsonObject.put("name", name)
                // Headers combine the common parameters, the default heads signed for a GET on
                // this path, and the token parameters.
                val commonParams: HttpHeaders = PlusNetManager.addCommonParams()
                commonParams.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(),
                    HttpMethod.GET.toString(),
                    netUrl))
                commonParams.put(PlusNetManager.addTokenParams())
                // The sign comes from the plain parameters, before they are encrypted for the
                // request, and goes into the report bean with the current paid state.
                val sign = EncryptionHelper.getCipherText(jsonObject)
                val pay = mIsPay.value ?: false
                // postValue is used because this block runs on the IO side.
                liveImChatReportBean.postValue(IMChatReportBean("dayunmingpan", sign, pay))
                val lianhuaBaziRequest: GetRequest<String> = MMCHttp.get(PayRequest.genUrl(netUrl))
                val httpParams = EncryptionHelper.encryptionForHttpParams(jsonObject)
                with(SuperHttpExt) {
                    httpStringExt(lianhuaBaziRequest, httpParams, commonParams, 1)
                }
            }
            // The response body is decrypted first and then parsed; a null parse takes the failure
            // branch with the server message.
            val bazi = JsonUtils.fromJson(
                EncryptionHelper.analysisNormalData(
                    ioResult.bean
                ),
                TenYearDYPlugBean::class.java
            )
            if (bazi != null) {
                // Item order is the chart header with its formatted title, then the luck chart,
                // then one chart item per yearly entry; null entries are skipped.
                val allItems: MutableList<Any> = ArrayList()
                bazi.dayunpan?.apply {
                    this.localTitle = getStringForResExt(R.string.lj_bzpp_format_shiniandayun,
                        t.name)
                    allItems.add(this)
                }
                bazi.shiniandayun?.daYunPaiPan?.apply { allItems.add(this) }
                bazi.shiniandayun?.liuNianYunShi?.dec?.apply {
                    this.forEach {
                        allItems.add(
                            TenYearDYChartBinder.Item(
                                it ?: return@forEach
                            )
                        )
                    }
                }
                updateItemsNoPay(allItems)

                // Uploads the viewing history once, with the chart title, before reporting
                // success.
                if (!historyUploaded) {
                    VipManage.upLoadHistoryRecord(activity,
                        t,
                        1,
                        "7",
                        getStringForResExt(R.string.lj_bzpp_dayunmingpan),
                        getStringForResExt(R.string.lj_bzpp_format_shiniandayun, t.name))
                    historyUploaded = true
                }
                callback(true, null)
            } else {
                callback(false, ioResult.msg)
            }
        }
    }
}
