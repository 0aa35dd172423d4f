/*
 * Drives a wealth-analysis page by loading a record's chart and shop data, turning it into a list
 * of card items published through mCenterList, and locking or unlocking those items by payment
 * state. A payment finish from goToPay, isCanBack or the follow-up dialog goes through
 * payCallback, then dealPaySuccess, then refreshPayStatus, which re-flags the current list.
 * updateRecordModel must run before getChartData or refreshPayStatus, since both do nothing
 * without recordModel. initStartActivityLauncher should run before any payment dialog so a
 * launcher is passed along. The shop flow links a BzShopDialog with an AreaPickerHelper created in
 * initData.
 */
package oms.mmc.liba_bzpp.model

import app.endpoints2.UmengEventIds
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
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.AreaChooseListener
import oms.mmc.fortunetelling.baselibrary.util.AreaPickerHelper
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.BzShopGoods
import oms.mmc.liba_bzpp.bean.MoneyPlugBean
import oms.mmc.liba_bzpp.dialog.BzShopDialog
import oms.mmc.liba_bzpp.holder.BzShopBinder
import oms.mmc.liba_bzpp.holder.MoneyAnalyseBinder
import oms.mmc.liba_bzpp.holder.MoneyGeJuBinder
import oms.mmc.liba_bzpp.holder.MoneyInvestBinder
import oms.mmc.liba_bzpp.holder.MoneyLevelBinder
import oms.mmc.liba_bzpp.holder.MoneyStartDayBinder
import oms.mmc.liba_bzpp.holder.NormalCardMarkBinder
import oms.mmc.liba_bzpp.manage.BzBackContract
import oms.mmc.liba_bzpp.manage.BzDealManage

/**
 * 财运分析
 */
class MoneyExplainModel : BaseSuperXViewModel() {

    /**
     * 是否完成支付
     */
    val mIsPay = MutableLiveData(false)

    /**
     * 是否上传过历史记录
     */
    private var historyUploaded = false

    /**
     * 联系人信息
     */
    private var contactWrapper: ContactWrapper? = null

    /**
     * 页面跳转
     */
    private var startActivityLauncher: StartActivityLauncher? = null

    //是否展示支付后续弹窗
    var mIsShowPaySuccessGuide = false

    /**
     * 联系人信息
     */
    private var recordModel: RecordModel? = null

    //购物弹窗
    private var shopDialog: BzShopDialog? = null

    //地区选择控制类
    private var areaHelper: AreaPickerHelper? = null

    //支付点
    private val payPointMap: HashMap<Int, String> = hashMapOf()

    /**
     * 中间内容
     */
    val mCenterList = MutableLiveData<List<Any>?>()
    /**
     * Flags the items in place, then republishes the same list. Every payable item gets one shared
     * flag: with mIsPay false and mBzPayType2 == 2 it is true, and once paid it is false. A null
     * list simply publishes null.
     */
    private fun updateCenterList(list: List<Any>?) {
        //处理payLock
        var isLock = mIsPay.value == true
        list?.forEachIndexed { index, item ->
            //处理付费类型
            run {
                val isNoPay = (!isLock && mBzPayType2 == 2)
                (item as? MoneyGeJuBinder.Item)?.let { it.isTypeNoPay = isNoPay }
                (item as? MoneyInvestBinder.MoneyInvestItem)?.let { it.isTypeNoPay = isNoPay }
                (item as? MoneyLevelBinder.MoneyLevelItem)?.let { it.isTypeNoPay = isNoPay }
                (item as? MoneyStartDayBinder.MoneyStartDayItem)?.let { it.isTypeNoPay = isNoPay }
                // The card at index 0 is left unflagged. When caiYunZongShu exists this is the
                // summary card; otherwise it is the analysis item, and any later
                // NormalCardMarkItem is still flagged.
                if (index != 0) {
                    (item as? NormalCardMarkBinder.NormalCardMarkItem)?.let { it.isTypeNoPay = isNoPay }
                }
            }
        }
        // LiveData.setValue must be called on the main thread, so callers of this method must run
        // there too.
        mCenterList.value = list
    }

