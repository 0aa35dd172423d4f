/*
 * Holds the state of a monthly fortune screen: the selected lunar month, a twelve-month picker,
 * five text cards for that month, and whether that month is paid. initData or changeLunarYear
 * picks the month through setLunarData, which rebuilds the picker, rechecks pay status and redraws
 * the cards. getChartData fetches the whole year's data for recordModel, and loadMonthDetail then
 * fills the cards from it. goToPay and isCanBack open pay dialogs that report to payCallback; on
 * success it may first bind the record, then rechecks pay status. recordModel stays null until
 * updateRecordModel runs, and until then getChartData and refreshPayStatus do nothing.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.endpoints2.UmengEventIds
import com.lzy.okgo.OkGo as HttpFactory
import bazi.LunarCalendarConverter
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import java.util.Calendar
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.BzPPALLBean
import oms.mmc.centerservice.bean.BzPPALLLiuYueYunCheng
import oms.mmc.centerservice.bean.BzPPALLYunChengX
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.util.CalendarUtil
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter
import oms.mmc.liba_bzpp.adapter.MonthChooseAdapter
import oms.mmc.liba_bzpp.manage.BzBackContract
import oms.mmc.liba_bzpp.manage.BzDealManage
import oms.mmc.numerology.Lunar

class FortuneMonthModel : BaseSuperXViewModel() {

    /**
     * Set after the first successful parse in getChartData, so the history record is uploaded at
     * most once per ViewModel instance.
     */
    private var hasUploadedHistory: Boolean = false
    /**
     * The selected lunar month, always normalised to day 1 by setLunarData; year, month and pay
     * checks all read from it.
     */
    var mCLunar: Lunar? = null
    /**
     * Filled in by refreshPayStatus, except in detail-only mode, and passed to every pay dialog.
     */
    private var contactWrapper: ContactWrapper? = null
    /**
     * Stays null until inLauncher is called; the pay dialogs and the binding step are then given
     * null.
     */
    private var launcher: StartActivityLauncher? = null
    /**
     * Makes sure the follow-up dialog in dealPaySuccess opens at most once.
     */
    var mIsShowPaySuccessGuide = false

    private var recordModel: RecordModel? = null

    /**
     * Only the first entry of the response's liu_yue_yun_cheng list; loadMonthDetail picks months
     * out of it.
     */
    val mAllBean: MutableLiveData<BzPPALLLiuYueYunCheng> = MutableLiveData()
    val mBean: MutableLiveData<BzPPALLYunChengX> = MutableLiveData()

    val mMonthDataList: MutableLiveData<List<MonthChooseAdapter.Item>> = MutableLiveData()

    val mCenterList: MutableLiveData<List<BZDetailCardAdapter.Item>> = MutableLiveData()

    /**
     * Read once, when the ViewModel is built; changeLunarYear offsets from this value.
     */
    val mCurYear: Int = DateUtil.getCurLunarYear()

    val mIsPay: MutableLiveData<Boolean> = MutableLiveData(false)

    private val payEventMap = HashMap<Int, String>()

    val mIsShowPayGuide: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Both pay types are read once, when the ViewModel is built; mBzPayType2 == 2 moves the unpaid
     * prompt from the page guide onto each card.
     */
    var mBzPayType1: Int = BzDealManage.getBzPayType1()
    var mBzPayType2: Int = BzDealManage.getBzPayType2()
    var mBzBackContract: BzBackContract = BzBackContract()
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()
    /**
     * Shared by goToPay, isCanBack and the follow-up dialog, so every pay dialog ends up in the
     * same success handling.
     */
    private val payCallback: LJSuperPayManage.PayListener = object : LJSuperPayManage.PayListener {
        override fun isStartPay(type: String?) {
        }

        override fun finish(
            success: Boolean,
            data: PayOrderModel?,
            type: String?,
            services: List<ServiceModel>?
        ) {
            // A success with null order data does nothing; a failure only logs an event.
            if (success) {
                data?.let {
                    EventTagUtils.onEvent("UFE_bazi_4", "支付成功")
                    EventTagUtils.onEvent(UmengEventIds.GROUP_BAZI_PAY, UmengEventIds.GROUP_BAZI_PAY_LIUYUE_SUCCESS)
                    // For an unbound pay type the record is bound first, and dealPaySuccess runs
                    // only if binding reports true.
                    if (LJSuperPayManage.BaziPay.isBzUnBind(type)) {
                        BzDealManage.goToBindRecord(activity as Activity, data.orderId, data.subject, services, launcher) { success, _ ->
                            if (success == true) {
                                dealPaySuccess(data.orderId, services)
                            }
                        }
                    } else {
                        dealPaySuccess(data.orderId, services)
                    }
                }
            } else {
                EventTagUtils.onEvent(UmengEventIds.GROUP_BAZI_PAY, UmengEventIds.GROUP_BAZI_PAY_LIUYUE_FAIL)
            }
        }
    }
    /**
     * True when updateRecordModel got a detail bean; refreshPayStatus then treats the month as
     * paid without checking.
     */
    var mIsOnlyShowDetail: MutableLiveData<Boolean> = MutableLiveData(false)

    private fun dealPaySuccess(orderId: String?, services: List<ServiceModel>?) {
        // Pay status is refreshed before the VIP step, so mIsPay and the cards are up to date
        // before any follow-up dialog opens.
        refreshPayStatus()
        BzDealManage.dealBuyBzVip(activity, orderId, services) {
            if (it) {
                showToastExt(R.string.lj_service_get_vip_success)
            }
            if (!mIsShowPaySuccessGuide) {
                mIsShowPaySuccessGuide = true
                // The follow-up dialog needs the selected month; without mCLunar it is skipped,
                // and the flag still stays set.
                mCLunar?.let { it1 ->
                    BzDealManage.showNewPayDialogContract2(
                        activity, launcher,
                        BzDealManage.REQUEST_PAY_TYPE_BZLY, contactWrapper, {
                            if (it) showLoading() else hideLoading()
                        }, payCallback,
                        it1.lunarYear,
                        SuperDateManage.changeLunarMonthNow(it1.lunarMonth),
                        it1.lunarYear
                    )
                }
            }
        }
    }

    /**
     * Clears the map first, so calling initData more than once never leaves stale keys.
     */
    private fun initPayEventMap() {
        with(payEventMap) {
            clear()
            put(0, "八字月运_弹窗选品：v1024_bazi_byyc_tcpay")
            put(1, "八字月运_弹窗选品：v1024_bazi_byyc_tcpay")
            put(2, "八字月运_弹窗选品：v1024_bazi_byyc_tcpay")
            put(4, "八字月运_弹窗选品：v1024_bazi_byyc_tcpay")
            put(5, "八字月运_弹窗选品：v1024_bazi_byyc_tcpay")
            put(6, "八字月运_弹窗VIP会员价：v1024_bazi_byyc_tcpay_vip")
            put(-1, "八字月运_弹窗立即支付：v1024_bazi_byyc_tcpay_pay")
        }
    }

    /**
     * Calling it with no argument clears detail-only mode; the converted record is what
     * getChartData sends.
     */
    fun updateRecordModel(detailBean: RecordDetailBean? = null) {
        recordModel = LJUserManage.recordDetailBeanToRecordModel(detailBean)
        mIsOnlyShowDetail.value = detailBean != null
    }

    /**
     * 切换年份
     */
    fun changeLunarYear(isCurrentYear: Boolean) {
        // The current year selects the current lunar month; any other choice jumps to month 1 of
        // the next year. For mCurYear 2024, false gives 2025 month 1.
        if (isCurrentYear) {
            setLunarData(mCurYear, SuperDateManage.changeLunarMonthNow(DateUtil.getCurLunarMonth()))
        } else {
            setLunarData(mCurYear + 1, 1)
        }
        // Refetches because the request is keyed by mCLunar's year; only failures reach the user,
        // as a toast.
        getChartData { success, msg ->
            if (!success) {
                showToastExt(msg)
            }
        }
    }

    fun getChartData(callback: (Boolean, String?) -> Unit) {
        // Without recordModel nothing is requested and the callback is never called.
        doUILaunchX {
            // 先请求网络
            recordModel?.let { record ->
                doIOAsyncAndAwaitX {
                    val params = HttpParams()
                    params.put("name", record.name)
                    params.put("birthday", record.birthday)
                    params.put("gender", record.gender)
                    /**
                     * The year comes from the selected month, or 0 if none is set yet.
                     */
                    params.put("year", mCLunar?.lunarYear ?: 0)
                    params.put("type", "All")
                    params.put("encryption", "yes")
                    val headers = PlusNetManager.addCommonParams()
                    /**
                     * The signed default headers are built for the same GET path that the URL
                     * below uses, so both must change together.
                     */
                    headers.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), "/algorithm/v1/bazi/paipan"))
                    headers.put(PlusNetManager.addTokenParams())
                    EncryptionHelper.getCipherText(params)
                    SuperHttpExt.httpStringExt(
                        HttpFactory.get(PayRequest.genUrl("/algorithm/v1/bazi/paipan")),
                        EncryptionHelper.encryptionForHttpParams(params),
                        headers,
                        1
                    )
                }.run {
                    //解析返回数据
                    JsonUtils.fromJson<BzPPALLBean>(EncryptionHelper.analysisNormalData(bean), BzPPALLBean::class.java)?.run {
                        //解析数据
                        if (!liu_yue_yun_cheng.isNullOrEmpty()) {
                            // After new data arrives, the cards are rebuilt for the month already
                            // selected.
                            mAllBean.value = liu_yue_yun_cheng?.get(0)

                            mCLunar?.run {
                                //选中八字行运当前月份数据
                                loadMonthDetail(lunarMonth)
                            }
                        }
                        // The upload runs only after a response parses, even when it has no
                        // monthly data.
                        if (!hasUploadedHistory) {
                            VipManage.upLoadHistoryRecord(
                                activity,
                                record,
                                1,
                                "9",
                                getStringForResExt(R.string.lj_bzpp_liuyueyunshi),
                                getStringForResExt(R.string.lj_bzpp_liuyueyunshi_up)
                            )
                            hasUploadedHistory = true
                        }
                        // Success means the response parsed, even if liu_yue_yun_cheng was empty
                        // and no cards changed.
                        callback.invoke(true, null)
                    } ?: run {
                        // Reached when parsing gives null; msg is the request's own message.
                        callback.invoke(false, msg)
                    }
                }
            }
        }
    }

    /**
     * Needs both a selected month and an activity, otherwise nothing happens; the lambda toggles
     * the loading indicator while the dialog works.
     */
    fun goToPay() {
        mCLunar?.run {
            activity?.let {
                EventTagUtils.onEvent("八字月运_图文调起支付：v1024_bazi_byyc_tuwen")
                // Recorded in mBzBackContract before the dialog opens, so later isCanBack calls
                // can take the click into account.
                mBzBackContract.clickPay()
                BzDealManage.showNewPayDialogContract(
                    it, launcher,
                    BzDealManage.REQUEST_PAY_TYPE_BZLY, contactWrapper, null, {
                        if (it) showLoading() else hideLoading()
                    }, payCallback,
                    lunarYear,
                    SuperDateManage.changeLunarMonthNow(lunarMonth),
                    lunarYear
                )
            }
        }
    }

    /**
     * Must be called with the hosting fragment before any pay flow, since the launcher is only
     * created here.
     */
    fun inLauncher(fragment: Fragment) {
        launcher = StartActivityLauncher(fragment)
    }

    fun initData(year: Int?, month: Int?) {
        initPayEventMap()
        // Any missing or non-positive year or month falls back to today's lunar date, so a year
        // alone is not enough.
        if (year == null || year <= 0 || month == null || month <= 0) {
            val setLunar = LunarCalendarConverter.solarToLundar(Calendar.getInstance())
            setLunarData(setLunar.lunarYear, SuperDateManage.changeLunarMonthNow(setLunar.lunarMonth))
        } else {
            setLunarData(year ?: 0, month ?: 0)
        }
    }

    /**
     * Without a selected month, leaving is always allowed; otherwise mBzBackContract decides and
     * may open a pay dialog with payCallback.
     */
    fun isCanBack(): Boolean {
        val lunar = mCLunar
        return if (lunar != null) {
            mBzBackContract.isCanBack(
                activity, launcher,
                mIsPay.value,
                BzDealManage.REQUEST_PAY_TYPE_BZLY,
                this.payCallback,
                contactWrapper,
                lunar.lunarYear,
                SuperDateManage.changeLunarMonthNow(lunar.lunarMonth),
                lunar.lunarYear
            )
        } else {
            true
        }
    }

    /**
     * 获取各个模块文本
     */
    fun getYunChengText(
        bazlnBean: BzPPALLYunChengX?,
        cardId: Int,
    ): String {
        // Card ids 0 to 4 match the order loadMonthDetail builds the cards in; any other id gives
        // an empty string.
        val result = when (cardId) {
            0 -> {
                bazlnBean?.zhong_ti_yun_cheng.listJointToStringExt("\n")
            }
            1 -> {
                bazlnBean?.cai_yun_fen_xi.listJointToStringExt("\n")
            }
            2 -> {
                bazlnBean?.gan_qing_hun_yin_qing_kuang.listJointToStringExt("\n")
            }
            3 -> {
                bazlnBean?.zhang_bei_shang_si_guan_xi.listJointToStringExt("\n")
            }
            4 -> {
                bazlnBean?.zi_nv_xia_shu_guan_xi.listJointToStringExt("\n")
            }
            else -> {
              ""
            }
        }
        return result
    }

    /**
     * Does nothing until getChartData has set mAllBean, so calls from setLunarData before the data
     * arrives leave the cards as they were.
     */
    fun loadMonthDetail(cur_month: Int) {
        mAllBean.value?.run {
            yun_cheng?.run {
                val month = SuperDateManage.changeLunarMonthNow(cur_month)
                // The normalised month is 1-based. Month 3 reads element 2, and a list shorter
                // than the month leaves the cards unchanged.
                if (size >= month) {
                    val monthBeanTemp = get(month - 1)

                    mBean.value = monthBeanTemp

                    val list = mutableListOf<BZDetailCardAdapter.Item>()
                    list.add(BZDetailCardAdapter.Item(getStringForResExt(R.string.lj_bzpp_zongtiyuncheng),
                        getYunChengText(monthBeanTemp, 0),"综合分析本月运势特点"))
                    list.add(BZDetailCardAdapter.Item(getStringForResExt(R.string.lj_bzpp_caiyunfenxi),
                        getYunChengText(monthBeanTemp, 1),"综合分析本月财运状况"))
                    list.add(BZDetailCardAdapter.Item(getStringForResExt(R.string.lj_bzpp_ganqinghunyinqingkuang),
                        getYunChengText(monthBeanTemp, 2),"综合分析本月感情状况"))
                    list.add(BZDetailCardAdapter.Item(getStringForResExt(R.string.lj_bzpp_zhangbeishangsiguanxi),
                        getYunChengText(monthBeanTemp, 3),"综合分析本月与上司长辈相处状况"))
                    list.add(BZDetailCardAdapter.Item(getStringForResExt(R.string.lj_bzpp_zinvxiashuguanxi),
                        getYunChengText(monthBeanTemp, 4),"综合分析本月与子女下属相处状况"))
                    // The card flags are applied before publishing, so the cards never show
                    // without their pay state.
                    updateCardItems(list)

                    // The report text is built from mCLunar's month, not from cur_month, and
                    // carries the pay state current at that moment.
                    liveImChatReportBean.postValue(IMChatReportBean(
                        "liuyueyunshi",
                        PlusNetManager.getBZMonthFortuneMonthCipherText(
                            recordModel?.name, recordModel?.birthday, recordModel?.gender,
                            mCLunar?.lunarYear ?: 0, SuperDateManage.changeLunarMonthNow(mCLunar?.lunarMonth)
                        ), mIsPay.value ?: false
                    ))
                }
            }
        }
    }

    /**
     * Every card gets the same flag: true only when unpaid and mBzPayType2 == 2. A null list is
     * ignored.
     */
    private fun updateCardItems(list: List<BZDetailCardAdapter.Item>?) {
        list?.run {
            val isPaySuc = mIsPay.value == true
            val isShowTopPay = !isPaySuc && mBzPayType2 == 2
            list.forEach {
                it.isTypeNoPay = isShowTopPay
            }
            mCenterList.value = list
        }
    }

    /**
     * 刷新当前月份支付状态
     */
    fun refreshPayStatus() {
        // Needs an activity, a record and a selected month; if any one is missing, no pay state
        // changes.
        activity?.let { activity ->
            recordModel?.let { recordModel ->
                mCLunar?.let { lunar ->
                    val isPay = if (mIsOnlyShowDetail.value == true) true else {
                        // The contact is reloaded on each check, so a purchase that just finished
                        // is seen.
                        contactWrapper = LJUserManage.getPersonContactWrapper(activity, recordModel.id, true)
                        LJSuperPayManage.BaziPay.isBzPayMonth(contactWrapper, lunar.lunarYear, lunar.lunarMonth)
                    }
                    mIsPay.value = isPay
                    // The existing report bean is changed in place and posted again, so observers
                    // get the new pay state.
                    liveImChatReportBean.value?.let {
                        it.isPay = isPay
                        liveImChatReportBean.postValue(it)
                    }
                    // When unpaid, exactly one prompt is used: this page guide when mBzPayType2 !=
                    // 2, or the per-card flag from updateCardItems otherwise. Paid shows neither.
                    val canShowPayUI: Boolean = if (isPay) false else mBzPayType2 != 2
                    mIsShowPayGuide.value = canShowPayUI
                    updateCardItems(mCenterList.value)
                }
            }
        }
    }

    /**
     * A non-positive year or month keeps the current mCLunar value, or 0 if none is set yet.
     */
    fun setLunarData(cur_year: Int, month: Int) {

        // Converting day 1 of the lunar month to solar and back gives a Lunar set to that month's
        // first day.
        mCLunar =
            LunarCalendarConverter.solarToLundar(LunarCalendarConverter.lundarToSolar(if (cur_year > 0) cur_year else mCLunar?.lunarYear ?: 0,
                if (month > 0) month else mCLunar?.lunarMonth ?: 0, 1))

        mCLunar?.run {
            val monthList = mutableListOf<MonthChooseAdapter.Item>()
            // The picker always has twelve entries, one per lunar month. Each label comes from day
            // 1 of that month, and the selected entry is the one matching the normalised current
            // month.
            for (i in 1..12) {
                val dateStr = CalendarUtil.getNongliAndYangli(LunarCalendarConverter.solarToLundar(LunarCalendarConverter.lundarToSolar(lunarYear, i, 1)))
                monthList.add(MonthChooseAdapter.Item(i, dateStr[0], dateStr[1], SuperDateManage.changeLunarMonthNow(lunarMonth) == i))
            }

            mMonthDataList.value = monthList

            // Pay status is refreshed before loadMonthDetail, so the rebuilt cards and report bean
            // use the new month's status.
            refreshPayStatus()

            loadMonthDetail(lunarMonth)
        }
    }
}
