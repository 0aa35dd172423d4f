/*
 * Holds the selected user record and builds a love-analysis screen for it, exposing the results
 * through LiveData. It loads an encrypted analysis and a guide from the server, turns the decoded
 * analysis into an ordered list of display items, and logs a chat report bean. It also tracks
 * whether the rookie love service is paid and runs the pay flow. updateRecordModel must run before
 * requestData, refreshPayStatus or goToPay, since each of them does nothing while the record is
 * null. initStartActivityLauncher supplies the launcher that goToPay passes on.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import android.graphics.Color

import androidx.lifecycle.MutableLiveData

import app.http2.MMCHttp

import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams

import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.widget.RHistogramView
import oms.mmc.centerservice.widget.RLinearGraphView
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter
import oms.mmc.liba_bzpp.bean.LovePlugBean
import oms.mmc.liba_bzpp.bean.RookieGuideData
import oms.mmc.liba_bzpp.holder.GuideIntroBinder
import oms.mmc.liba_bzpp.holder.LoveAnalyseBinder
import oms.mmc.liba_bzpp.manage.BzDealManage

class RookieLoveVM : BaseSuperXViewModel() {

    /**
     * Set only by updateRecordModel; while it is null, every request, refresh and pay action in
     * this class is skipped without any callback.
     */
    private var recordModel: RecordModel? = null

    /**
     * Starts as false and is changed only by refreshPayStatus; requestData reads it for the report
     * bean and for the callback result when the guide request fails.
     */
    private val payStatus = MutableLiveData(false)
    private val guideList = MutableLiveData<List<Any>>()
    private val guideBottomBean = MutableLiveData<RookieGuideData>()
    private val contentList = MutableLiveData<List<Any>>()
    /**
     * Filled from inside requestData; refreshPayStatus later changes the isPay flag of the same
     * instance.
     */
    private val imChatReportBean = MutableLiveData<IMChatReportBean>()

    /**
     * Looks up the service model for the record id and asks BaziPay whether the rookie love
     * service is paid. It writes payStatus with setValue, so it must run on the main thread.
     */
    fun refreshPayStatus() {
        appCompatActivity?.let {
            recordModel?.let { recordModel ->
                val serviceModel = LJUserManage.getPersonContactWrapper(it, recordModel.id, true)
                val isRookiePayLove = LJSuperPayManage.BaziPay.isRookiePayLove(serviceModel)
                payStatus.value = isRookiePayLove
                // This inner it is the report bean, not the activity; the existing bean is changed
                // in place and posted again, so observers get the new pay flag.
                imChatReportBean.value?.let {
                    it.isPay = isRookiePayLove
                    imChatReportBean.postValue(it)
                }
            }
        }
    }

    /**
     * Both doAsync blocks are awaited right away, so the guide request starts only after the
     * analysis request returns. The callback gets (false, msg) when the analysis cannot be
     * decoded, (true, null) when the guide loads, and (current pay flag, msg) when the guide
     * fails. In the last case the content list has already been published.
     */
    fun requestData(callback: (Boolean, msg: String?) -> Unit) {
        recordModel?.let {
            doUILaunch {
                val jsonData = doAsync {
                    val name = it.name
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
                    // These two flags go into the params that are encrypted below and also logged
                    // as ciphertext in the report bean.
                    params.put("encryption", "yes")
                    params.put("version", "new")
                    val headers = PlusNetManager.addCommonParams()
                    // The path given to genDefaultHeads is the same path passed to genUrl below,
                    // so the headers and the request URL refer to one endpoint.
                    headers.put(
                        PayRequest.genDefaultHeads(
                            PayRequest.getAppHost(),
                            HttpMethod.GET.toString(),
                            "/algorithm/v2/bzdjp/baziyinyuan"
                        )
                    )
                    headers.put(PlusNetManager.addTokenParams())

                    // The ciphertext of the params is stored in the report bean together with the
                    // current pay flag. postValue is used because this runs inside doAsync.
                    val toJson = EncryptionHelper.getCipherText(params)
                    val imChatReportBean =
                        IMChatReportBean("xinshou_lianaifenxi", toJson, liveIsPay.value ?: false)
                    imChatReportBean.inputLog()
                    liveImChatReportBean.postValue(imChatReportBean)

                    // The params are sent in encrypted form through encryptionForHttpParams, not
                    // as the plain HttpParams.
                    val request = MMCHttp.get<String>(PayRequest.genUrl("/algorithm/v2/bzdjp/baziyinyuan"))
                    SuperHttpExt.httpStringExt(
                        request,
                        EncryptionHelper.encryptionForHttpParams(params),
                        headers,
                        1
                    )
                }.await()

                val guideDeferredResponse = doAsync {
                    PlusNetManager.requestRookieGuide()
                }.await()
                // If jsonData is null, null goes to the decoder. A null LovePlugBean after parsing
                // sends control to the failure branch at the end.
                val dataDecypt = EncryptionHelper.analysisNormalData(jsonData?.bean)
                val object1 = JsonUtils.fromJson(dataDecypt, LovePlugBean::class.java)
                if (object1 != null) {
                    // Order of items: VIP and ask entries built with true at the top, then up to
                    // four analysis sections, each added only when its data is present, then VIP
                    // and ask entries with default arguments at the bottom.
                    val listItem = arrayListOf<Any>()
                    //会员
                    listItem.add(ServiceToolVipBinder.ServiceToolVipItem(true))
                    //问一问
                    listItem.add(ServiceToolAskBinder.ServiceToolAskItem(true))
                    //感情综评
                    object1.yinYuan?.ganQing?.let { markItem ->
                        val markCardItems = arrayListOf<BZNormaMarkCardAdapter.Item>()
                        // Each dec entry becomes one card. Its dec lines and guide lines are each
                        // joined with a blank line between them.
                        markItem.dec?.forEachIndexed { _, it ->
                            val content = listJointToStringExt(it.dec, "\n\n")
                            val guide = listJointToStringExt(it.guide, "\n\n")
                            markCardItems.add(
                                BZNormaMarkCardAdapter.Item(
                                    title = it.title,
                                    content = content,
                                    mark = guide
                                )
                            )
                        }
                        listItem.add(LoveAnalyseBinder.LoveAnalyseItem(null, markItem.title, markCardItems))
                    }
                    //桃花
                    object1.ganQing?.let { ganQingItem ->
                        val markCardItems = arrayListOf<BZNormaMarkCardAdapter.Item>()
                        ganQingItem.baZi?.dec?.forEachIndexed { _, it ->
                            val content = listJointToStringExt(it.dec, "\n\n")
                            val guide = listJointToStringExt(it.guide, "\n\n")
                            markCardItems.add(
                                BZNormaMarkCardAdapter.Item(
                                    title = it.title,
                                    content = content,
                                    mark = guide
                                )
                            )
                        }
                        //正象比值
                        val characterItems = arrayListOf<RHistogramView.HistogramXItem>()
                        // The count is scaled so that 6 gives 100. For example, a positiveCount of
                        // "4" gives 4 * 100 / 6 = 66.66, which truncates to 66. A missing or
                        // non-numeric count gives 0.
                        characterItems.add(
                            RHistogramView.HistogramXItem(
                                xText = getStringForResExt(R.string.lj_bzpp_zhengtaihua),
                                levelProgress = ((ganQingItem.peach?.positiveCount?.toDoubleOrNull()
                                    ?: 0.0) * 100.0 / 6.0).toInt(),
                                color = Color.parseColor("#F66CA0")
                            )
                        )
                        // Uses the same scaling as above, applied to negativeCount.
                        characterItems.add(
                            RHistogramView.HistogramXItem(
                                xText = getStringForResExt(R.string.lj_bzpp_lantaihua),
                                levelProgress = ((ganQingItem.peach?.negativeCount?.toDoubleOrNull()
                                    ?: 0.0) * 100.0 / 6.0).toInt(),
                                color = Color.parseColor("#D59C63")
                            )
                        )
                        // Seven axis labels, 0 through 6, matching the divisor of 6 used for the
                        // bars.
                        val characterXLabels = arrayListOf<String>()
                        characterXLabels.add("0")
                        characterXLabels.add("1")
                        characterXLabels.add("2")
                        characterXLabels.add("3")
                        characterXLabels.add("4")
                        characterXLabels.add("5")
                        characterXLabels.add("6")

                        listItem.add(
                            LoveAnalyseBinder.LoveAnalyseItem(
                                ganQingItem.title,
                                ganQingItem.baZi?.title,
                                markCardItems,
                                RHistogramView.HistogramData(
                                    xList = characterItems,
                                    yList = characterXLabels
                                )
                            )
                        )
                    }
                    //正缘
                    object1.zhengYuan?.let { zhengYuanItem ->
                        val luckyBean = LoveAnalyseBinder.LuckyBean(
                            isMan = !it.isMale,
                            oneStr = zhengYuanItem.teZhen?.zhangXiang,
                            twoStr = zhengYuanItem.teZhen?.xingGe,
                            threeStr = zhengYuanItem.teZhen?.shenGao,
                            fourStr = zhengYuanItem.teZhen?.shengXiao,
                            fiveStr = zhengYuanItem.teZhen?.yueFen
                        )
                        // Positional arguments give a title and subtitle, no cards, no histogram,
                        // no line graph, and the lucky bean.
                        listItem.add(
                            LoveAnalyseBinder.LoveAnalyseItem(
                                zhengYuanItem.title,
                                zhengYuanItem.teZhen?.title,
                                null,
                                null,
                                null,
                                luckyBean
                            )
                        )
                    }
                    //正缘时间流年
                    object1.zhengYuan?.year?.let { zhengYuanYear ->
                        val loxItems = arrayListOf<RLinearGraphView.XItem>()
                        // Each year's level is multiplied by 25, so a level of "3" gives 75 and a
                        // non-numeric level gives 0. The x text is the year followed by the year
                        // suffix resource.
                        zhengYuanYear.years?.forEachIndexed { _, it ->
                            loxItems.add(
                                RLinearGraphView.XItem(
                                    xText = it.year + getStringForResExt(R.string.lj_service_nian),
                                    levelProgress = (it.level?.toIntOrNull() ?: 0) * 25
                                )
                            )
                        }
                        // The range 0..4 is inclusive, so this adds five blank y labels, one for
                        // each step 0, 25, 50, 75 and 100 of the level scale.
                        val loyItems = arrayListOf<String>()
                        for (i in 0..4) {
                            loyItems.add("")
                        }
                        listItem.add(
                            LoveAnalyseBinder.LoveAnalyseItem(
                                null,
                                zhengYuanYear.title,
                                null,
                                null,
                                RLinearGraphView.GraphData(
                                    xList = loxItems,
                                    yList = loyItems
                                ),
                                null
                            )
                        )
                    }
                    //会员
                    listItem.add(ServiceToolVipBinder.ServiceToolVipItem())
                    //问一问
                    listItem.add(ServiceToolAskBinder.ServiceToolAskItem())
                    // Set with value rather than postValue, since this part runs in the doUILaunch
                    // block and not in doAsync.
                    liveContentList.value = listItem
                    val guide = arrayListOf<Any>()
                    // The first lambda runs on success and the second on failure with a message.
                    // On success, one intro item is made per string in the guide images, then the
                    // bottom bean and list are published before the callback reports true.
                    PlusNetManager.checkResultForData(guideDeferredResponse, {
                        it.lianaifenxi?.image?.forEachIndexed { index, s ->
                            guide.add(GuideIntroBinder.GuideIntroItem(s))
                        }
                        liveGuideBottomBean.value = it.lianaifenxi
                        liveGuideList.value = guide
                        callback.invoke(true, null)
                    }, {
                        callback.invoke(liveIsPay.value == true, it)
                    })
                } else {
                    // Reached when the decoded analysis is null; the message from the response, if
                    // any, is passed on.
                    callback.invoke(false, jsonData?.msg)
                }
            }
        }
    }

    //region============================= Live data

    val liveIsPay: MutableLiveData<Boolean>
        get() = payStatus

    val liveGuideList: MutableLiveData<List<Any>>
        get() = guideList

    val liveGuideBottomBean: MutableLiveData<RookieGuideData>
        get() = guideBottomBean

    val liveContentList: MutableLiveData<List<Any>>
        get() = contentList

    val liveImChatReportBean: MutableLiveData<IMChatReportBean>
        get() = imChatReportBean

    //endregion

    fun goToVip(idx: Int) {
        // Opens the VIP module through SuperIntentManage with an empty extra string.
        SuperIntentManage.openModule(activity, ActionConstants.ACTION_VIP, "")
    }

    /**
     * 更新 activity launcher
     */
    fun initStartActivityLauncher(l: StartActivityLauncher?) {
        // The stored launcher, which may be null, is handed to the pay flow and to the bind-record
        // page after payment.
        startActivityLauncher = l
    }

    private var startActivityLauncher: StartActivityLauncher? = null

    /**
     * Runs only when appCompatActivity is an Activity and a record is set. It starts a rookie love
     * payment tied to the record id.
     */
    fun goToPay() {
        (appCompatActivity as? Activity)?.let { a ->
            recordModel?.let { record ->
                LJSuperPayManage.BaziPay.goPayNewBz(
                    activity = a,
                    activityStarter = startActivityLauncher,
                    bzPayType = PayConstants.PayTypes.ROOKIE_PAY_TYPE_LOVE,
                    identifying = record.id,
                    payCallback = object : LJSuperPayManage.PayListener {
                        override fun finish(
                            isSuccess: Boolean,
                            payOrderModel: PayOrderModel?,
                            payType: String?,
                            goodList: List<ServiceModel>?
                        ) {
                            // On success the login tip is shown first. The paid state is refreshed
                            // only when an order model is present, and for unbound pay types only
                            // after binding finishes.
                            if (isSuccess) {
                                LoginManage.checkLoginTip(
                                    a,
                                    getStringForResExt(R.string.service_binder_order_login_tip)
                                )
                                // For unbound pay types, the bind-record form must finish with a
                                // true result before onPaySuccess runs. Otherwise success is
                                // handled right away.
                                payOrderModel?.let { payModel ->
                                    if (LJSuperPayManage.BaziPay.isBzUnBind(payType)) {
                                        //需要进入绑定表单页面
                                        BzDealManage.goToBindRecord(
                                            activity as Activity,
                                            payModel.orderId,
                                            payModel.subject,
                                            goodList,
                                            startActivityLauncher
                                        ) { isBi, _ ->
                                            if (isBi == true) {
                                                onPaySuccess(payModel.orderId, goodList)
                                            }
                                        }
                                    } else {
                                        onPaySuccess(payModel.orderId, goodList)
                                    }
                                }
                            } else {
                                // On a failed payment only a toast is shown; the pay status is not
                                // refreshed.
                                showToastExt(R.string.dramevex_pay_fail)
                            }
                        }

                        override fun isStartPay(payType: String?) {
                        }
                    })
            }
        }
    }


    /**
     * Shows the success toast and calls refreshPayStatus, which updates liveIsPay and the isPay
     * flag of the report bean.
     */
    private fun onPaySuccess(orderId: String?, list: List<ServiceModel>?) {
        showToastExt(R.string.dramevex_pay_success)
        refreshPayStatus()
    }

    /**
     * A null or empty id selects the default user record, and any other id is looked up directly.
     * This does not reload data or pay status, so callers must call requestData or
     * refreshPayStatus afterwards.
     */
    fun updateRecordModel(id: String?) {
        recordModel = if (id.isNullOrEmpty()) {
            LJUserManage.getDefaultUserRecord()
        } else {
            LJUserManage.getUserRecord(id)
        }
    }
}
