/*
 * Holds the state of a yearly fortune detail screen and loads its content for one record and year.
 * getData sends the record's name, birthday, gender and year to an encrypted GET endpoint, turns
 * the decrypted reply into a list of card items and publishes it through mCenterList. Payment goes
 * through dialogs opened by goToPay, isCanBack or onOrderPaid, all sharing mPayCallback, which
 * calls refreshPayStatus once an order is paid. refreshPayStatus resets mIsPay and the pay guide,
 * then marks each list item as locked or unlocked through applyNoPayState. updateRecordModel must
 * run before getData or refreshPayStatus, and inLauncher before any pay flow, or those calls stop
 * early or get a null launcher.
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
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper

import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.CouponAllManage
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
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
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter
import oms.mmc.liba_bzpp.bean.YearPlugBean
import oms.mmc.liba_bzpp.holder.NormalCardBinder
import oms.mmc.liba_bzpp.holder.YearAllBinder
import oms.mmc.liba_bzpp.holder.YearDecBinder
import oms.mmc.liba_bzpp.holder.YearHomeBinder
import oms.mmc.liba_bzpp.manage.BzBackContract
import oms.mmc.liba_bzpp.manage.BzDealManage

class FortuneYearDetailModel : BaseSuperXViewModel() {
    /**
     * Set only by refreshPayStatus when the full pay check runs; it is passed to every pay dialog,
     * so it stays null until that first check.
     */
    private var contactWrapper: ContactWrapper? = null
    /**
     * Year to analyse; it stays 0 until getData gets a positive birth year, and the pay check and
     * dialogs all read this value.
     */
    private var year = 0
    private var launcher: StartActivityLauncher? = null

    /**
     * Once true, onOrderPaid opens no more follow-up pay dialogs for the rest of this model's
     * life.
     */
    var mIsShowPaySuccessGuide = false

    private var recordModel: RecordModel? = null

    //是否支付
    val mIsPay = MutableLiveData(false)
    val mPayMessage = MutableLiveData<String>(getStringForResExt(R.string.lj_pay_unlock_item))
    val mCenterList = MutableLiveData<List<Any>?>()

    val mIsShowPayGuide = MutableLiveData(false)

    /**
     * Read when the model is created; mBzPayType2 equal to 2 decides whether unpaid items are
     * locked or the pay guide is shown.
     */
    var mBzPayType1 = BzDealManage.getBzPayType1()

    var mBzPayType2 = BzDealManage.getBzPayType2()
    var mBzBackContract = BzBackContract()

    //聊天相关内容
    val liveImChatReportBean = MutableLiveData<IMChatReportBean?>()
    /**
     * Shared by all pay dialogs. Failed payments or a null order do nothing. Successful ones whose
     * result type needs a bound record first go through the binding flow and only count as paid if
     * binding succeeds.
     */
    private val mPayCallback = object : LJSuperPayManage.PayListener {
        override fun isStartPay(type: String?) {}
        override fun finish(isSuccess: Boolean, bean: PayOrderModel?, resultType: String?,
                            list: List<ServiceModel>?) {
            if (isSuccess && bean != null) {
                if (LJSuperPayManage.BaziPay.isBzUnBind(resultType)) {
                    BzDealManage.goToBindRecord(activity as Activity?, bean.orderId, bean.subject, list, launcher) { isSuccess, _ ->
                        if (isSuccess == true) {
                            onOrderPaid(bean.orderId, list)
                        }
                    }
                } else {
                    onOrderPaid(bean.orderId, list)
                }
            }
        }
    }

    //是否只显示流年
    var mIsOnlyShowDetail = MutableLiveData(false)

    /**
     * 根据是否付款给数据设置状态
     */
    private fun applyNoPayState(list: List<Any>?) {
        // A null list only skips the update, so mCenterList keeps its old value.
        val data = list ?: return
        val isPay = this.mIsPay.value ?: false
        // Items are locked only when unpaid and mBzPayType2 is 2; for example, unpaid with type 2
        // gives true, while unpaid with type 1 gives false.
        val isItem1NoPay = !(isPay || mBzPayType2 != 2)
        for (item in data) {
            (item as? YearHomeBinder.YearHomeItem)?.let { it.isTypeNoPay = isItem1NoPay }
            (item as? YearDecBinder.Item)?.let { it.isTypeNoPay = isItem1NoPay }
            (item as? NormalCardBinder.NormalCardItem)?.let { it.isTypeNoPay = isItem1NoPay }
        }
        // The same list instance is set again, so observers get the new flags even when only
        // isTypeNoPay changed.
        mCenterList.value = data
    }

    private fun onOrderPaid(orderId: String?, list: List<ServiceModel>?) {
        // Pay status is refreshed before the VIP step, so mIsPay and the item locks already show
        // the purchase when its callback runs.
        refreshPayStatus()
        BzDealManage.dealBuyBzVip(activity, orderId, list) { isLcid ->
            if (isLcid) {
                showToastExt(R.string.lj_service_get_vip_success)
            }
            // Guarded by the flag so a purchase made from this follow-up dialog, which reuses
            // mPayCallback, cannot open it again.
            if (!mIsShowPaySuccessGuide) {
                mIsShowPaySuccessGuide = true
                BzDealManage.showNewPayDialogContract2(activity, launcher,
                        BzDealManage.REQUEST_PAY_TYPE_BZLN, contactWrapper, { isLoading ->
                    if (isLoading) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }, mPayCallback, DateUtil.getCurLunarYear(), SuperDateManage.changeLunarMonthNow(DateUtil.getCurLunarMonth()), year)
            }
        }
    }

    fun getData(birthdayYear: Int?,
                callback: (Boolean, String?) -> Unit) {
        // A COUPON_ID_BZ_LIUNIAN coupon switches the unlock prompt to the coupon text; this runs
        // on every call, even when the year is rejected.
        mPayMessage.value = if (CouponAllManage.containsCouponModel(PayConstants.CouponIds.COUPON_ID_BZ_LIUNIAN) == null) {
            //没有优惠券
            getStringForResExt(R.string.lj_pay_unlock_item)
        } else {
            getStringForResExt(R.string.lj_bzpp_pay_coupon_year_fortune)
        }
        // A null or non-positive year fails at once with the error string and starts no request.
        if (birthdayYear != null && birthdayYear > 0) {
            year = birthdayYear
            doUILaunchX {
                // Without a record the coroutine just ends, and the callback is never called.
                val record = recordModel ?: return@doUILaunchX
                val response = doIOAsyncAndAwaitX {
                    val name = record.name
                    val oldBirthday = record.birthday
                    val preOldStyle = "yyyyMMddHHmmss"
                    val newStyle = "yyyyMMddHHmm"
                    // Changes the stored 14-digit birthday into the 12-digit form the request
                    // uses, which drops the seconds.
                    val endBirthday = DateUtil.getFormatType(oldBirthday, preOldStyle, newStyle)
                    val gender = record.gender
                    val jsonObject = HttpParams()
                    jsonObject.put("name", name)
                    jsonObject.put("birthday", endBirthday)
                    jsonObject.put("gender", gender)
                    jsonObject.put("year", year)
                    jsonObject.put("encryption", "yes")
                    val requestBuild = PlusNetManager.addCommonParams()
                    requestBuild.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), "/algorithm/v2/bzdjp/liunianyunshi"))
                    requestBuild.put(PlusNetManager.addTokenParams())
                    val content = EncryptionHelper.getCipherText(jsonObject)
                    val isPay = mIsPay.value ?: false
                    // postValue is used because this block runs on the IO side; the chat report
                    // gets the encrypted parameters and the pay state known when the request is
                    // built.
                    liveImChatReportBean.postValue(IMChatReportBean("liunianyunshi", content, isPay))
                    val request = MMCHttp.get<String>(PayRequest.genUrl("/algorithm/v2/bzdjp/liunianyunshi"))
                    val httpParams = EncryptionHelper.encryptionForHttpParams(jsonObject)
                    // The unencrypted parameter set is turned into encrypted HTTP parameters and
                    // sent with the common, header and token parameters.
                    SuperHttpExt.httpStringExt(request, httpParams, requestBuild, 1)
                }
                // The reply body is decrypted before parsing; if parsing gives null, the callback
                // gets the response message instead.
                val plugBean = JsonUtils.fromJson<YearPlugBean>(
                        EncryptionHelper.analysisNormalData(response.bean), YearPlugBean::class.java)
                if (plugBean != null) {
                    val newList = ArrayList<Any>()

                    //流年概述
                    newList.add(YearAllBinder.YearItem(plugBean))

                    //简介1
                    newList.add(YearDecBinder.Item(plugBean))

                    //财运
                    plugBean.caiYun?.let { c ->
                        val caiList = ArrayList<BZNormalCardAdapter.Item>()
                        // Each entry keeps its own title and text as one card row; health and
                        // relationship entries below have no title and join their text pieces with
                        // blank lines.
                        c.dec?.forEachIndexed { _, f ->
                            caiList.add(BZNormalCardAdapter.Item(f.title, f.dec))
                        }
                        newList.add(NormalCardBinder.NormalCardItem(c.title, caiList, "分析流年财运的有利方面和存在的财运分风险"))
                    }

                    //事业
                    plugBean.shiYe?.let { c ->
                        val caiList = ArrayList<BZNormalCardAdapter.Item>()
                        c.dec?.forEachIndexed { _, f ->
                            caiList.add(BZNormalCardAdapter.Item(f.title, f.dec))
                        }
                        newList.add(NormalCardBinder.NormalCardItem(c.title, caiList, "分析流年事业的有利方面和存在风险"))
                    }

                    //健康
                    plugBean.jingKang?.let { c ->
                        val caiList = ArrayList<BZNormalCardAdapter.Item>()
                        c.dec?.forEachIndexed { _, f ->
                            caiList.add(BZNormalCardAdapter.Item("", listJointToStringExt(f.dec, "\n\n")))
                        }
                        newList.add(NormalCardBinder.NormalCardItem(c.title, caiList, "分析流年健康状况和需要关注的问题"))
                    }

                    //感情
                    plugBean.ganQingSingle?.let { c ->
                        val caiList = ArrayList<BZNormalCardAdapter.Item>()
                        c.dec?.forEachIndexed { _, f ->
                            caiList.add(BZNormalCardAdapter.Item("", listJointToStringExt(f.dec, "\n\n")))
                        }
                        newList.add(NormalCardBinder.NormalCardItem(c.title, caiList, "分析流年感情综合情况"))
                    }

                    //家居布局
                    if (plugBean.liuNianJiaJuBuJu != null) {
                        // The home layout card is left out for example records, so isExample
                        // passed below is always false here.
                        val isExample = LJUserManage.isExampleRecord(record.id)
                        if (!isExample) {
                            newList.add(YearHomeBinder.YearHomeItem(plugBean, false, isExample))
                        }
                    }
                    // Applies the current lock state before publishing, so a list that loads after
                    // payment arrives already unlocked.
                    applyNoPayState(newList)
                    callback.invoke(true, null)
                } else {
                    callback.invoke(false, response.msg)
                }
            }
        } else {
            callback.invoke(false, getStringForResExt(R.string.lj_bzpp_year_error))
        }
    }

    fun goToPay() {
        val payActivity = this.activity ?: return
        // The analytics event and the back contract's click record run before the dialog opens,
        // even if the dialog then fails.
        EventTagUtils.onEvent("八字流年_顶部解锁：v1024_bazi_20yc_dbjs")
        mBzBackContract.clickPay()
        // The current lunar year and month are worked out at call time; the same values are built
        // in onOrderPaid and isCanBack.
        BzDealManage.showNewPayDialogContract(payActivity, launcher, BzDealManage.REQUEST_PAY_TYPE_BZLN, contactWrapper, null, { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }, mPayCallback, DateUtil.getCurLunarYear(), SuperDateManage.changeLunarMonthNow(DateUtil.getCurLunarMonth()), year)
    }

    fun inLauncher(fragment: Fragment) {
        launcher = StartActivityLauncher(fragment)
    }

    fun isCanBack(): Boolean {
        // Returns the back contract's decision, which gets the current pay state and the same
        // dialog settings as goToPay.
        return mBzBackContract.isCanBack(activity, launcher, mIsPay.value, BzDealManage.REQUEST_PAY_TYPE_BZLN, mPayCallback, contactWrapper, DateUtil.getCurLunarYear(), SuperDateManage.changeLunarMonthNow(DateUtil.getCurLunarMonth()), year)
    }

    /**
     * 刷新支付状态
     */
    fun refreshPayStatus() {
        val currentActivity = activity as? Activity ?: return
        val model = recordModel ?: return
        // When the record came from a detail bean the content is treated as paid, and
        // contactWrapper is neither reloaded nor checked.
        val isOnlyShowDetail = mIsOnlyShowDetail.value == true
        val isPay = if (isOnlyShowDetail) {
            true
        } else {
            contactWrapper = LJUserManage.getPersonContactWrapper(currentActivity, model.id, true)
            // Checks purchase for the current year field, so calling this before getData checks
            // year 0.
            LJSuperPayManage.BaziPay.isBzPayYear(contactWrapper, year)
        }
        mIsPay.value = isPay
        // Updates the existing chat report so that later reads carry the new pay state.
        liveImChatReportBean.value?.let { value ->
            value.isPay = isPay
            liveImChatReportBean.postValue(value)
        }
        // The guide shows only when unpaid and mBzPayType2 is not 2, the opposite of when
        // applyNoPayState locks items.
        mIsShowPayGuide.value = if (isPay) {
            false
        } else {
            (mBzPayType2 != 2)
        }

        // Re-marks the already loaded list; before the first load the list is null and nothing
        // changes.
        applyNoPayState(mCenterList.value)
    }

    fun updateRecordModel(bean: RecordDetailBean? = null) {
        recordModel = LJUserManage.recordDetailBeanToRecordModel(bean)
        // Called with no argument, the detail-only mode is off, so the pay state comes from the
        // purchase check.
        mIsOnlyShowDetail.value = bean != null
    }
}