    /**
     * 是否展示支付引导按钮
     */
    val mIsShowPayGuide = MutableLiveData(false)
    /**
     * Both types are read once, when the view model is built. mBzPayType2 == 2 decides both item
     * locking and whether the pay guide button appears.
     */
    val mBzPayType1 = BzDealManage.getBzPayType1()
    val mBzPayType2 = BzDealManage.getBzPayType2()

    //返回弹窗处理
    var mBzBackContract = BzBackContract()

    /**
     * Carries the report bean to observers; refreshPayStatus copies the paid flag into it.
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    /**
     * Resets the pay-point map and creates the area picker, which needs activity to be available
     * at call time.
     */
    fun initData() {
        initPayPoints()
        initArea()
    }

    /**
     * The launcher is handed to every pay, bind and back dialog. Until this runs, they receive
     * null.
     */
    fun initStartActivityLauncher(fragment: Fragment) {
        startActivityLauncher = StartActivityLauncher(fragment)
    }

    /**
     * 支付回调
     */
    private val payCallback = object : LJSuperPayManage.PayListener {
        // A successful payment with a non-null model logs the events. It then either sends the
        // user to bind the order to a record or unlocks right away. A success with a null model
        // does nothing, and a failure only logs.
        override fun finish(
            isSuccess: Boolean,
            model: PayOrderModel?,
            orderType: String?,
            modelList: List<ServiceModel>?,
        ) {
            if (isSuccess) {
                if (model != null) {
                    EventTagUtils.onEvent("UFE_bazi_4", "支付成功")
                    EventTagUtils.onEvent(
                        UmengEventIds.GROUP_BAZI_PAY,
                        UmengEventIds.GROUP_BAZI_PAY_CAIYUN_SUCCESS
                    )
                    // Unbound orders finish through MoneyExplainPayFinishCallback instead of
                    // calling dealPaySuccess directly here.
                    if (LJSuperPayManage.BaziPay.isBzUnBind(orderType)) {
                        BzDealManage.goToBindRecord(
                            activity as Activity?,
                            model.orderId,
                            model.subject,
                            modelList,
                            startActivityLauncher,
                            MoneyExplainPayFinishCallback(this@MoneyExplainModel, model, modelList)
                        )
                    } else {
                        dealPaySuccess(model.orderId, modelList)
                    }
                }
            } else {
                EventTagUtils.onEvent(
                    UmengEventIds.GROUP_BAZI_PAY,
                    UmengEventIds.GROUP_BAZI_PAY_CAIYUN_FAIL
                )
            }
        }

        // Records pay point 5 and the product click before the payment starts.
        override fun isStartPay(productId: String?) {
            EventTracker.PayPointTracker.putPayPoint(5, "财运分析")
            EventTracker.clickEventForBtnIconClick(productId)
        }
    }

    /**
     * Refreshes the paid state first, so the list unlocks before the VIP handling finishes.
     */
    fun dealPaySuccess(
        orderId: String?,
        modelList: List<ServiceModel>?,
    ) {
        refreshPayStatus()
        BzDealManage.dealBuyBzVip(activity, orderId, modelList) {
            if (it) {
                showToastExt(R.string.lj_service_get_vip_success)
            }
            // The follow-up dialog shows at most once per view model, no matter how many payments
            // succeed. It reuses payCallback, so a purchase made there follows this same success
            // path.
            if (!mIsShowPaySuccessGuide) {
                mIsShowPaySuccessGuide = true
                BzDealManage.showNewPayDialogContract2(
                    activity,
                    startActivityLauncher,
                    BzDealManage.REQUEST_PAY_TYPE_BZCY,
                    contactWrapper,
                    MoneyExplainDealPaySuccessCallback(this@MoneyExplainModel),
                    payCallback
                )
            }
        }
    }

    //支付点
    private fun initPayPoints() {
        // Clearing first means repeated initData calls leave exactly these four keys: 0, 1, 2 and
        // -1.
        payPointMap.clear()
        payPointMap[0] = "八字财运_弹窗选品：v1024_bazi_cyfx_tcpay"
        payPointMap[1] = "八字财运_弹窗选品：v1024_bazi_cyfx_tcpay"
        payPointMap[2] = "八字财运_弹窗VIP会员价：v1024_bazi_cyfx_tcpay_vip"
        payPointMap[-1] = "八字财运_弹窗立即支付：v1024_bazi_cyfx_tcpay_pay"
    }

