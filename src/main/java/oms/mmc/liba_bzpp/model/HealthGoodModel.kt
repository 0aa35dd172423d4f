/*
 * A view model for a health analysis page tied to one birth record. It requests an encrypted chart
 * from the server, turns the reply into card items for a list, and tracks whether that record has
 * paid for the content. updateRecordModel must run before getChartData or refreshPayStatus do
 * anything, because both stop early when no record is set. All pay dialogs share payCallback. A
 * successful purchase may first bind the order to a record, then refreshes the pay status, which
 * re-marks the list items and switches the pay guide.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.endpoints2.UmengEventIds
import com.lzy.okgo.OkGo as RequestFactory
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter
import oms.mmc.liba_bzpp.bean.HealthPlugBean
import oms.mmc.liba_bzpp.holder.HealthAnalyseBinder
import oms.mmc.liba_bzpp.holder.NormalCardBinder
import oms.mmc.liba_bzpp.manage.BzBackContract
import oms.mmc.liba_bzpp.manage.BzDealManage
import oms.mmc.actresult.launcher.StartActivityLauncher

class HealthGoodModel: BaseSuperXViewModel() {


    /**
     *  用于请求,需要手动赋值
     */
    private var recordModel: RecordModel? = null
    /**
     * Written only in refreshPayStatus. It is read for the report bean's pay flag and for the
     * no-pay marking of list items.
     */
    val mIsPay = MutableLiveData<Boolean>(false)
    val mCenterList = MutableLiveData<List<Any?>?>()
    /**
     * Keyed by pay type and refilled on each initData call through initPayPointMap.
     */
    private val payPointMap = HashMap<Int, String>() //每个支付点的调起落点，根据payType来决。
    val mIsShowPayGuide = MutableLiveData<Boolean>(false)
    private var activityLauncher: StartActivityLauncher? = null
    /**
     * Loaded in refreshPayStatus only when the page is not in detail-only mode. It is passed to
     * every pay dialog, so those dialogs get null until refreshPayStatus has loaded it.
     */
    private var contactWrapper: ContactWrapper? = null //支付状态
    val mBzPayType1 = BzDealManage.getBzPayType1()
    val mBzPayType2 = BzDealManage.getBzPayType2()
    var mBzBackContract: BzBackContract = BzBackContract()

    /**
     * Keeps the history upload in getChartData to once per view model, even if the chart is
     * fetched again.
     */
    private var hasUploadedHistory = false // 用于标记是否已经上传过历史记录

    /**
     * The same listener is handed to goToPay, isCanBack and the follow-up dialog in onPaySuccess,
     * so every purchase path ends in the same success handling.
     */
    private val payCallback = object : LJSuperPayManage.PayListener {
        override fun finish(
            isVip: Boolean, payOrderModel: PayOrderModel?, payType: String?, models: List<ServiceModel>?
        ) {
            // A true isVip counts as a successful payment; if payOrderModel is null in that case,
            // nothing at all happens.
            if (isVip) {
                payOrderModel?.let { payOrderModel ->
                    //支付成功
                    //统计
                    EventTagUtils.onEvent("UFE_bazi_4", "支付成功")
                    EventTagUtils.onEvent(UmengEventIds.GROUP_BAZI_PAY, UmengEventIds.GROUP_BAZI_PAY_JIANKANG_SUCCESS)
                    // For unbound pay types the order must first be bound to a record.
                    // onPaySuccess runs only when the binding callback reports true, so a
                    // cancelled or failed binding skips the success handling.
                    if (LJSuperPayManage.BaziPay.isBzUnBind(payType)) {
                        BzDealManage.goToBindRecord(activity as Activity?, payOrderModel.orderId,
                            payOrderModel.subject, models,
                            activityLauncher
                        ) { b, orderId -> if (b == true) onPaySuccess(payOrderModel.orderId, models) }
                    } else onPaySuccess(payOrderModel.orderId, models)
                }
            } else {
                //支付失败
                EventTagUtils.onEvent(UmengEventIds.GROUP_BAZI_PAY, UmengEventIds.GROUP_BAZI_PAY_JIANKANG_FAIL)
            }
        }

        override fun isStartPay(payType: String?) {
            EventTracker.PayPointTracker.putPayPoint(5, "健康养生")
            EventTracker.clickEventForBtnIconClick(payType)
        }
    }


    //只显示详情，不显示所有付费相关也不显示页面的头部信息
    var mIsOnlyShowDetail = MutableLiveData<Boolean>(false)

    //支付后续数据处理
    private fun onPaySuccess(orderNo: String?, models: List<ServiceModel>?) {
        // Runs first so the list and the pay guide reflect the purchase before the VIP handling
        // and any follow-up dialog.
        refreshPayStatus()
        BzDealManage.dealBuyBzVip(activity, orderNo, models) { isGoBuySuccess ->
            if (isGoBuySuccess) showToastExt(R.string.lj_service_get_vip_success)
            // The flag is set before the dialog opens, so the follow-up dialog appears at most
            // once per view model unless a caller resets the public flag.
            if (!mIsShowPaySuccessGuide) {
                mIsShowPaySuccessGuide = true
                BzDealManage.showNewPayDialogContract2(
                    activity,
                    activityLauncher,
                    BzDealManage.REQUEST_PAY_TYPE_BZJK,
                    contactWrapper,
                    { isLoading ->
                        if(isLoading){
                            showLoading()
                        }else{
                            hideLoading()
                        }
                    },
                    payCallback
                )
            }
        }
    }

    var mIsShowPaySuccessGuide = false

    /**
     * A null list is ignored, so calling refreshPayStatus before the chart has loaded leaves
     * mCenterList unset.
     */
    private fun refreshCenterList(list: List<Any?>?) {
        if (null != list) {
            // Example: unpaid with mBzPayType2 == 2 gives true; a paid record or any other type
            // gives false.
            val noPay2 = mIsPay.value != true && mBzPayType2 == 2
            for (index in list.indices) {
                val item: Any? = list[index]
                // Analysis items are changed in place and other items are left as they are. The
                // same list object is then posted again so observers redraw.
                if (item is HealthAnalyseBinder.Item) item.isTypeNoPay = noPay2
            }
            mCenterList.value = list
        }
    }

    private fun initPayPointMap() {
        payPointMap.clear()
        payPointMap[0] = "八字健康_弹窗选品：v1024_bazi_jkys_tcpay"
        payPointMap[1] = "八字健康_弹窗选品：v1024_bazi_jkys_tcpay"
        payPointMap[2] = "八字健康_弹窗VIP会员价：v1024_bazi_jkys_tcpay_vip"
        payPointMap[-1] = "八字健康_弹窗立即支付：v1024_bazi_jkys_tcpay_pay"
    }

    fun getChartData(callback: (isSuccess:Boolean, msg: String?) -> Unit) {
        doUILaunchX {
            // Without a record the coroutine ends and the callback is never invoked.
            val record = recordModel ?: return@doUILaunchX
            val bean = doIOAsyncAndAwaitX {
                val name = record.name
                // The stored birthday drops its seconds, e.g. 19900101123000 becomes 199001011230.
                val birthday = DateUtil.getFormatType(record.birthday,"yyyyMMddHHmmss","yyyyMMddHHmm")
                val gender = record.gender
                val params = HttpParams()
                params.put("name", name)
                params.put("birthday", birthday)
                params.put("gender", gender)
                params.put("encryption", "yes") //开启加密
                // The common params get signed headers for a GET on the same path used for the URL
                // below, plus the token params.
                PlusNetManager.addCommonParams().let {
                    it.put(PayRequest.genDefaultHeads(
                        PayRequest.getAppHost(),
                        HttpMethod.GET.toString(),
                        "/algorithm/v2/bzdjp/bazijiankang"
                    ))
                    it.put(PlusNetManager.addTokenParams())
                    //加密处理
                    val cipherText = EncryptionHelper.getCipherText(params)
                    //构造自定义消息
                    liveImChatReportBean.postValue(IMChatReportBean("jiankangyangsheng", cipherText, mIsPay.value == true))
                    //加密处理
                    SuperHttpExt.httpStringExt(
                        RequestFactory.get(PayRequest.genUrl("/algorithm/v2/bzdjp/bazijiankang")),
                        EncryptionHelper.encryptionForHttpParams(params),
                        it,
                        1
                    )
                }
            }
            // The reply is decrypted before parsing. If parsing yields null, the callback gets
            // false together with the server message.
            JsonUtils.fromJson(EncryptionHelper.analysisNormalData(bean.bean), HealthPlugBean::class.java)?.let { bean->
                val list = mutableListOf<Any?>()
                // The summary card is optional and, when present, comes first; its paragraphs are
                // joined with blank lines between them.
                bean.jianKangZongShu?.let{healthGeneralAnalysisListBean->
                    val items = arrayListOf<BZNormalCardAdapter.Item>().apply {
                        add(BZNormalCardAdapter.Item("", healthGeneralAnalysisListBean.dec.listJointToStringExt("\n\n")))
                    }
                    list.add(NormalCardBinder.NormalCardItem(healthGeneralAnalysisListBean.title, items))
                }
                // The analysis item is always added; its no-pay flag is filled in by
                // refreshCenterList.
                list.add(HealthAnalyseBinder.Item(record.isMale, bean))
                refreshCenterList(list)
                // Uploads only after a successful parse, using the theory paragraphs joined by
                // newlines as the summary.
                if (!hasUploadedHistory) { // 当获取到数据且未上传过记录时，才上传记录
                    VipManage.upLoadHistoryRecord(activity, record, 1,"3", getStringForResExt(R.string.lj_bzpp_jiankangyangsheng), bean.healthAnalysis?.zhongYiLiLun.listJointToStringExt("\n"))
                    hasUploadedHistory = true
                }
                callback.invoke(true, null)
            } ?: callback.invoke(false, bean.msg)
        }
    }

    /**
     * Does nothing when no activity is attached. Otherwise it records the pay click on
     * mBzBackContract before opening the dialog.
     */
    fun goToPay() {
        activity?.let {
            EventTracker.clickEventForMixInsideClick("健康养生-健康情况")
            //统计
            EventTagUtils.onEvent("八字健康_图文调起支付：v1024_bazi_jkys_tuwen")
            mBzBackContract.clickPay()
            BzDealManage.showNewPayDialogContract(
                it, activityLauncher,
                BzDealManage.REQUEST_PAY_TYPE_BZJK, contactWrapper, null, { isLoading->
                    if(isLoading){
                        showLoading()
                    }else{
                        hideLoading()
                    }
                }, payCallback
            )
        }
    }

    fun initData() {
        initPayPointMap()
    }

    /**
     * Must be called before any pay flow, otherwise the dialogs and the back check receive a null
     * launcher.
     */
    fun initStartActivityLauncher(fragment: Fragment) {
        activityLauncher = StartActivityLauncher(fragment)
    }

    /**
     * The back decision is left to mBzBackContract, which can open a pay dialog using the current
     * pay flag and the shared callback.
     */
    fun isCanBack(): Boolean {
        return mBzBackContract.isCanBack(
            activity, activityLauncher,
            mIsPay.value, BzDealManage.REQUEST_PAY_TYPE_BZJK, payCallback, contactWrapper
        )
    }

    fun refreshPayStatus() {
        val activity = activity ?: return
        recordModel?.let { recordModel ->
            val isPay = if (mIsOnlyShowDetail.value == true) {
                true //页面没有支付相关的需求
            } else {
                contactWrapper = LJUserManage.getPersonContactWrapper(activity, recordModel.id, true)
                LJSuperPayManage.BaziPay.isBzPayJianKang(contactWrapper)
            }
            // A direct setValue, so this method has to run on the main thread.
            mIsPay.value = isPay
            // The existing report bean is updated in place and posted again, so its pay flag
            // matches mIsPay.
            liveImChatReportBean.value?.let {
                it.isPay = isPay
                liveImChatReportBean.postValue(it)
            }
            // The pay guide shows only when unpaid and mBzPayType2 is not 2; with type 2 the list
            // items are marked as unpaid instead.
            mIsShowPayGuide.value = if (isPay) false else mBzPayType2 != 2
            // Reapplies the new pay flag to the list already shown.
            refreshCenterList(mCenterList.value)
        }
    }

    /**
     * 更新用户的相关信息
     */

    fun updateRecordModel(bean: RecordDetailBean? = null) {
        //以下都是重新请求的时候需要更新的
        recordModel = LJUserManage.recordDetailBeanToRecordModel(bean)
        // Passing a bean switches the page into detail-only mode; calling with no argument turns
        // that mode off.
        mIsOnlyShowDetail.value = bean != null
    }



    /**
     * Filled first in getChartData and then kept in step with the pay status by refreshPayStatus.
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()
}
