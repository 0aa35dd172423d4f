/*
 * Backs the marriage-timing section of a bazi chart screen with data, display text and payment.
 * getChartData sends an encrypted GET for the default user's chart, decrypts and parses the reply,
 * and posts only the marriage-timing part to mBean. getDataForType, getLinkData1 and getLinkData2
 * turn that data and string resources into text for display. Payment needs initData first, which
 * creates payManage and fills payProducts; goToPay then uses contactWrapper, which
 * refreshPayStatus loads, and a successful payment calls refreshPayStatus again to update mIsPay.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper

import java.util.HashMap

import app.endpoints2.UmengEventIds
import app.http2.MMCHttp

import oms.mmc.centerservice.bean.BzPPALLBean
import oms.mmc.centerservice.bean.BzPPALLJieHunShiJi
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayResultListener
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.manage.BaziPayManage

class MarriageTimeModel : BaseSuperXViewModel() {
    /**
     * Starts as false and changes only in refreshPayStatus.
     */
    val mIsPay = MutableLiveData<Boolean>(false)
    val mBean: MutableLiveData<BzPPALLJieHunShiJi> = MutableLiveData()
    /**
     * Stays null until refreshPayStatus runs, so goToPay passes null before that.
     */
    var contactWrapper: ContactWrapper? = null
    /**
     * Stays null unless initData finds an Activity, and in that case goToPay and onPayResult do
     * nothing.
     */
    private var payManage: BaziPayManage? = null
    private val payProducts: HashMap<Int, String> = HashMap()

    /**
     * Clears first, so calling initData again replaces the entries instead of adding to them. Keys
     * 0 and 1 map to the same label, key 2 to a VIP label and -1 to a separate label.
     */
    private fun initPayProducts() {
        payProducts.clear()
        payProducts[0] = "八字婚恋_弹窗选品：v1024_bazi_hljy_tcpay"
        payProducts[1] = "八字婚恋_弹窗选品：v1024_bazi_hljy_tcpay"
        payProducts[2] = "八字婚恋_弹窗VIP会员价：v1024_bazi_hljy_tcpay_vip"
        payProducts[-1] = "八字婚恋_弹窗立即支付：v1024_bazi_hljy_tcpay_pay"
    }

    /**
     * The callback gets true with a null message when the decrypted body parses, and false with
     * the request's message when it doesn't.
     */
    fun getChartData(callback: (Boolean, String?) -> Unit) {
        doUILaunchX({
            val recordModel = LJUserManage.getDefaultUserRecord()
            // The request runs on the IO side and the UI block waits for its result before
            // parsing.
            val resultHttp: CoroutineResultBean<String> = doIOAsyncAndAwaitX {
                val manager = PlusNetManager
                val name = recordModel.name
                val birthday = recordModel.birthday
                val gender = recordModel.gender
                val lunarYear = DateUtil.getCurLunar().lunarYear
                val params = HttpParams()
                params.put("name", name)
                params.put("birthday", birthday)
                params.put("gender", gender)
                params.put("year", lunarYear)
                params.put("type", "All")
                params.put("encryption", "yes")
                val headers = manager.addCommonParams()
                headers.put(
                    PayRequest.genDefaultHeads(
                        PayRequest.getAppHost(),
                        HttpMethod.GET.toString(),
                        "/algorithm/v1/bazi/paipan"
                    )
                )
                headers.put(manager.addTokenParams())
                EncryptionHelper.getCipherText(params)
                // The path here must match the one signed into the headers above, or the signature
                // covers a different request.
                val request = MMCHttp.get<String>(PayRequest.genUrl("/algorithm/v1/bazi/paipan"))
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                SuperHttpExt.httpStringExt(request, encryptedParams, headers, 1)
            }
            // The raw body is decrypted before parsing; only a failed parse goes to the failure
            // branch.
            JsonUtils.fromJson(
                EncryptionHelper.analysisNormalData(resultHttp.bean),
                BzPPALLBean::class.java
            )?.let {
                // If the reply has no marriage section, mBean becomes null and the callback still
                // reports success.
                mBean.value = it.hun_lian_jian_yi?.jie_hun_shi_ji
                callback(true, null)
            } ?: run {
                callback(false, resultHttp.msg)
            }
        })
    }

    /**
     * Types 1 and 2 join their lists with "、" and add "..." to show the list is cut short, type 0
     * is a fixed resource string, and any other type gives an empty string.
     */
    fun getDataForType(bean: BzPPALLJieHunShiJi?, type: Int): String {
        return when (type) {
            0 -> getStringForResExt(R.string.lj_bzpp_jiehunshiji_start)

            1 -> "${(bean?.jiao_hao_nian_fen).listJointToStringExt("、")}..."

            2 -> "${(bean?.yi_ban_nian_fen).listJointToStringExt("、")}..."

            else -> ""
        }
    }

    /**
     * Has no spans and returns the resource text as it is.
     */
    fun getLinkData1(): SpannableString {
        val text = getStringForResExt(R.string.lj_bzpp_jiehunshiji_end1)
        val spannable = SpannableString(text)
        return spannable
    }

    fun getLinkData2(): SpannableString {
        val text = getStringForResExt(R.string.lj_bzpp_jiehunshiji_end2)
        val spannable = SpannableString(text)
        // Strings shorter than 7 characters come back without spans, which avoids negative span
        // starts.
        if (text.length >= 7) {
            val underlineSpan = UnderlineSpan()
            // All three spans cover the last 7 characters, so a 20-character text is styled from
            // index 13 to 20.
            spannable.setSpan(
                underlineSpan,
                text.length - 7,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The activity is read when the span is clicked, not when the text is built.
                    SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_BAZIHEHUN, "")
                }
            }
            spannable.setSpan(
                clickableSpan,
                text.length - 7,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val foregroundColorSpan = ForegroundColorSpan(Color.BLUE)
            spannable.setSpan(
                foregroundColorSpan,
                text.length - 7,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    fun goToPay() {
        // payProducts is passed as a whole, so the pay manager gets all four keyed labels.
        payManage?.payHunlian(contactWrapper, payProducts)
    }

    fun initData() {
        (getActivity() as? Activity)?.let {
            // The listener only logs on failure, so mIsPay stays unchanged.
            payManage = BaziPayManage(it, object : PayResultListener {
                override fun onFail() {
                    EventTagUtils.onEvent(
                        UmengEventIds.GROUP_BAZI_PAY,
                        UmengEventIds.GROUP_BAZI_PAY_HUNLIAN_FAIL
                    )
                }

                override fun onSuccess(orderId: String?, msg: String?) {
                    EventTagUtils.onEvent(
                        "UFE_bazi_4",
                        "支付成功"
                    )
                    EventTagUtils.onEvent(
                        UmengEventIds.GROUP_BAZI_PAY,
                        UmengEventIds.GROUP_BAZI_PAY_HUNLIAN_SUCCESS
                    )
                    // Reloads the contact and checks whether it now counts as paid, so observers
                    // of mIsPay can update.
                    refreshPayStatus()
                }
            })
        }
        // Runs even without an Activity, so payProducts is filled even when payManage is not.
        initPayProducts()
    }

    fun onPayResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        // Has to be forwarded from the host's activity result so the pay manager can finish its
        // flow.
        payManage?.onActivityResult(context, requestCode, resultCode, data)
    }

    fun refreshPayStatus() {
        // Without an activity, neither contactWrapper nor mIsPay changes.
        getActivity()?.let{activity->
            contactWrapper = LJUserManage.getDefaultPersonContactWrapper(activity,true)
            mIsPay.value = LJSuperPayManage.BaziPay.isBzPayHunYin(contactWrapper)
        }
    }
}
