/*
 * Places shop orders and drives the paid marriage-and-love analysis screen. The top-level suspend
 * function posts an encrypted order request and always resumes with a CoroutineResultBean, with
 * failures carried in its fields. BzLoveModel loads chart and shop data for the current record and
 * turns them into card items for mCenterList. refreshPayStatus and updateCenterList keep the
 * unpaid flags on those cards and the pay guide in step with mIsPay. Callers need to run
 * updateRecordModel, initData and initStartActivityLauncher before getChartData, showShopPay or
 * the pay flows, because those read recordModel, areaPicker and activityLauncher and skip their
 * work or pass null when these are unset.
 */
package oms.mmc.liba_bzpp.model

import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.liba_bzpp.bean.BzShopResult
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.AreaChooseListener
import oms.mmc.fortunetelling.baselibrary.util.AreaPickerHelper
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.BzShopGoods
import oms.mmc.liba_bzpp.bean.LovePlugBean
import oms.mmc.liba_bzpp.dialog.BzShopDialog
import oms.mmc.liba_bzpp.holder.BzShopBinder
import oms.mmc.liba_bzpp.holder.LoveAnalyseBinder2
import oms.mmc.liba_bzpp.holder.LoveCharacterBinder
import oms.mmc.liba_bzpp.holder.LoveFeelBinder
import oms.mmc.liba_bzpp.holder.LoveLuckBinder
import oms.mmc.liba_bzpp.holder.LovePeachBinder
import oms.mmc.liba_bzpp.holder.NormalCardMarkBinder
import oms.mmc.liba_bzpp.manage.BzBackContract
import oms.mmc.liba_bzpp.manage.BzDealManage
import app.endpoints2.UmengEventIds

/**
 * Builds the order form, sends it synchronously through OkGo and resumes exactly once per path
 * with Result.success. Failure is expressed as success=false: the server's error message and code
 * for an unsuccessful response, or a data-error string with code -1 for a null response or any
 * exception, so callers never see a thrown exception from the request itself.
 */
suspend fun requestBzShopOrderBean(itemId: String?, province: String?, city: String?, district: String?, address: String?, tel: String?, username: String?, remark: String?) = suspendCancellableCoroutine<CoroutineResultBean<BzShopResult>> {
    val params = HttpParams()
    params.put("item_id", itemId)
    params.put("userId", PlusNetManager.userId)
    params.put("province", province)
    params.put("city", city)
    params.put("district", district)
    params.put("address", address)
    params.put("tel", tel)
    params.put("username", username)
    params.put("channel", "appzxcs_az_2000_bazi_banner")
    params.put("usecomment", remark)
    params.put("is_sku_price", "0")
    // Headers are common params plus generated default and app headers; the default heads use the
    // same path string as the request URL below, so the two should change together.
    val headers = PlusNetManager.addCommonParams()
    headers.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.POST.toString(), "/order_app/shop/order"))
    headers.put(PayRequest.genOtherHeaders(BaseLingJiApplication.getApp()))

    val request = OkGo.post<BzShopResult>(PayRequest.genUrl("/order_app/shop/order"))
    // If encryption returns null, the request goes out with no body params at all, not the plain
    // ones.
    val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
    // Encrypted params are only attached when encryption produced a result
    if (encryptedParams != null) {
        request.params(encryptedParams)
    }
    val call = request
            .headers(headers)
            .converter(SuperHttpExt.GsonConverter<BzShopResult>(object : TypeToken<BzShopResult>() {}.type))
            .adapt()

    // Cancelling the coroutine cancels the underlying HTTP call.
    it.invokeOnCancellation { call.cancel() }
    try {
        val data = call.execute()
        if (data != null) {
            // Success needs both a successful HTTP status and a non-null parsed body; anything
            // else falls to the error branch.
            if (data.isSuccessful && data.body() != null) {//成功
                it.resumeWith(Result.success(CoroutineResultBean(data.body(), true)))
            } else {
                val errorInfo = HttpErrorUtil.getErrorInfo(data)
                it.resumeWith(Result.success(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)))
            }
        } else {
            it.resumeWith(Result.success(CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        it.resumeWith(Result.success(CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)))
    }
}

/**
 * Screen state for the love analysis page, exposed through MutableLiveData fields observed by the
 * UI.
 */
