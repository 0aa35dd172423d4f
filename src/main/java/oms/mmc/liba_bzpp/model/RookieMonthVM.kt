/*
 * Drives a monthly fortune guide for one user record and the lunar year and month it has selected.
 * requestData sends the record's name, birthday, gender and lunar year as encrypted parameters to
 * the bazi paipan endpoint, then loads the guide data. It parses the first set of monthly entries
 * into yunChengList and builds the month selector from them. setLunarData then publishes the
 * selected month's analysis sections and rechecks whether that month is paid. recordModel must be
 * set through updateRecordModel first; until then requestData, refreshPayStatus and goToPay return
 * without doing anything. lunarYear and lunarMonth are shared by the request, the pay check and
 * the payment call.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import bazi.LunarCalendarConverter
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.BzPPALLBean
import oms.mmc.centerservice.bean.BzPPALLYunChengX
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.util.CalendarUtil
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.safeCheckRuleStr
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.MonthChooseAdapter
import oms.mmc.liba_bzpp.bean.RookieGuideData
import oms.mmc.liba_bzpp.holder.GuideIntroBinder
import oms.mmc.liba_bzpp.holder.RookieFortuneMonthAnalyseBinder
import oms.mmc.liba_bzpp.manage.BzDealManage

class RookieMonthVM : BaseSuperXViewModel() {

    //权限变化
    val liveIsPay = MutableLiveData<Boolean>(false)

    // 导读数据
    val liveGuideList: MutableLiveData<List<Any>> = MutableLiveData()
    val liveGuideBottomBean: MutableLiveData<RookieGuideData> = MutableLiveData()

    //引导内容
    val liveContentList: MutableLiveData<List<Any>> = MutableLiveData()

    // 阴历月的数据
    var lunarYear: Int = DateUtil.getCurLunarYear()
    /**
     * The selected lunar month, numbered from 1 like the selector items; requestData marks the
     * matching item and setLunarData overwrites it.
     */
    var lunarMonth: Int = DateUtil.getCurLunarMergedMonth()

    /**
     * Entry i holds month i + 1; cleared and refilled on every successful paipan response.
     */
    var yunChengList = mutableListOf<BzPPALLYunChengX>()

    val monthDataList:MutableLiveData<List<MonthChooseAdapter.Item>> = MutableLiveData()

    var recordModel: RecordModel? = null

    var startActivityLauncher: StartActivityLauncher? = null

    /**
     * Posted from the background block in requestData with the encrypted paipan parameters;
     * refreshPayStatus later rewrites its isPay flag.
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean?>()

    fun initStartActivityLauncher(activityResultCaller: StartActivityLauncher?) {
        this.startActivityLauncher = activityResultCaller
    }

    /**
     * A null or empty id falls back to the default record. The lookup may yield null, which leaves
     * the other methods inert.
     */
    fun updateRecordModel(recordID: String?) {
        recordModel = if (recordID.isNullOrEmpty()) {
            //从默认档案创建
            LJUserManage.getDefaultUserRecord()
        } else {
            //从指定档案创建
            LJUserManage.getUserRecord(recordID)
        }
    }

    /**
     * Needs both an activity and a record, and does nothing silently otherwise. The check reads
     * lunarYear and lunarMonth, so it has to run again whenever those change.
     */
    fun refreshPayStatus() {
        getAppCompatActivity()?.let {
            val record = recordModel ?: return
            val personContact = LJUserManage.getPersonContactWrapper(it, record.id, true)
            val rookiePayMonth = LJSuperPayManage.BaziPay.isRookiePayMonth(personContact, lunarYear, lunarMonth)
            liveIsPay.value = rookiePayMonth
            // The existing bean is changed in place and re-posted so observers receive the new
            // isPay value.
            liveImChatReportBean.value?.let {value->
                value.isPay = rookiePayMonth
                liveImChatReportBean.postValue(value)
            }
        }
    }

    /**
     * Only stores the year; the month list, the content and the pay status stay as they are until
     * requestData and setLunarData run again.
     */
    fun setYear(year: Int) {
        lunarYear = year
    }

    /**
     * Runs two background calls in sequence, paipan first and then the guide. The callback gets
     * true when both succeed. It gets false and the server message when the paipan cannot be
     * parsed. When only the guide fails, it gets the current pay flag and the error message.
     */
    fun requestData(callback: (Boolean, String?) -> Unit) {
        val record = recordModel ?: return

        doUILaunch {
            val bean = doAsync {
                val params = HttpParams()
                params.put("name", record.name)
                // Drops the seconds from the birthday, so 19900101083015 becomes 199001010830.
                params.put("birthday", DateUtil.getFormatType(record.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm"))
                params.put("gender", record.gender)
                params.put("year", lunarYear)
                params.put("type", "All")
                params.put("encryption", "yes")
                params.put("version", "new")
                val headers = PlusNetManager.addCommonParams()
                headers.put(
                    PayRequest.genDefaultHeads(
                        PayRequest.getAppHost(),
                        HttpMethod.GET.toString(),
                        "/algorithm/v1/bazi/paipan"
                    )
                )
                headers.put(PlusNetManager.addTokenParams())
                // 上报给聊天的加密排盘参数
                val content = EncryptionHelper.getCipherText(params)
                // This is a snapshot of the pay flag taken at request time; refreshPayStatus
                // corrects it later.
                val curIsPay = liveIsPay.value ?: false
                val chatReportBean = IMChatReportBean("xinshou_yueduzhinan",
                    content,
                    isPay = curIsPay)
                liveImChatReportBean.postValue(chatReportBean)
                SuperHttpExt.httpStringExt(
                    OkGo.get<String>(PayRequest.genUrl("/algorithm/v1/bazi/paipan")),
                    EncryptionHelper.encryptionForHttpParams(params),
                    headers,
                    1
                )
            }.await()

            val guideBean = doAsync {
                PlusNetManager.requestRookieGuide()
            }.await()

            // Decrypts the response body before parsing it; a null result sends control to the
            // failure branch below.
            val baziBean = JsonUtils.fromJson(
                EncryptionHelper.analysisNormalData(bean?.bean),
                BzPPALLBean::class.java
            )

            if (baziBean != null) {
                //填充月份数据
                yunChengList.clear()
                // Only the first element of liu_yue_yun_cheng is read; an empty or null list
                // leaves no months.
                baziBean.liu_yue_yun_cheng?.let {
                    if (it.isNotEmpty()) {
                        it[0].yun_cheng?.let { yunCheng ->
                            yunChengList.addAll(yunCheng)
                        }
                    }
                }

                val mutableList = mutableListOf<MonthChooseAdapter.Item>()
                // For index 0, lunar month 1 of lunarYear is converted to a solar date and back.
                // The second string from getNongliAndYangli becomes that item's date title.
                yunChengList.forEachIndexed { index, x ->
                    val month = index + 1
                    val solarDate = LunarCalendarConverter.lundarToSolar(lunarYear, month, 1)
                    val nextDayData = LunarCalendarConverter.solarToLundar(solarDate)
                    val forSolarData = CalendarUtil.getNongliAndYangli(nextDayData)
                    mutableList.add(
                        MonthChooseAdapter.Item(month, "${x.yue_fen}",
                            forSolarData[1], lunarMonth == month)
                    )
                    // setLunarData runs here before monthDataList is assigned, so it rebuilds the
                    // previous list. The assignment after the loop replaces that list, while the
                    // content built from yunChengList and the pay check are kept.
                    if (lunarMonth == month) {
                        setLunarData(month)
                    }
                }
                monthDataList.value = mutableList


                val guideList = mutableListOf<Any>()
                // 导读数据
                PlusNetManager.checkResultForData(guideBean,{
                    // Each image URL becomes one guide item, in server order.
                    it.yueduzhinan?.image?.let { images ->
                        images.forEachIndexed { _, imgUrl ->
                            guideList.add(GuideIntroBinder.GuideIntroItem(imgUrl))
                        }
                    }
                    liveGuideBottomBean.value = it.yueduzhinan
                    liveGuideList.value = guideList
                    // Success is reported only after the guide lists have been published.
                    callback.invoke(true, null)
                },{errorMsg ->
                    callback.invoke(liveIsPay.value ?: false, errorMsg)
                })
            } else {
                callback.invoke(false, bean?.msg)
            }
        }
    }

    /**
     * 赋值 数据
     */
    fun setLunarData(value: Int) {
        // 选中指定
        lunarMonth = value
        // Rechecks payment for the newly selected month, because access is decided per lunar year
        // and month.
        refreshPayStatus()

        // Builds a new list that copies every item and changes only the selected flag, so
        // observers receive a fresh instance.
        val mutableList = mutableListOf<MonthChooseAdapter.Item>()
        monthDataList.value?.let {
            it.forEach { item ->
                mutableList.add(MonthChooseAdapter.Item(
                    item.month,
                    item.title,
                    item.dateTitle,
                    item.month == value
                ))
            }
        }
        monthDataList.value = mutableList


        // Month 3 maps to index 2. A month beyond the parsed entries leaves the content list
        // unchanged.
        val index = value - 1
        if (index < yunChengList.size) {
            val x = yunChengList[index]
            val mutableContentList = mutableListOf<Any>()
            // The items built with true open the list and the default items close it, wrapping the
            // five analysis sections.
            mutableContentList.add(ServiceToolVipBinder.ServiceToolVipItem(true))
            mutableContentList.add(ServiceToolAskBinder.ServiceToolAskItem(true))
            // Each section joins its text lines with newlines; a missing field gives a null body.
            mutableContentList.add(
                RookieFortuneMonthAnalyseBinder.Item(
                    getStringForResExt(R.string.lj_bzpp_zongtiyuncheng).safeCheckRuleStr(),
                    x.zhong_ti_yun_cheng?.joinToString("\n")
                )
            )
            mutableContentList.add(
                RookieFortuneMonthAnalyseBinder.Item(
                    getStringForResExt(R.string.lj_bzpp_caiyunfenxi).safeCheckRuleStr(),
                    x.cai_yun_fen_xi?.joinToString("\n")
                )
            )
            mutableContentList.add(
                RookieFortuneMonthAnalyseBinder.Item(
                    getStringForResExt(R.string.lj_bzpp_ganqinghunyinqingkuang).safeCheckRuleStr(),
                    x.gan_qing_hun_yin_qing_kuang?.joinToString("\n")
                )
            )

            mutableContentList.add(
                RookieFortuneMonthAnalyseBinder.Item(
                    getStringForResExt(R.string.lj_bzpp_zhangbeishangsiguanxi).safeCheckRuleStr(),
                    x.zhang_bei_shang_si_guan_xi?.joinToString("\n")
                )
            )
            mutableContentList.add(
                RookieFortuneMonthAnalyseBinder.Item(
                    getStringForResExt(R.string.lj_bzpp_zinvxiashuguanxi).safeCheckRuleStr(),
                    x.zi_nv_xia_shu_guan_xi?.joinToString("\n")
                )
            )

            mutableContentList.add(ServiceToolVipBinder.ServiceToolVipItem())
            mutableContentList.add(ServiceToolAskBinder.ServiceToolAskItem())

            liveContentList.value = mutableContentList
        }
    }

    fun goToVip(bindType: Int) {
        // Opens the VIP module with an empty extra; bindType is not passed along.
        SuperIntentManage.openModule(this.activity, ActionConstants.ACTION_VIP, "")
    }

    /**
     * Needs an activity and a record. lunarYear and lunarMonth are passed so the order covers the
     * selected month.
     */
    fun goToPay() {
        val activity = getAppCompatActivity()
        val record = recordModel
        if (activity is Activity && record != null) {
            LJSuperPayManage.BaziPay.goPayNewBz(activity, startActivityLauncher, PayConstants.PayTypes.ROOKIE_PAY_TYPE_MONTH,
                record.id, object : LJSuperPayManage.PayListener {
                    override fun isStartPay(orderId: String?) {

                    }

                    // On success a login tip is shown first. When the rule marks the record as
                    // unbound, the user binds a record, and onPaySuccess runs only if binding
                    // succeeds. A failed payment only shows a toast.
                    override fun finish(isSuccess: Boolean, payOrderModel: PayOrderModel?, rule: String?, list: List<ServiceModel>?) {
                        if (isSuccess) {
                            LoginManage.checkLoginTip(activity, getStringForResExt(R.string.service_binder_order_login_tip))
                            // With a null order model no success handling runs, not even the
                            // toast.
                            payOrderModel?.let {
                                if (LJSuperPayManage.BaziPay.isBzUnBind(rule)) {
                                    BzDealManage.goToBindRecord(this@RookieMonthVM.activity, it.orderId, it.subject, list, startActivityLauncher) { isSuccess, result ->
                                        if (isSuccess == true) {
                                            onPaySuccess(it.orderId, list)
                                        }
                                    }
                                } else {
                                    onPaySuccess(it.orderId, list)
                                }
                            }
                        } else {
                            showToastExt(R.string.dramevex_pay_fail)
                        }
                    }


                }, null, lunarYear, lunarMonth)
        }
    }

    /**
     * Re-running the pay check updates liveIsPay and the isPay flag of the chat report.
     */
    private fun onPaySuccess(orderId: String?, list: List<ServiceModel?>?) {
        showToastExt(R.string.dramevex_pay_success)
        refreshPayStatus()
    }
}
