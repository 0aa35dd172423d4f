/*
 * Loads the wealth-analysis report and a guide description for a selected birth record, turns them
 * into item lists published through LiveData, and runs the payment flow that unlocks the report.
 * Call updateRecordModel first, because paying, refreshing and requesting all stop quietly while
 * recordModel is null. Call initStartActivityLauncher before goToPay so the launcher can be passed
 * to the payment and binding screens. A successful payment ends in refreshPayStatus, which updates
 * liveIsPay and the isPay flag of the report bean that requestData created. requestData reads
 * liveIsPay both when it builds that bean and when it decides the callback result after a guide
 * failure.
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
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams

import com.lzy.okgo.OkGo

import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder.ServiceToolAskItem
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder.ServiceToolVipItem
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter.Item
import oms.mmc.liba_bzpp.bean.MoneyPlugBean
import oms.mmc.liba_bzpp.bean.RookieGuideBean
import oms.mmc.liba_bzpp.bean.RookieGuideData
import oms.mmc.liba_bzpp.holder.GuideIntroBinder
import oms.mmc.liba_bzpp.holder.MoneyAnalyseBinder2
import oms.mmc.liba_bzpp.manage.BzDealManage

class RookieMoneyVM : BaseSuperXViewModel() {
    /**
     * Set only by updateRecordModel. goToPay, refreshPayStatus and requestData each return without
     * doing anything while it is null.
     */
    var recordModel: RecordModel? = null
    /**
     * Passed through to the pay manager and the record-binding flow, and stays null until
     * initStartActivityLauncher is called.
     */
    var activityLauncher: StartActivityLauncher? = null
    /**
     * Starts false and is overwritten by refreshPayStatus. requestData reads it without waiting
     * for a refresh, so it holds whatever the last refresh found.
     */
    val liveIsPay = MutableLiveData(false)
    val liveGuideList = MutableLiveData<List<Any>>()
    val liveGuideBottomBean = MutableLiveData<RookieGuideData>()
    val liveContentList = MutableLiveData<List<Any>>()

    /**
     * Created on a background thread in requestData. refreshPayStatus later changes its isPay
     * field in place and posts the same object again.
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    fun goToPay() {
        // Returns without a toast or any callback when the host is not an Activity or no record is
        // selected.
        val activity = appCompatActivity as? Activity ?: return
        val record = recordModel ?: return
        LJSuperPayManage.BaziPay.goPayNewBz(
            activity,
            activityLauncher,
            PayConstants.PayTypes.ROOKIE_PAY_TYPE_MONEY,
            record.id,
            object : LJSuperPayManage.PayListener {
                override fun isStartPay(orderID: String?) {

                }

                override fun finish(
                    paySuccess: Boolean,
                    model: PayOrderModel?,
                    orderID: String?,
                    serviceModels: List<ServiceModel>?
                ) {
                    // The login tip is shown on every successful payment, before the code checks
                    // whether an order model came back. If model is null, nothing else happens: no
                    // success toast and no refresh.
                    if (paySuccess) {
                        //弹出登录提示
                        LoginManage.checkLoginTip(
                            activity,
                            getStringForResExt(R.string.service_binder_order_login_tip)
                        )
                        if (model != null) {
                            // If the order is not yet bound to a record, onPaySuccess runs only
                            // after binding reports success. A failed or cancelled binding leaves
                            // the pay status unrefreshed and shows no message.
                            if (LJSuperPayManage.BaziPay.isBzUnBind(orderID)) {
                                BzDealManage.goToBindRecord(
                                    this@RookieMoneyVM.activity as Activity,
                                    model.orderId,
                                    model.subject,
                                    serviceModels,
                                    activityLauncher
                                ) { isSuccess, msg ->
                                    if (isSuccess == true) {
                                        onPaySuccess(model.orderId, serviceModels)
                                    }
                                }
                            } else {
                                onPaySuccess(model.orderId, serviceModels)
                            }
                        }
                    } else {
                        // A failed payment only shows a toast, and liveIsPay stays unchanged.
                        showToastExt(R.string.dramevex_pay_fail)
                    }
                }
            })
    }

    /**
     * Opens the VIP module through a generic action with an empty extra string.
     */
    fun goToVip(type: Int) {
        SuperIntentManage.openModule(
            activity, ActionConstants.ACTION_VIP, ""
        )
    }

    fun initStartActivityLauncher(activityLauncher: StartActivityLauncher) {
        this.activityLauncher = activityLauncher
    }

    /**
     * Shows the success toast and then re-reads the payment state, so observers of liveIsPay and
     * the report bean see the unlocked status.
     */
    private fun onPaySuccess(orderID: String?, serviceModels: List<ServiceModel>?) {
        showToastExt(R.string.dramevex_pay_success)
        refreshPayStatus()
    }

    /**
     * Reads the pay state from the stored contact data of the current record, not from the order
     * result. liveIsPay is set synchronously, so this must be called on the main thread.
     */
    fun refreshPayStatus() {
        val activity = appCompatActivity ?: return
        val record = recordModel ?: return
        //判断是否支付过
        val pay = LJSuperPayManage.BaziPay.isRookiePayMoney(
            LJUserManage.getPersonContactWrapper(
                activity, record.id, true
            )
        )
        liveIsPay.value = pay
        val report = liveImChatReportBean.value
        // The report bean exists only after requestData has run, so a refresh made before that
        // updates liveIsPay alone.
        if (report != null) {
            report.isPay = pay
            liveImChatReportBean.postValue(report)
        }
    }

    /**
     * 返回空的时候不发liveData，只回调失败信息
     */
    fun requestData(callback: (isNormalShow: Boolean, msg: String?) -> Unit) {
        // Does nothing while no record is selected, and the callback is then never invoked. The
        // report request and the guide request run one after the other, because job1 is awaited
        // before job2 starts.
        recordModel?.let {
            doUILaunch {
                val job1 = doAsync {
                    val name = it.name
                    // Converts the stored birthday from one SuperDateManage format to another
                    // before it is sent.
                    val birthday = SuperDateManage.strDateToStr(
                        it.birthday,
                        SuperDateManage.DATE_FORMAT_TYPE_5,
                        SuperDateManage.DATE_FORMAT_TYPE_6
                    )
                    val gender = it.gender
                    val params = HttpParams()
                    params.put("name", name)
                    params.put("birthday", birthday)
                    params.put("gender", gender)
                    params.put("encryption", "yes")
                    params.put("version", "new")

                    // Headers combine the common parameters, default signed heads built for a GET
                    // on the same path the request URL uses, and the token parameters. If the path
                    // changes, both places must change together.
                    val headParams = PlusNetManager.addCommonParams()
                    headParams.put(
                        PayRequest.genDefaultHeads(
                            PayRequest.getAppHost(),
                            HttpMethod.GET.toString(),
                            "/algorithm/v2/bzdjp/bazicaiyun"
                        )
                    )
                    headParams.put(PlusNetManager.addTokenParams())

                    // The signature is computed from the plain parameters before they are
                    // encrypted. It is handed to the chat report bean together with the current
                    // pay flag.
                    val sign = EncryptionHelper.getCipherText(params)

                    val bean = IMChatReportBean("xinshou_caiyunfenxi", sign, liveIsPay.value ?: false)
                    bean.inputLog()
                    // Uses postValue because this block runs inside doAsync rather than on the
                    // main thread.
                    liveImChatReportBean.postValue(bean)

                    val request = OkGo.get<String>(
                        PayRequest.genUrl("/algorithm/v2/bzdjp/bazicaiyun")
                    )
                    // Sends the encrypted form of params. The result wrapper exposes the raw body
                    // as bean and the error text as msg.
                    val httpParams = EncryptionHelper.encryptionForHttpParams(params)
                    SuperHttpExt.httpStringExt(request, httpParams, headParams, 1)
                }
                val result1 = job1.await()

                val job2 = doAsync {
                    val headers = PlusNetManager.addCommonParams()
                    headers.put(PlusNetManager.addTokenParams())
                    getHttpModel<BaseDataBean<RookieGuideBean>>(
                        ApiConfig.BASE_URL_CHAT + "/v3/report/desc",
                        HttpParams(),
                        headers
                    )
                }
                val result2 = job2.await()

                // The response body is decrypted and then parsed into MoneyPlugBean. A null or
                // unparsable body sends the flow to the else branch, which reports false with the
                // server message.
                val renewBean = JsonUtils.fromJson(
                    EncryptionHelper.analysisNormalData(
                        result1?.bean
                    ),
                    MoneyPlugBean::class.java
                )
                if (renewBean != null) {
                    //显示付费内容
                    val itemList = mutableListOf<Any>()
                    // Layout order: a VIP item and an ask item built with true, then each present
                    // section in fixed order, then a VIP item and an ask item built with defaults.
                    // For example, a response holding only renShenCaiFu yields five items.
                    itemList.add(ServiceToolVipItem(true))
                    itemList.add(ServiceToolAskItem(true))
                    renewBean.caiFuGeJu?.apply {
                        geJu?.apply {
                            // Each section fills a different argument slot of
                            // MoneyAnalyseBinder2.Item and leaves the others null. Here the geJu
                            // object goes in the sixth slot, with its title in the second.
                            itemList.add(
                                MoneyAnalyseBinder2.Item(
                                    null,
                                    title,
                                    null,
                                    null,
                                    null,
                                    this,
                                    null
                                )
                            )
                        }
                    }
                    // This section gets one mark card built from the title and desc of
                    // poCaiZhiShu, and the section object itself goes in the fourth slot.
                    renewBean.xianTianCaiFu?.let {
                        val bzNormaMarkCardAdapterItems = mutableListOf<Item>()
                        val item = Item(
                            it.poCaiZhiShu?.title,
                            it.poCaiZhiShu?.desc,
                            null
                        )
                        bzNormaMarkCardAdapterItems.add(item)
                        itemList.add(
                            MoneyAnalyseBinder2.Item(
                                null,
                                it.title,
                                bzNormaMarkCardAdapterItems,
                                it,
                                null,
                                null,
                                null
                            )
                        )
                    }
                    renewBean.renShenCaiFu?.apply {
                        itemList.add(
                            MoneyAnalyseBinder2.Item(
                                null,
                                title,
                                null,
                                null,
                                null,
                                null,
                                this
                            )
                        )
                    }
                    renewBean.liCaiFangShi?.apply {
                        itemList.add(
                            MoneyAnalyseBinder2.Item(
                                null,
                                title,
                                null,
                                null,
                                this,
                                null,
                                null
                            )
                        )
                    }
                    // The dec lines are joined with a blank line between them into one card text.
                    // For example, "a" and "b" become "a\n\nb".
                    renewBean.shenCaiZhiDao?.apply {
                        val bzNormaMarkCardAdapterItems = mutableListOf<Item>()
                        val item = Item(
                            null,
                            dec.listJointToStringExt("\n\n"),
                            null
                        )
                        bzNormaMarkCardAdapterItems.add(item)
                        itemList.add(
                            MoneyAnalyseBinder2.Item(
                                null,
                                title,
                                bzNormaMarkCardAdapterItems,
                                null,
                                null,
                                null,
                                null
                            )
                        )
                    }

                    itemList.add(ServiceToolVipItem())
                    itemList.add(ServiceToolAskItem())

                    // The paid content is published before the guide result is checked, so the
                    // content still shows when the guide request fails.
                    liveContentList.value = itemList

                    val itemList2 = mutableListOf<Any>()

                    // On success, each guide image becomes an intro item, the bottom bean and the
                    // list are published, and the callback reports a normal display. On failure,
                    // the callback reports a normal display only if the record is already paid,
                    // and it passes the error text along.
                    PlusNetManager.checkResultForData(result2, {
                        it.jinqianguihua?.image?.forEach { value ->
                            itemList2.add(
                                GuideIntroBinder.GuideIntroItem(value as String)
                            )
                        }
                        liveGuideBottomBean.value = it.jinqianguihua
                        liveGuideList.value = itemList2
                        callback(true, null)
                    }, { errorMsg ->
                        callback(liveIsPay.value == true, errorMsg)
                    })
                } else {
                    // Neither list is published in this case. The message may be null if the
                    // request returned nothing.
                    callback(false, result1?.msg)
                }
            }
        }
    }


    /**
     * A null or empty id selects the default user record, and any other id is looked up directly.
     * The lookup result may itself be null, which disables the other methods.
     */
    fun updateRecordModel(recordId: String?) {
        recordModel = if (recordId.isNullOrEmpty()) {
            LJUserManage.getDefaultUserRecord()
        } else {
            LJUserManage.getUserRecord(recordId)
        }
    }
}