class BzLoveModel : BaseSuperXViewModel() {

    /**
     * Keeps the history-record upload to once per view-model instance even when getChartData runs
     * again.
     */
    private var hasUploadedHistory = false

    fun getChartData(callback: (Boolean, String?) -> Unit) {
        doUILaunchX {

            // Without a record the launch ends quietly and the callback is never invoked.
            val user = recordModel ?: return@doUILaunchX
            // The two requests are awaited one after the other; the chart body is decoded with
            // analysisNormalData before being parsed into LovePlugBean.
            val charTask = doIOAsyncAndAwaitX { requestChartBean(user) }
            val prod = doIOAsyncAndAwaitX { requestShopBean(user) }

            //处理charBean
            val lovePlugBean = JsonUtils.fromJson(EncryptionHelper.analysisNormalData(charTask.bean as String), LovePlugBean::class.java)

            // A null parse result reports failure with the chart request's message; the shop
            // result is ignored in that case.
            if (lovePlugBean != null) {
                val newCenterItems = mutableListOf<Any>()
                // The interpretation card is added only when that section exists, so the list may
                // begin with either it or the analysis card.
                lovePlugBean.yinYuan?.jieDu?.let {
                    val item = NormalCardMarkBinder.NormalCardMarkItem(it.title, null, it.dec)
                    newCenterItems.add(item)
                }
                newCenterItems.add(LoveAnalyseBinder2.LoveAnalyseItem(lovePlugBean))
                newCenterItems.add(LoveCharacterBinder.CharacterItem2(lovePlugBean))
                newCenterItems.add(LoveFeelBinder.LoveFeelItem(lovePlugBean))
                newCenterItems.add(LovePeachBinder.LovePeachItem(lovePlugBean))
                newCenterItems.add(LoveLuckBinder.LoveLuckItem(lovePlugBean, user.name, !user.isMale))
                // Shop cards are left out in detail-only mode; otherwise one card per shop good is
                // appended after the analysis cards.
                if (mIsOnlyShowDetail.value != true) {
                    prod.bean?.data?.let {
                        it.forEach {
                            newCenterItems.add(BzShopBinder.Item("助运分析", it))
                        }
                    }
                }
                // Goes through updateCenterList so unpaid flags are set before the list is
                // published.
                updateCenterList(newCenterItems)

                //运势上传记录中心
                if (!hasUploadedHistory) {
                    // The summary is the first entry of the year description, or an empty string
                    // when that chain is null.
                    VipManage.upLoadHistoryRecord(activity, user, 1, "1", getStringForResExt(R.string.lj_bzpp_hunlianjianyi), lovePlugBean.zhengYuan?.year?.dec.getListItemExt(0) ?: "")
                    hasUploadedHistory = true
                }
                callback.invoke(true, null)
            }else{
                callback.invoke(false, charTask.msg)
            }
        }
    }

    /**
     * Does nothing without an activity; payment results come back through payCallback.
     */
    fun goToPay() {
        activity?.let {
            //埋点
            EventTracker.clickEventForMixInsideClick("先天姻缘-感情")
            mBzBackContract.clickPay()
            BzDealManage.showNewPayDialogContract(it, activityLauncher, BzDealManage.REQUEST_PAY_TYPE_BZHL, contactWrapper, null,{
                if (it) showLoading() else hideLoading()
            }, payCallback)
        }
    }

    /**
     * Mutates the items in place and republishes them. Example: mIsPay false and mBzPayType2 == 2
     * gives isTypeNoPay = true; once mIsPay becomes true it gives false. A null list leaves
     * mCenterList unchanged. Only the four item types checked here carry the flag.
     */
    fun updateCenterList(mList: List<Any>?) {
        mList?.let {
            val isBuy = mIsPay.value == true

            val isCanAddTip = !isBuy && mBzPayType2 == 2
            it.forEach { item ->
                if (item is LoveCharacterBinder.CharacterItem2) {
                    item.isTypeNoPay = isCanAddTip
                }
                if (item is LoveFeelBinder.LoveFeelItem) {
                    item.isTypeNoPay = isCanAddTip
                }
                if (item is LoveLuckBinder.LoveLuckItem) {
                    item.isTypeNoPay = isCanAddTip
                }
                if (item is LovePeachBinder.LovePeachItem) {
                    item.isTypeNoPay = isCanAddTip
                }
            }
            mCenterList.value = it
        }
    }