    /**
     * The answer comes entirely from mBzBackContract. It is given the current paid flag and
     * payCallback, so a purchase started from there unlocks the page the same way.
     */
    fun isCanBack(): Boolean {
        return mBzBackContract.isCanBack(
            activity,
            startActivityLauncher,
            mIsPay.value,
            BzDealManage.REQUEST_PAY_TYPE_BZCY,
            payCallback,
            contactWrapper
        )
    }

    /**
     * 刷新数据，更新支付状态
     */
    fun refreshPayStatus() {
        // Without an activity or a recordModel nothing changes. The page counts as paid in
        // detail-only mode or when the record's contact has the wealth purchase. As a side effect,
        // contactWrapper is refreshed for later pay dialogs.
        activity?.let {
            recordModel?.let { recordModel ->
                val isPay = mIsOnlyShowDetail.value == true ||
                        LJSuperPayManage.BaziPay.isBzPayCaiYun(
                            LJUserManage.getPersonContactWrapper(it, recordModel.id, true).also { wrapper ->
                                contactWrapper = wrapper
                            })
                isPay.let {
                    mIsPay.value = it
                    liveImChatReportBean.value?.let { reportBean ->
                        reportBean.isPay = it
                        // The same bean object is mutated and posted again so that observers
                        // receive the change.
                        liveImChatReportBean.postValue(reportBean)
                    }
                    // The guide button hides when paid. When unpaid, it shows only when
                    // mBzPayType2 is not 2, because in that mode the locked items carry the pay
                    // prompt.
                    mIsShowPayGuide.value = if (it) false else mBzPayType2 != 2
                    updateCenterList(mCenterList.value)
                }
            }
        }
    }

    /**
     * 获取中间部分的数据
     */
    fun getChartData(callback: (Boolean, String?) -> Unit) {
        // Runs on the UI coroutine and awaits the chart fetch, then the shop fetch, one after the
        // other. If recordModel is null the callback is never invoked. If the decrypted data fails
        // to parse into MoneyPlugBean, the callback gets false plus the fetch message.
        doUILaunchX {
            recordModel?.let { recordModel ->
                val normalDataBean = doIOAsyncAndAwaitX { fetchChartBean(recordModel, this@MoneyExplainModel) }
                val shoprRessult = doIOAsyncAndAwaitX { fetchShopBean(recordModel) }

                val caiYunBean = JsonUtils.fromJson(
                    EncryptionHelper.analysisNormalData(normalDataBean.bean),
                    MoneyPlugBean::class.java
                )

                if (caiYunBean != null) {
                    //处理数据
                    val list: ArrayList<Any> = arrayListOf()
                    // Item order: an optional summary card, then five fixed cards built from the
                    // same bean, an optional guidance card, and finally shop goods.
                    caiYunBean.caiYunZongShu?.let {
                        list.add(
                            NormalCardMarkBinder.NormalCardMarkItem(
                                it.title, null,
                                arrayListOf(it.dec ?: "")
                            )
                        )
                    }
                    //财运特点
                    list.add(MoneyAnalyseBinder.MoneyAnalyseItem(caiYunBean))
                    //格局
                    list.add(MoneyGeJuBinder.Item(caiYunBean))
                    //起运时间
                    list.add(MoneyStartDayBinder.MoneyStartDayItem(caiYunBean))
                    //财富等级
                    list.add(MoneyLevelBinder.MoneyLevelItem(caiYunBean))
                    //投资类型
                    list.add(MoneyInvestBinder.MoneyInvestItem(caiYunBean))
                    //深层指导
                    caiYunBean.shenCaiZhiDao?.let {
                        list.add(
                            NormalCardMarkBinder.NormalCardMarkItem(
                                it.title, null, it.dec, "根据命局特点并结合喜用神\n分析适合的行业和生财方式"
                            )
                        )
                    }
                    //只展示具体的时候不展示商品列表
                    if (mIsOnlyShowDetail.value != true) {
                        // Each shop good becomes its own item under the same heading. A null
                        // result or null data adds nothing.
                        shoprRessult.bean?.data?.forEach {
                            list.add(
                                BzShopBinder.Item(
                                    "助运分析", it
                                )
                            )
                        }
                    }

                    updateCenterList(list)
                    // The history upload happens once per view model, even if getChartData runs
                    // again after a refresh.
                    if (!historyUploaded) {
                        //上传记录
                        VipManage.upLoadHistoryRecord(
                            activity,
                            recordModel,
                            1,
                            "4",
                            getStringForResExt(R.string.lj_bzpp_money_explain),
                            getStringForResExt(R.string.lj_bzpp_money_explain)
                        )
                        historyUploaded = true
                    }
                    callback.invoke(true, null)
                } else {
                    callback.invoke(false, normalDataBean.msg)
                }
            }
        }
    }

