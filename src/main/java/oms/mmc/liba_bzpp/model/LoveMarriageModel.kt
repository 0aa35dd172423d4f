/*
 * Backs the marriage and relationship screen: it fetches the default user's chart from the server,
 * exposes the relationship section through mBean, and turns that data into tab text and a closing
 * clickable link. getChartData runs the request on the IO side and posts the result on the UI
 * side. Payment is wired in initData, which builds payManage and fills payProductNames; goToPay
 * and onPayResult do nothing until that has run. A successful payment calls refreshPayStatus,
 * which reloads the contact and republishes mIsPay.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.endpoints2.UmengEventIds
import app.http2.MMCHttp
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import oms.mmc.centerservice.bean.BzPPALLBean
import oms.mmc.centerservice.bean.BzPPALLGanQingHunYin
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayResultListener
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.manage.BaziPayManage

/**
 * 婚恋简述ViewModel
 */

class LoveMarriageModel : BaseSuperXViewModel() {
    /**
     * Ensures the history record is uploaded only on the first successful chart load for this
     * ViewModel instance, even if getChartData runs again.
     */
    private var historyUploaded = false
    /**
     * Stays null until refreshPayStatus runs, so goToPay before that passes a null contact.
     */
    private var contactWrapper : ContactWrapper? = null
    /**
     * Created only in initData, and only when activity is an Activity.
     */
    private var payManage:BaziPayManage? = null

    /**
     * Starts as false and changes only in refreshPayStatus.
     */
    val mIsPay = MutableLiveData<Boolean>(false)

    /**
     * Holds only the relationship section of the chart, and it may be null if the response lacks
     * that section.
     */
    val mBean = MutableLiveData<BzPPALLGanQingHunYin>()