    private var contactWrapper: ContactWrapper? = null
    private var activityLauncher: StartActivityLauncher? = null
    var mIsShowPaySuccessGuide = false
    /**
     * Refreshes pay state first so the cards lose their unpaid flags, then lets BzDealManage
     * handle the purchase.
     */
    fun dealPaySuccess(orderId: String?, serviceList: List<ServiceModel>?) {

        refreshPayStatus()
        BzDealManage.dealBuyBzVip(activity, orderId, serviceList) {
            if (it) showToastExt(R.string.lj_service_get_vip_success)
            // The follow-up dialog appears at most once per instance, whatever the VIP result was.
            if (!mIsShowPaySuccessGuide) {
                mIsShowPaySuccessGuide = true
                BzDealManage.showNewPayDialogContract2(activity, activityLauncher, BzDealManage.REQUEST_PAY_TYPE_BZHL, contactWrapper, { loading ->
                    if (loading) showLoading() else hideLoading()
                }, payCallback)
            }
        }
    }

    /**
     * Creates the picker only once; if no activity is available it stays null and a later call
     * tries again.
     */
    fun initArea() {
        if (areaPicker == null) {
            areaPicker = activity?.let { AreaPickerHelper(it) }
            areaPicker?.initArea()
        }
    }

    private var areaPicker: AreaPickerHelper? = null
    fun initData() {
        initPopTitles()
        initArea()
    }

    /**
     * Must run before any pay or back handling, otherwise those calls receive a null launcher.
     */
    fun initStartActivityLauncher(fragment: Fragment) {
        activityLauncher = StartActivityLauncher(fragment)
    }

    fun isCanBack(): Boolean {
        // The back decision is delegated to mBzBackContract with the current pay state.
        return mBzBackContract.isCanBack(activity, activityLauncher, mIsPay.value, BzDealManage.REQUEST_PAY_TYPE_BZHL, payCallback, contactWrapper)
    }

    private val popTitles = HashMap<Int, String>()
    /**
     * Clearing first means repeated calls leave exactly these four keys: 0, 1, 2 and -1.
     */
    fun initPopTitles() {
        popTitles.clear()
        popTitles[0] = "八字婚恋_弹窗选品：v1024_bazi_hljy_tcpay"
        popTitles[1] = "八字婚恋_弹窗选品：v1024_bazi_hljy_tcpay"
        popTitles[2] = "八字婚恋_弹窗VIP会员价：v1024_bazi_hljy_tcpay_vip"
        popTitles[-1] = "八字婚恋_弹窗立即支付：v1024_bazi_hljy_tcpay_pay"
    }

    val mIsPay = MutableLiveData(false)
    val mCenterList = MutableLiveData<List<Any>>()
    val mIsShowPayGuide = MutableLiveData(false)

    /**
     * Both pay types are read once when the view model is created.
     */
    var mBzPayType1 = BzDealManage.getBzPayType1()
    var mBzPayType2 = BzDealManage.getBzPayType2()
    var mBzBackContract = BzBackContract()

    /**
     * Detail-only mode counts as paid without querying; otherwise the contact is loaded and
     * checked for the marriage purchase. The pay guide shows only when unpaid and mBzPayType2 !=
     * 2: unpaid with type 2 gives false, because that type marks cards individually instead.
     */
    fun refreshPayStatus() {
        activity?.let {
            recordModel?.let { record ->
                //看是不是只显示详情的
                val payState =
                    if (mIsOnlyShowDetail.value == true) true
                    else {
                        // This is the only place contactWrapper is set, so pay dialogs opened
                        // before the first refresh receive null.
                        contactWrapper = LJUserManage.getPersonContactWrapper(it, record.id, true)
                        LJSuperPayManage.BaziPay.isBzPayHunYin(contactWrapper)
                    }
                mIsPay.value = payState
                liveImChatReportBean.value?.let {
                    it.isPay = payState
                    // Posting the same modified instance back notifies observers of the changed
                    // isPay.
                    liveImChatReportBean.postValue(it)
                }

                //是否显示立即支付提示
                mIsShowPayGuide.value = if (payState) false else mBzPayType2 != 2
                updateCenterList(mCenterList.value)
            }
        }
    }

