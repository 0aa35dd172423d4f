/*
 * Loads and shows a career analysis for one stored person record, and runs the payment that
 * unlocks it. `updateRecordModel` must pick the record first; without a record, `requestData`,
 * `goToPay` and `refreshPayStatus` return without doing anything. `requestData` runs two requests
 * one after the other: an encrypted career request, then a guide description request. It turns the
 * parsed results into binder items for the content list and the guide list, and reports back
 * through its callback. `goToPay` runs the bazi payment flow and, where needed, a record-binding
 * step before `refreshPayStatus` re-reads the paid state into `liveIsPay` and the IM report bean.
 * `initStartActivityLauncher` should be called before paying so the pay and bind flows get a
 * launcher.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter
import oms.mmc.liba_bzpp.bean.CausePlugBean
import oms.mmc.liba_bzpp.bean.RookieGuideBean
import oms.mmc.liba_bzpp.bean.RookieGuideData
import oms.mmc.liba_bzpp.holder.CauseAnalyseBinder2
import oms.mmc.liba_bzpp.holder.GuideIntroBinder
import oms.mmc.liba_bzpp.manage.BzDealManage

class RookieCauseVM : BaseSuperXViewModel() {
    // 是否支付
    val liveIsPay = MutableLiveData(false)
    // 新手引导列表
    val liveGuideList = MutableLiveData<List<Any>>()
    /**
     * Holds the `shiyejinjie` part of the guide response; it is set in the same step as
     * `liveGuideList`.
     */
    val liveGuideBottomBean = MutableLiveData<RookieGuideData>()
    // 内容列表
    val liveContentList = MutableLiveData<List<Any>>()
    // IM 上报对象
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()
    // 用户对象
    private var recordModel: RecordModel? = null
    // activityResult
    private var activityLauncher: StartActivityLauncher? = null

    /**
     * Shows the success toast, then takes the paid flag from the person record through
     * `refreshPayStatus` rather than from the order.
     */
    private fun onPaySuccess(orderId: String?, serviceModelList: List<ServiceModel>?) {
        showToastExt(R.string.dramevex_pay_success)
        refreshPayStatus()
    }

    fun goToPay() {
        // Paying needs both a host activity and a selected record; if either is missing, nothing
        // is shown.
        val activity = getAppCompatActivity() as? Activity ?: return
        val model = recordModel ?: return
        LJSuperPayManage.BaziPay.goPayNewBz(activity, activityLauncher, PayConstants.PayTypes.ROOKIE_PAY_TYPE_CAUSE,
            model.id, object : LJSuperPayManage.PayListener {
                override fun finish(isSuccess: Boolean, payOrderModel: PayOrderModel?, message: String?, list: List<ServiceModel>?) {
                    if (isSuccess) {
                        // The login tip is shown before the unbound check, on every successful
                        // payment.
                        LoginManage.checkLoginTip(activity, getStringForResExt(R.string.service_binder_order_login_tip))
                        payOrderModel?.apply {
                            // When the pay message says the record is unbound, the order is first
                            // bound to a record. Success is handled only when binding reports
                            // `true`, so `null` counts as failure.
                            if (LJSuperPayManage.BaziPay.isBzUnBind(message)) {
                                BzDealManage.goToBindRecord(getActivity(), orderId, subject, list, activityLauncher) { isSuccess: Boolean?, _: String? ->
                                    if (isSuccess == true) {
                                        onPaySuccess(orderId, list)
                                    }
                                }
                            } else {
                                onPaySuccess(orderId, list)
                            }
                        }
                    } else {
                        showToastExt(R.string.dramevex_pay_fail)
                    }
                }

                override fun isStartPay(orderId: String?) {
                }
            })
    }

    fun goToVip(index: Int) {
        SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_VIP, "")
    }

    fun initStartActivityLauncher(activityLauncher: StartActivityLauncher?) {
        this.activityLauncher = activityLauncher
    }

    /**
     * Looks up the contact wrapper for the current record id and asks the pay manager whether the
     * rookie cause purchase exists on it.
     */
    fun refreshPayStatus() {
        getAppCompatActivity()?.let { activity ->
            recordModel?.let { recordModel ->
                val personWrapper = LJUserManage.getPersonContactWrapper(activity, recordModel.id, true)
                val isPay = LJSuperPayManage.BaziPay.isRookiePayCause(personWrapper)
                // Set with `value`, so this must run on the main thread.
                liveIsPay.value = isPay
                // The existing report bean is changed in place and posted again so observers see
                // the new paid flag; nothing happens if no report bean has been posted yet.
                liveImChatReportBean.value?.let { bean ->
                    bean.isPay = isPay
                    liveImChatReportBean.postValue(bean)
                }
            }
        }
    }

    fun updateRecordModel(userViewId: String?) {
        // A null or empty id falls back to the default user record. Either lookup may give null,
        // which turns the entry points into no-ops.
        this.recordModel = if (userViewId.isNullOrEmpty()) LJUserManage.getDefaultUserRecord() else LJUserManage.getUserRecord(userViewId)
    }

    fun requestData(callback: (isSuccess: Boolean, msg: String?) -> Unit) {
        // With no record the callback is never called, so a caller waiting on it gets no answer.
        val model = recordModel ?: return
        doUILaunch {
            val deferred = doAsync {
                val params = HttpParams()
                params.put("name", model.name)
                // The stored birthday is reformatted from one date pattern to another before
                // sending.
                params.put("birthday", SuperDateManage.strDateToStr(model.birthday,
                    SuperDateManage.DATE_FORMAT_TYPE_5, SuperDateManage.DATE_FORMAT_TYPE_6))
                params.put("gender", model.gender)
                params.put("encryption", "yes")
                params.put("version", "new")
                val headers = PlusNetManager.addCommonParams()
                // The default headers are generated for a GET on the same path that `genUrl` uses
                // below, so the two paths must stay equal.
                headers.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(),
                    "/algorithm/v2/bzdjp/bazishiye"))
                headers.put(PlusNetManager.addTokenParams())
                // IM 上报
                val text = EncryptionHelper.getCipherText(params)
                liveImChatReportBean.postValue(IMChatReportBean("xinshou_shiyefazhan", text, liveIsPay.value ?: false))
                SuperHttpExt.httpStringExt(
                    OkGo.get<String>(PayRequest.genUrl("/algorithm/v2/bzdjp/bazishiye")),
                    EncryptionHelper.encryptionForHttpParams(params),
                    headers,
                    1
                )
            }
            // Awaiting here, before the guide request starts, makes the two requests run one after
            // the other.
            val bean = deferred.await()

            val deferred0 = doAsync {
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                getHttpModel<BaseDataBean<RookieGuideBean>>(ApiConfig.BASE_URL_CHAT + "/v3/report/desc", HttpParams(), headers)
            }
            val guideBean = deferred0.await()

            // The response body is decrypted, then parsed. A null response or a failed parse goes
            // to the else branch.
            val causeBean = JsonUtils.fromJson(EncryptionHelper.analysisNormalData(bean?.bean), CausePlugBean::class.java)
            if (causeBean != null) {
                // 分析内容列表
                liveContentList.value = ArrayList<Any>().apply {
                    add(ServiceToolVipBinder.ServiceToolVipItem(true))
                    add(ServiceToolAskBinder.ServiceToolAskItem(true))
                    causeBean.baZi?.geJu?.let {
                        CauseAnalyseBinder2.CauseAnalyseItem(null, it.title, null, null, it).let { item -> add(item) }
                    }
                    causeBean.baZi?.xianTian?.let {
                        CauseAnalyseBinder2.CauseAnalyseItem(null, it.title, null, it).let { item -> add(item) }
                    }
                    causeBean.baZi?.houTian?.let {
                        CauseAnalyseBinder2.CauseAnalyseItem(null, it.title, arrayListOf(
                            BZNormaMarkCardAdapter.Item(it.zhiYe?.title, it.zhiYe?.dec.getListItemExt(0) ?: "", null)
                        ), null, null, it).let { item -> add(item) }
                    }
                    causeBean.career?.let {
                        CauseAnalyseBinder2.CauseAnalyseItem(null, it.title, arrayListOf(
                            BZNormaMarkCardAdapter.Item(it.goodCareer?.title, it.goodCareer?.dec.listJointToStringExt("\n\n"), null),
                            BZNormaMarkCardAdapter.Item(it.badCareer?.title, it.badCareer?.dec.listJointToStringExt("\n\n"), null),
                            BZNormaMarkCardAdapter.Item(it.company?.title, it.company?.dec.listJointToStringExt("\n\n"), null)
                        ), null, null, null, it).let { item -> add(item) }
                    }
                    causeBean.startBusiness?.let {
                        CauseAnalyseBinder2.CauseAnalyseItem(null, it.title, arrayListOf(
                            BZNormaMarkCardAdapter.Item(it.start?.title, it.start?.dec.listJointToStringExt("\n\n"), null),
                            BZNormaMarkCardAdapter.Item(it.partner?.title, it.partner?.dec.listJointToStringExt("\n\n"), null)
                        )).let { item -> add(item) }
                    }
                    causeBean.shiYeGuiRen?.let {
                        CauseAnalyseBinder2.CauseAnalyseItem(null, it.title, null, null, null, null, null, it).let { item ->
                            add(item)
                        }
                    }
                    add(ServiceToolVipBinder.ServiceToolVipItem())
                    add(ServiceToolAskBinder.ServiceToolAskItem())
                }

                val guideList = ArrayList<Any>()
                // On success the guide images become intro items, the bottom bean is set, and the
                // callback reports `true`.
                PlusNetManager.checkResultForData(guideBean, {
                    it.shiyejinjie?.image?.forEachIndexed { _, item ->
                        guideList.add(GuideIntroBinder.GuideIntroItem(item))
                    }
                    liveGuideBottomBean.value = it.shiyejinjie
                    liveGuideList.value = guideList
                    callback(true, null)
                }) {
                    // The content list is already set here. The callback reports success only if
                    // the user has paid. For example, with `liveIsPay` true and the guide request
                    // failing, the callback receives `(true, msg)`.
                    callback(liveIsPay.value == true, it)
                }
            } else {
                // The guide result is dropped when the career content cannot be parsed, and the
                // server message is passed on.
                callback(false, bean?.msg)
            }
        }
    }
}