    /**
     * The callback gets true and null on success, or false and the server message when the
     * response can't be parsed into a chart.
     */
    fun getChartData(callback: (Boolean, String?) -> Unit) {
        doUILaunchX {
            val record = LJUserManage.getDefaultUserRecord()
            // The network call runs in the IO block, and the code after it resumes on the UI side
            // so that mBean can be set directly.
            val bean = doIOAsyncAndAwaitX {
                // 请求八字排盘数据
                val name = record.name
                val birthday = record.birthday
                val gender = record.gender
                val lunarYear = DateUtil.getCurLunar().getLunarYear()
                val params = HttpParams()
                params.put("name", name)
                params.put("birthday", birthday)
                params.put("gender", gender)
                params.put("year", lunarYear)
                params.put("type", "All")
                params.put("encryption", "yes")
                val headers = PlusNetManager.addCommonParams()
                // Signed default headers are built for the same GET path that the request below
                // uses.
                headers.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), "/algorithm/v1/bazi/paipan"))
                headers.put(PlusNetManager.addTokenParams())
                EncryptionHelper.getCipherText(params)
                val request = MMCHttp.get<String>(PayRequest.genUrl("/algorithm/v1/bazi/paipan"))
                // The request is sent with the encrypted params, not with the plain params built
                // above.
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                SuperHttpExt.httpStringExt(request, encryptedParams, headers, 1)
            }
            // The response body is decrypted before it is parsed, and a failed parse leaves data
            // null.
            val data = JsonUtils.fromJson(EncryptionHelper.analysisNormalData(bean.bean), BzPPALLBean::class.java)

            if (data != null) {
                if (!historyUploaded){
                    // Uploads the first analysis paragraph as the record's summary.
                    VipManage.upLoadHistoryRecord(activity, record, 1, "1", getStringForResExt(R.string.lj_bzpp_hunlianjianyi),data.hun_lian_jian_yi?.gan_qing_hun_yin?.gan_qing_hun_yin_fen_xi.getListItemExt(0))
                    historyUploaded = true
                }
                // 刷新婚恋详解数据
                mBean.value = data.hun_lian_jian_yi?.gan_qing_hun_yin
                callback.invoke(true, null)
            } else {
                callback.invoke(false, bean.msg)
            }
        }
    }

    /**
     * 获取展示数据
     *@param data：八字数据
     *@param  type：当前tab类型
     *return type展示内容
     */
    fun getDataForType(data: BzPPALLGanQingHunYin?, type: Int): String {
        // Tabs 0, 2 and 3 return a single text field, and tab 1 returns the analysis list joined
        // with newlines. A null field, null data or any other tab gives an empty string.
        when (type) {
            0 -> return if (data != null) {
                data.yin_dao_yu ?: ""
            } else {
                ""
            }
            1 -> return listJointToStringExt(data?.gan_qing_hun_yin_fen_xi, "\n")
            2 -> return if (data != null) {
                data.xing_ge ?: ""
            } else {
                ""
            }
            3 -> return if (data != null) {
                data.wai_mao ?: ""
            } else {
                ""
            }
        }
        return ""
    }

    /* 获取链接数据 */
    fun getLinkData(data: BzPPALLGanQingHunYin?): SpannableString? {
        // Returns null unless the closing text exists, so callers must handle a missing link.
        if (data != null && data.jie_shu_yu != null) {
            val sbCardTxt = data.jie_shu_yu + getStringForResExt(R.string.lj_bzpp_mashangjinxinpeidui)
            val spannableStringBuilder = SpannableString(sbCardTxt)
            // Only the last 7 characters become the link. For example, a 20-character string gets
            // spans over 13 to 20. A string shorter than 7 characters is returned with no spans.
            if(sbCardTxt.length >= 7){
                spannableStringBuilder.setSpan(
                    UnderlineSpan(),
                    sbCardTxt.length - 7,
                    sbCardTxt.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The click opens the chart-matching module, and all three spans share the same
                // range so the link looks and acts as one unit.
                spannableStringBuilder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) { //点击事件处理
                            SuperIntentManage.openModule(activity, ActionConstants.ACTION_BAZIHEHUN, "")
                        }
                    },
                    sbCardTxt.length - 7,
                    sbCardTxt.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(Color.BLUE),
                    sbCardTxt.length - 7,
                    sbCardTxt.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return spannableStringBuilder
        } else {
            return null
        }
    }

    /**
     * 处理并初始化支付结果回调
     *@param context：调用的activity
     *@param requestCode：请求码
     *@param resultCode：结果码
     *@param data：支付回调结果
     */
    fun onPayResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        // If initData has not created payManage, the result is dropped silently.
        payManage?.onActivityResult(context, requestCode, resultCode, data)
    }

    /* 发起婚恋支付 */
    fun goToPay()  {
        // Passes the current contact and the product map built by initPayProducts.
        payManage?.payHunlian(contactWrapper, payProductNames)
    }

    /**支付产品名称集合 */
    private val payProductNames = HashMap<Int, String>()

    /**
     * Clearing first means that calling initData twice doesn't keep stale entries.
     */
    private fun initPayProducts(){
        payProductNames.clear()

        // Keys 0, 1, 2 and -1 map to the product name strings that are handed to payHunlian.
        payProductNames[0] = "\u516b\u5b57\u5a5a\u604b_\u5f39\u7a97\u9009\u54c1\uff1av1024_bazi_hljy_tcpay"
        payProductNames[1] = "\u516b\u5b57\u5a5a\u604b_\u5f39\u7a97\u9009\u54c1\uff1av1024_bazi_hljy_tcpay"
        payProductNames[2] = "\u516b\u5b57\u5a5a\u604b_\u5f39\u7a97VIP\u4f1a\u5458\u4ef7\uff1av1024_bazi_hljy_tcpay_vip"
        payProductNames[-1] = "\u516b\u5b57\u5a5a\u604b_\u5f39\u7a97\u7acb\u5373\u652f\u4ed8\uff1av1024_bazi_hljy_tcpay_pay"
    }

    /**
     * 初始化数据
     */
    fun initData(){
        // 初始化支付管理类
        (activity as? Activity)?.let {
            // The listener's failure and success handlers report analytics events, and success
            // also refreshes the paid state.
            payManage = BaziPayManage(it, object : PayResultListener {
                override fun onFail() {
                    EventTagUtils.onEvent(UmengEventIds.GROUP_BAZI_PAY, UmengEventIds.GROUP_BAZI_PAY_HUNLIAN_FAIL)
                }

                override fun onSuccess(productName: String?, priceId: String?) {
                    EventTagUtils.onEvent("UFE_bazi_4", "支付成功")
                    EventTagUtils.onEvent(UmengEventIds.GROUP_BAZI_PAY, UmengEventIds.GROUP_BAZI_PAY_HUNLIAN_SUCCESS)
                    // 支付结果刷新
                    refreshPayStatus()
                }
            })
        }
        // Runs even when activity isn't an Activity, so the map is filled even though no payManage
        // exists.
        initPayProducts()
    }

    /* 刷新支付结果 */
    fun refreshPayStatus() {
        // Setting mIsPay.value directly requires the main thread, which the payment success
        // callback and UI callers are expected to provide.
        activity?.let {
            // 重新获取联系人信息
            contactWrapper = LJUserManage.getDefaultPersonContactWrapper(it, true)
            mIsPay.value = LJSuperPayManage.BaziPay.isBzPayHunYin(contactWrapper)
        }
    }

}