    /**
     * Shows a loading state around the request. A non-empty URL toasts the tip and opens the URL;
     * otherwise the tip is shown, or the request message when there is no tip.
     */
    fun requestShopOrder(itemId: String?, province: String?, city: String?, district: String?, address: String?, tel: String?, username: String?, remark: String?) {
        doUILaunchX {
            showLoading()
            val check = doIOAsyncAndAwaitX { requestBzShopOrderBean(itemId, province, city, district, address, tel, username, remark) }
            hideLoading()
            val data = check.bean?.url
            if (!data.isNullOrEmpty()) {
                val msg = check.bean?.tip
                showToastExt(msg)
                SuperIntentManage.openUrl(activity, data)
            } else {
                val msg = check.bean?.tip ?: check.msg
                msg.let {
                    showToastExt(it)
                }
            }
        }
    }

    private var hunlianDialog: BzShopDialog? = null
    /**
     * The dialog is created once and reused; later calls only show it and load the new product.
     */
    fun showShopPay(bean: BzShopGoods?) {
        activity?.let {act->
            bean?.let { product ->
                if (hunlianDialog == null) {
                    hunlianDialog = BzShopDialog(
                        act,
                        {
                            it.dismiss()
                            // Address selection goes through the area picker, which reopens the
                            // dialog with the chosen area.
                            areaPicker?.showArea(true)
                        },
                        { dia, i, p, c, a, d, ph, ra, rr ->
                            dia.dismiss()
                            // The dialog's values are passed in order to requestShopOrder's
                            // parameters, from itemId through remark.
                            requestShopOrder(i, p, c, a, d, ph, ra, rr)
                        }
                    )
                    // The listener is registered only when the dialog is first created; if
                    // areaPicker was still null then, it is never registered.
                    areaPicker?.setChooseAreaListener(object : AreaChooseListener {
                        override fun onChooseAreaResult(province: String, city: String, area: String) {
                            hunlianDialog?.apply {
                                show()
                                setArea(province, city, area)
                            }
                        }
                    })
                }

                hunlianDialog?.apply {
                    show()
                    setData(product)
                }

            }
        }
    }

    /**
     * Shared by every pay entry point here: it records start events and routes completed payments
     * to dealPaySuccess.
     */
    private val payCallback: LJSuperPayManage.PayListener = object : LJSuperPayManage.PayListener {
        override fun isStartPay(funcName: String?) {
            EventTracker.PayPointTracker.putPayPoint(5, "婚恋建议")
            EventTracker.clickEventForBtnIconClick(funcName)
        }

        override fun finish(finish: Boolean, payOrderModel: PayOrderModel?, funcName: String?, serviceList: List<ServiceModel>?) {
            if (finish) {
                payOrderModel?.apply {
                    EventTagUtils.onEvent("UFE_bazi_4", "支付成功")
                    EventTagUtils.onEvent(UmengEventIds.GROUP_BAZI_PAY, UmengEventIds.GROUP_BAZI_PAY_HUNLIAN_SUCCESS)
                    // An unbound purchase must first be bound to a record; success is handled only
                    // when binding reports true.
                    if (LJSuperPayManage.BaziPay.isBzUnBind(funcName)) {
                        BzDealManage.goToBindRecord(activity as Activity, orderId, subject, serviceList, activityLauncher) { success, _ ->
                            if (success == true) dealPaySuccess(orderId, serviceList)
                        }
                    } else {
                        dealPaySuccess(orderId, serviceList)
                    }
                }
            } else {
                EventTagUtils.onEvent(UmengEventIds.GROUP_BAZI_PAY, UmengEventIds.GROUP_BAZI_PAY_HUNLIAN_FAIL)
            }
        }
    }

    private var recordModel: RecordModel? = null
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()
    var mIsOnlyShowDetail = MutableLiveData(false)
    /**
     * A non-null detail bean turns on detail-only mode, which treats the record as paid and hides
     * shop cards; calling with no argument turns it off.
     */
    fun updateRecordModel(detailBean: RecordDetailBean? = null){
        recordModel = LJUserManage.recordDetailBeanToRecordModel(detailBean)
        mIsOnlyShowDetail.value = detailBean != null
    }
}
