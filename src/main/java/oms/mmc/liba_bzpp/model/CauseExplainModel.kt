/*
 * Drives a career-analysis screen: it loads chart and shop data for one record, builds the card
 * list, tracks whether the record is paid, and runs the pay, VIP and shop-order flows.
 * updateRecordModel must run first, because getChartData and refreshPayStatus do nothing while
 * recordModel is null. refreshPayStatus sets mIsPay, and updateItemsPayType copies the result into
 * the card items and posts them through mCenterList. mPayCallback is shared by goToPay, isCanBack
 * and the post-payment dialog, so each pay entry point ends in dealPaySuccess or the
 * record-binding flow. initStartActivityLauncher and initData should run before these flows, since
 * the launcher and area picker are passed along as they are.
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
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.AreaChooseListener
import oms.mmc.fortunetelling.baselibrary.util.AreaPickerHelper
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter
import oms.mmc.liba_bzpp.bean.BzShopBean
import oms.mmc.liba_bzpp.bean.BzShopGoods
import oms.mmc.liba_bzpp.bean.BzShopResult
import oms.mmc.liba_bzpp.bean.CausePlugBean
import oms.mmc.liba_bzpp.dialog.BzShopDialog
import oms.mmc.liba_bzpp.holder.BzShopBinder
import oms.mmc.liba_bzpp.holder.CauseAnalyseBinder
import oms.mmc.liba_bzpp.holder.CauseBusinessBinder
import oms.mmc.liba_bzpp.holder.CauseCreateBinder
import oms.mmc.liba_bzpp.holder.CauseGeJuBinder
import oms.mmc.liba_bzpp.holder.CauseGoodBinder
import oms.mmc.liba_bzpp.holder.CauseNextDayBinder
import oms.mmc.liba_bzpp.holder.CausePowerBinder
import oms.mmc.liba_bzpp.holder.NormalCardBinder
import oms.mmc.liba_bzpp.manage.BzBackContract
import oms.mmc.liba_bzpp.manage.BzDealManage

class CauseExplainModel : BaseSuperXViewModel() {

    /**
     * Null until updateRecordModel; getChartData and refreshPayStatus return without any effect
     * while it is null.
     */
    private var recordModel: RecordModel? = null
    /**
     * Set only by refreshPayStatus when the screen is not detail-only; otherwise it stays null and
     * is passed as null to the pay dialogs and the back check.
     */
    private var contactWrapper: ContactWrapper? = null
    val mIsPay = MutableLiveData(false)
    /**
     * Keys 0, 1, 2 and -1 map to event tags; keys 0 and 1 share the same tag. Filled by initStyle.
     */
    private val style = HashMap<Int, String>()

    val mCenterList = MutableLiveData<MutableList<Any>>()
    /**
     * Keeps the history upload in getChartData to once per ViewModel instance, even when the chart
     * is reloaded.
     */
    private var hasUploadedRecord = false

    /**
     * 支付完成后，是否展示过引导弹窗
     */
    var mIsShowPaySuccessGuide = false

    /**
     * A non-null bean means the screen was opened from a record detail, so mIsOnlyShowDetail
     * becomes true: refreshPayStatus then treats the record as paid and getChartData leaves out
     * shop items.
     */
    fun updateRecordModel(bean: RecordDetailBean? = null) {
        recordModel = LJUserManage.recordDetailBeanToRecordModel(bean)
        mIsOnlyShowDetail.value = bean != null
    }

    val mIsShowPayGuide = MutableLiveData(false)

    /**
     * Does nothing without an activity; the dialog's boolean callback shows loading on true and
     * hides it on false.
     */
    fun goToPay() {
        activity?.let { act ->
            EventTracker.clickEventForMixInsideClick("事业分析-事业财富")
            EventTagUtils.onEvent("八字事业_图文调起支付：v1024_bazi_syfx_tuwen")
            mBzBackContract.clickPay()
            BzDealManage.showNewPayDialogContract(act, startActivityLauncher, BzDealManage.REQUEST_PAY_TYPE_BZSY, contactWrapper, null, {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }, mPayCallback)
        }
    }

    fun initData() {
        initStyle()
        initArea()
    }

    private fun initStyle() {
        style.clear()
        style[0] = "八字事业_弹窗选品：v1024_bazi_syfx_tcpay"
        style[1] = "八字事业_弹窗选品：v1024_bazi_syfx_tcpay"
        style[2] = "八字事业_弹窗VIP会员价：v1024_bazi_syfx_tcpay_vip"
        style[-1] = "八字事业_弹窗立即支付：v1024_bazi_syfx_tcpay_pay"
    }

    /**
     * Read once when the ViewModel is created; mBzPayType2 == 2 selects the mode where unpaid
     * cards are flagged isTypeNoPay instead of showing the pay guide.
     */
    val mBzPayType1 = BzDealManage.getBzPayType1()
    val mBzPayType2 = BzDealManage.getBzPayType2()

    private var startActivityLauncher: StartActivityLauncher? = null

    fun initStartActivityLauncher(fragment: Fragment) {
        this.startActivityLauncher = StartActivityLauncher(fragment)
    }

    var mBzBackContract: BzBackContract = BzBackContract()
    /**
     * Passes the current pay state and the shared callback, so a payment started from the back
     * check finishes through the same success path.
     */
    fun isCanBack(): Boolean {
        return mBzBackContract.isCanBack(activity, startActivityLauncher, mIsPay.value, BzDealManage.REQUEST_PAY_TYPE_BZSY, mPayCallback, contactWrapper)
    }

    private val mPayCallback = object : LJSuperPayManage.PayListener {

        // Records pay point 5 for this screen and the chosen SKU before the payment starts.
        override fun isStartPay(mSku: String?) {
            EventTracker.PayPointTracker.putPayPoint(5, "事业分析")
            EventTracker.clickEventForBtnIconClick(mSku)
        }

        // A success with a null order model does nothing. An unbound pay type first goes through
        // record binding, whose callback object takes over from there; any other type goes
        // straight to dealPaySuccess.
        override fun finish(payResult: Boolean, mOrderModel: PayOrderModel?, payType: String?, serviceModels: List<ServiceModel>?) {
            if (payResult) {
                mOrderModel?.let { payModel ->
                    EventTagUtils.onEvent("UFE_bazi_4", "支付成功")
                    EventTagUtils.onEvent(UmengEventIds.GROUP_BAZI_PAY, UmengEventIds.GROUP_BAZI_PAY_SHIYE_SUCCESS)
                    if (LJSuperPayManage.BaziPay.isBzUnBind(payType)) {
                        BzDealManage.goToBindRecord(activity as Activity, payModel.orderId, payModel.subject, serviceModels, startActivityLauncher, CauseExplainPayFinishCallback(this@CauseExplainModel, payModel, serviceModels))
                    } else {
                        dealPaySuccess(payModel.orderId, serviceModels)
                    }
                }
            } else {
                EventTagUtils.onEvent(UmengEventIds.GROUP_BAZI_PAY, UmengEventIds.GROUP_BAZI_PAY_SHIYE_FAIL)
            }
        }
    }

    /**
     * Pay status is refreshed before the VIP handling so the cards unlock at once. The follow-up
     * dialog appears at most once per instance, whether or not the VIP grant succeeded.
     */
    fun dealPaySuccess(orderId: String, serviceModels: List<ServiceModel>?) {
        refreshPayStatus()
        BzDealManage.dealBuyBzVip(activity, orderId, serviceModels) {
            if (it) {
                showToastExt(R.string.lj_service_get_vip_success)
            }
            if (!mIsShowPaySuccessGuide) {
                mIsShowPaySuccessGuide = true
                //是否需要支付后铜笼弹窗
                BzDealManage.showNewPayDialogContract2(activity, startActivityLauncher, BzDealManage.REQUEST_PAY_TYPE_BZSY, contactWrapper, CauseExplainDealPaySuccessCallback(this@CauseExplainModel), mPayCallback)
            }
        }
    }

    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    /**
     * Example: not detail-only, unpaid, mBzPayType2 = 1 gives mIsShowPayGuide true and isTypeNoPay
     * false; with mBzPayType2 = 2 the guide stays hidden and the cards get isTypeNoPay true.
     */
    fun refreshPayStatus() {
        activity?.let { mContext ->
            recordModel?.let { mRecord ->
                // 详情进入时显示就已经支付了
                val isPayStatus = if (mIsOnlyShowDetail.value == true) {
                    true
                } else {
                    //查询这个人是否支付
                    contactWrapper = LJUserManage.getPersonContactWrapper(mContext, mRecord.id, true)
                    // 查询选择这个人是否支付
                    LJSuperPayManage.BaziPay.isBzPayShiYe(contactWrapper)
                }

                mIsPay.value = isPayStatus
                // An existing report bean is updated in place and reposted; if none has been
                // posted yet, nothing happens.
                liveImChatReportBean.value?.let {
                    it.isPay = isPayStatus
                    liveImChatReportBean.postValue(it)
                }
                mIsShowPayGuide.value = if (isPayStatus) false else (mBzPayType2 != 2)

                updateItemsPayType(mCenterList.value)
            }
        }
    }

    /**
     * Only the six Cause* item types get the flag; the normal card, analyse and shop items keep
     * their state. Null items still post null. postValue delivers later on the main thread, not at
     * once.
     */
    private fun updateItemsPayType(items: MutableList<Any>?) {
        val typeNoPay = mIsPay.value != true && mBzPayType2 == 2
        items?.forEach {
            if (it is CauseBusinessBinder.Item) it.isTypeNoPay = typeNoPay
            if (it is CauseCreateBinder.Item) it.isTypeNoPay = typeNoPay
            if (it is CauseGeJuBinder.Item) it.isTypeNoPay = typeNoPay
            if (it is CauseNextDayBinder.Item) it.isTypeNoPay = typeNoPay
            if (it is CausePowerBinder.Item) it.isTypeNoPay = typeNoPay
            if (it is CauseGoodBinder.Item) it.isTypeNoPay = typeNoPay
        }
        mCenterList.postValue(items)
    }

    var mIsOnlyShowDetail = MutableLiveData<Boolean>(false)

    /**
     * If recordModel is null the coroutine returns and callback is never called. The chart load
     * and the shop load are awaited one after the other. The chart payload is decoded by
     * EncryptionHelper before JSON parsing; a null parse result reports false with the load
     * message.
     */
    fun getChartData(callback: (Boolean, String?) -> Unit) {
        doUILaunchX {
            val record = recordModel ?: return@doUILaunchX
            val charResultBean = doIOAsyncAndAwaitX { loadChartBean(record) }
            val shopResultBean = doIOAsyncAndAwaitX { loadShopBean(record) }
            val charBean = JsonUtils.fromJson(EncryptionHelper.analysisNormalData(charResultBean.bean), CausePlugBean::class.java)
            charBean?.let { mCharBean ->
                val items = ArrayList<Any>()
                // The optional interpretation section becomes a single card whose entry has an
                // empty title and whose paragraphs are joined with blank lines.
                mCharBean.baZi?.jieDu?.let {
                    val title = it.title
                    val content = it.dec.listJointToStringExt("\n\n")
                    val normalCardItems: MutableList<BZNormalCardAdapter.Item> = ArrayList()
                    normalCardItems.add(BZNormalCardAdapter.Item("", content))
                    items.add(NormalCardBinder.NormalCardItem(title, normalCardItems))
                }
                // These cards are always added in this fixed order, after the optional
                // interpretation card.
                items.add(CauseAnalyseBinder.CauseItem(mCharBean))
                items.add(CauseGeJuBinder.Item(record.name, mCharBean))
                items.add(CausePowerBinder.Item(mCharBean))
                items.add(CauseNextDayBinder.Item(mCharBean))
                items.add(CauseBusinessBinder.Item(mCharBean))
                items.add(CauseCreateBinder.Item(mCharBean))
                items.add(CauseGoodBinder.Item(mCharBean))
                // Shop goods are left out in detail-only mode; each goods entry becomes its own
                // card.
                if (mIsOnlyShowDetail.value != true) {
                    shopResultBean.bean?.data?.forEach {
                        items += BzShopBinder.Item("助运分析", it)
                    }
                }
                // The flag uses whatever mIsPay holds now, so a later refreshPayStatus call
                // updates these same items again.
                updateItemsPayType(items)

                // 如果是首次进入
                if (!hasUploadedRecord) {
                    // 首次进入上传上传记录
                    VipManage.upLoadHistoryRecord(activity, record, 1, "2", getStringForResExt(R.string.lj_bzpp_cause_explain), ((mCharBean.baZi?.shiYe?.dec).getListItemExt(0)?.dec).listJointToStringExt("\n"))
                    hasUploadedRecord = true
                }

                // Called right after the list is posted, so observers may receive the list after
                // the callback runs.
                callback(true, null)
            } ?: callback(false, charResultBean.msg)
        }
    }

    private var shopDialog: BzShopDialog? = null

    private var areaSelector: AreaPickerHelper? = null

    /**
     * Creates the picker only once; if there is no activity yet it stays null and a later call
     * tries again.
     */
    private fun initArea() {
        if (areaSelector == null) {
            areaSelector = activity?.let { AreaPickerHelper(it) }
            areaSelector?.initArea()
        }
    }

    /**
     * The dialog is built on first use and reused, with setData swapping in the new goods each
     * time. The area button closes the dialog and opens the picker, and the picker's result
     * reopens the dialog with the chosen area. Null goods or a missing activity do nothing.
     */
    fun showShopPay(goods: BzShopGoods?) {
        activity?.let { mContext ->
            goods?.let { mGoods ->
                if (shopDialog == null) {
                    shopDialog = BzShopDialog(mContext, {
                        it.dismiss()
                        areaSelector?.showArea(true)
                    }, { dialog, itemId, province, city, district, address, tel, username, remark ->
                        dialog.dismiss()
                        // The dialog is closed before the order request so the loading indicator
                        // is not hidden behind it.
                        requestShopOrder(itemId, province, city, district, address, tel, username, remark)
                    })
                    areaSelector?.chooseAreaListener = object : AreaChooseListener {
                        override fun onChooseAreaResult(province: String, city: String, area: String) {
                            shopDialog?.show()
                            shopDialog?.setArea(province, city, area)
                        }
                    }
                }
                shopDialog?.show()
                shopDialog?.setData(mGoods)
            }
        }
    }

    /**
     * A non-empty URL shows the tip and opens the URL; otherwise the tip is shown, or the request
     * message when the tip is null.
     */
    private fun requestShopOrder(itemId: String?, province: String?, city: String?, district: String?, address: String?, tel: String?, username: String?, remark: String?) {
        doUILaunchX {
            showLoading()
            val shopOrderResult = doIOAsyncAndAwaitX { shopOrderBean(itemId, province, city, district, address, tel, username, remark) }
            hideLoading()
            if (shopOrderResult.bean?.url?.isNotEmpty() == true && shopOrderResult.bean?.url != null) {
                shopOrderResult.bean?.url?.let {
                    showToastExt(shopOrderResult.bean?.tip)
                    SuperIntentManage.openUrl(activity, it)
                }
            } else {
                showToastExt(shopOrderResult.bean?.tip ?: shopOrderResult.msg)
            }
        }
    }
}