    /**
     * 跳转到支付
     */
    fun goToPay() {
        // Needs an activity. It marks the pay click on mBzBackContract so the back handling knows
        // a payment was attempted, then opens the pay dialog. Its visibility lambda toggles the
        // loading indicator.
        activity?.let {
            EventTracker.clickEventForMixInsideClick("八字财运-财富等级")
            EventTagUtils.onEvent("八字财运_图文调起支付：v1024_bazi_cyfx_tuwen")
            mBzBackContract.clickPay()
            BzDealManage.showNewPayDialogContract(
                it,
                startActivityLauncher,
                BzDealManage.REQUEST_PAY_TYPE_BZCY,
                contactWrapper,
                null,
                { isShow ->
                    if (isShow) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                },
                payCallback
            )
        }
    }

    /**
     * 是否只展示详情部分
     */
    var mIsOnlyShowDetail = MutableLiveData<Boolean>(false)
    /**
     * Passing a detail bean turns on detail-only mode. That makes refreshPayStatus treat the page
     * as paid and drops the shop items, while null turns the mode off.
     */
    fun updateRecordModel(recordModel: RecordDetailBean? = null) {
        this.recordModel = LJUserManage.recordDetailBeanToRecordModel(
            recordModel
        )
        mIsOnlyShowDetail.value = recordModel != null
    }

    fun initArea() {
        // The helper is built only once. If activity is null it stays null, and a later call tries
        // again.
        if (areaHelper == null) {
            areaHelper = activity?.let {
                AreaPickerHelper(it)
            }
            areaHelper?.initArea()
        }
    }

    fun showShopPay(goods: BzShopGoods?) {
        activity?.let { activity ->
            goods?.let {
                // The dialog and the area listener are wired only on the first call, and later
                // calls just reuse the dialog with new goods. Picking an area dismisses the dialog
                // and opens the picker. The picker result reopens the dialog and fills in the
                // area, and submitting hands the form to requestShopOrder.
                if (shopDialog == null) {
                    shopDialog = BzShopDialog(activity, { dialog ->
                        dialog.dismiss()
                        areaHelper?.showArea(true)
                    }) { dialog, itemId, province, city, district, address, tel, username, remark ->
                        dialog.dismiss()
                        requestShopOrder(
                            itemId, province, city, district, address, tel, username, remark
                        )
                    }
                    areaHelper?.setChooseAreaListener(object : AreaChooseListener {
                        override fun onChooseAreaResult(
                            province: String,
                            city: String,
                            area: String
                        ) {
                            shopDialog?.show()
                            shopDialog?.setArea(province, city, area)
                        }
                    })
                }
                shopDialog?.show()
                shopDialog?.setData(goods)
            }
        }
    }

    /**
     * Loading stays visible for the IO request. If no URL comes back, it shows the tip or, failing
     * that, the result message. Otherwise it shows the tip and opens the URL.
     */
    fun requestShopOrder(
        itemId: String?,
        province: String?,
        city: String?,
        district: String?,
        address: String?,
        tel: String?,
        username: String?,
        remark: String?,
    ) {
        doUILaunchX {
            showLoading()
            val result = doIOAsyncAndAwaitX {
                fetchShopOrderBean(itemId, province, city, district, address, tel, username, remark)
            }
            hideLoading()
            if (result.bean?.url.isNullOrEmpty()) {
                showToastExt(result.bean?.tip ?: result.msg)
            } else {
                result.bean?.let {
                    it.url?.let { url ->
                        showToastExt(result.bean?.tip)
                        SuperIntentManage.openUrl(activity, url)
                    }
                }
            }
        }
    }


}
