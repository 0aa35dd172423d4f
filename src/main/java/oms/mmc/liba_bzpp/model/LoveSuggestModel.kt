/*
 * Loads the default user's bazi chart, keeps its love-and-marriage section and peach-blossom list
 * in LiveData, and turns parts of that section into display text chosen by an index. Payment is
 * wired up in initData, which creates the pay manager and fills the pay parameters, so goToPay and
 * onPayResult do nothing until initData has run with an Activity. A successful payment calls
 * refreshPayStatus, which reloads the contact and recomputes mIsPay. goToPay sends the current
 * contact, which stays null until refreshPayStatus has run at least once.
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

import app.endpoints2.UmengEventIds

import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper

import com.lzy.okgo.OkGo as RequestFactory

import oms.mmc.centerservice.bean.BzPPALLBean
import oms.mmc.centerservice.bean.BzPPALLHunLianJianYi
import oms.mmc.centerservice.bean.BzPPALLTaoHua
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayResultListener
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.manage.BaziPayManage

class LoveSuggestModel :BaseSuperXViewModel() {

    /**
     * Null until initData finds an Activity; every use goes through a safe call, so pay actions
     * are silently skipped before then.
     */
    private var payManage: BaziPayManage? = null
    /**
     * Set only in refreshPayStatus; the same value is both passed to payHunlian and checked to
     * decide mIsPay.
     */
    private var contact: ContactWrapper? = null

    /**
     * Starts false and changes only in refreshPayStatus.
     */
    val mIsPay = MutableLiveData(false)
    val mBean = MutableLiveData<BzPPALLHunLianJianYi>()
    val mTHList = MutableLiveData<List<BzPPALLTaoHua>>()

    /**
     * Filled by fillPayParams with exactly four keys (0, 1, 2 and -1) and sent as-is with every
     * pay request.
     */
    private val payParams = HashMap<Int, String>()

    private fun fillPayParams() {
        // Clearing first means the map holds only the four entries below, however many times
        // initData runs.
        this.payParams.clear()
        this.payParams[0] = "八字婚恋_弹窗选品：v1024_bazi_hljy_tcpay"
        this.payParams[1] = "八字婚恋_弹窗选品：v1024_bazi_hljy_tcpay"
        this.payParams[2] = "八字婚恋_弹窗VIP会员价：v1024_bazi_hljy_tcpay_vip"
        this.payParams[-1] = "八字婚恋_弹窗立即支付：v1024_bazi_hljy_tcpay_pay"
    }

    /**
     * 获取图表数据
     */
    fun getChartData(callback: (Boolean, String?) -> Unit) {
        // The request runs in the IO block and its result is awaited, so the LiveData updates and
        // callback below run after the response arrives.
        doUILaunchX {

            val recordModel = LJUserManage.getDefaultUserRecord()
            val bean = doIOAsyncAndAwaitX {
                val manager = PlusNetManager
                val name = recordModel.name
                val birthday = recordModel.birthday
                val gender = recordModel.gender
                // The year sent is the current lunar year, not one taken from the user record.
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
                // The request parameters go through encryptionForHttpParams, matching the
                // encryption flag set above.
                SuperHttpExt.httpStringExt(
                    RequestFactory.get(PayRequest.genUrl("/algorithm/v1/bazi/paipan")),
                    EncryptionHelper.encryptionForHttpParams(params),
                    headers,
                    1
                )
            }

            // The response body is decrypted by analysisNormalData before JSON parsing; if parsing
            // yields null, the callback gets false and the server message.
            val allBean = JsonUtils.fromJson(
                EncryptionHelper.analysisNormalData(bean.bean),
                BzPPALLBean::class.java
            )
            if (allBean != null) {
                mBean.value = allBean.hun_lian_jian_yi
                // Null when any link in this chain is missing, so observers must accept a null
                // list.
                mTHList.value = allBean.hun_lian_jian_yi?.lian_ai_tao_hua?.tao_hua
                callback.invoke(true, null)
            } else {
                callback.invoke(false, bean.msg)
            }
        }
    }

    /**
     * Maps a section index to text: 0 analysis lines joined by newlines, 1 and 3 formatted
     * resource strings, 2 paired five-element entries, 4 to 9 zodiac tiers via joinStrings, 10 the
     * peach-blossom analysis, anything else an empty string. The parameter shadows the mBean
     * field, so callers must pass the bean in.
     */
    fun getDataForType(mBean: BzPPALLHunLianJianYi?, type: Int) = when (type) {
        0 -> {
            val aiQingFenXi = mBean?.hun_lian_jian_yi?.ai_qing_fen_xi
            listJointToStringExt(aiQingFenXi, "\n")
        }
        1 -> {
            val xiYongShen = mBean?.hun_lian_jian_yi?.xi_yong_shen?:""
            getStringForResExt(R.string.lj_bzpp_format_wuxing, xiYongShen)
        }
        2 -> {
            val stringBuffer = StringBuffer()
            // Each entry becomes the man label and value, six spaces, the woman label and value, a
            // newline, then the analysis text.
            mBean?.hun_lian_jian_yi?.wu_xing_hun_pei?.forEachIndexed { index, wuXingHunPei ->
                stringBuffer.append(getStringForResExt(R.string.lj_service_man))
                stringBuffer.append(wuXingHunPei.nan_yong_shen)
                stringBuffer.append("      ")
                stringBuffer.append(getStringForResExt(R.string.lj_service_woman))
                stringBuffer.append(wuXingHunPei.nv_yong_shen)
                stringBuffer.append("\n")
                stringBuffer.append(wuXingHunPei.fen_xi)
                // Entries are separated by a blank line; the last entry gets no trailing
                // separator.
                if (index + 1 != mBean.hun_lian_jian_yi?.wu_xing_hun_pei?.size) {
                    stringBuffer.append("\n\n")
                }
            }
            stringBuffer.toString()
        }
        3 -> {
            val shengXiao = mBean?.hun_lian_jian_yi?.hun_pei_sheng_xiao_nian_fen?.shi_he_sheng_xiao?:""
            getStringForResExt(R.string.lj_bzpp_format_shiheshengxiao, shengXiao)
        }
        4 -> joinStrings(mBean?.hun_lian_jian_yi?.hun_pei_sheng_xiao_nian_fen?.shang_shang_deng)
        5 -> joinStrings(mBean?.hun_lian_jian_yi?.hun_pei_sheng_xiao_nian_fen?.shang_deng)
        6 -> joinStrings(mBean?.hun_lian_jian_yi?.hun_pei_sheng_xiao_nian_fen?.zhong_deng)
        7 -> joinStrings(mBean?.hun_lian_jian_yi?.hun_pei_sheng_xiao_nian_fen?.zhong_xia_deng)
        8 -> joinStrings(mBean?.hun_lian_jian_yi?.hun_pei_sheng_xiao_nian_fen?.xia_deng)
        9 -> joinStrings(mBean?.hun_lian_jian_yi?.hun_pei_sheng_xiao_nian_fen?.xia_xia_deng)
        10 -> {
            mBean?.lian_ai_tao_hua?.fen_xi ?: ""
        }
        else -> ""
    }

    /**
     * The span covers the last seven characters of the resource string, so that string must be at
     * least seven characters long or setSpan throws.
     */
    fun getLinkData(): SpannableString {
        val string = getStringForResExt(R.string.lj_bzpp_taohua_yun_message)
        val spannableString = SpannableString(string)
        spannableString.setSpan(
            UnderlineSpan(),
            string.length - 7,
            string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Clicking opens a fixed page through getActivity().
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                SuperIntentManage.openUrl(
                    getActivity(),
                    "https://zx.fortune.example/forecastlianaitaohuabundle/index.html?channel=app_az_2000"
                )
            }
        }, string.length - 7, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.BLUE),
            string.length - 7,
            string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun goToPay() {
        payManage?.payHunlian(
            contact,
            payParams
        )
    }

    /**
     * The separator alternates by index: four spaces after an even index, a newline after an odd
     * one, so items are laid out two per line. For ["a","b","c"] this gives "a    b\nc". A null or
     * empty list gives "".
     */
    fun joinStrings(items: List<String>?): String {
        val stringBuffer = StringBuffer()
        items?.forEachIndexed { index, s ->
            stringBuffer.append(s)
            if (index != items.size - 1) {
                if (index % 2 != 0) {
                    stringBuffer.append("\n")
                } else {
                    stringBuffer.append("    ")
                }
            }
        }
        return stringBuffer.toString()
    }

    fun initData() {
        // The pay manager is created only when getActivity returns an Activity; fillPayParams runs
        // either way.
        val activity = getActivity()
        // 支付管理
        if (activity is Activity) {
            payManage = BaziPayManage(activity, object : PayResultListener {
                override fun onFail() {
                    EventTagUtils.onEvent(
                        UmengEventIds.GROUP_BAZI_PAY,
                        UmengEventIds.GROUP_BAZI_PAY_HUNLIAN_FAIL
                    )
                }

                // Logs two success events and then refreshes the pay status so mIsPay reflects the
                // new purchase.
                override fun onSuccess(code: String?, orderNo: String?) {
                    EventTagUtils.onEvent("UFE_bazi_4", "支付成功")
                    EventTagUtils.onEvent(
                        UmengEventIds.GROUP_BAZI_PAY,
                        UmengEventIds.GROUP_BAZI_PAY_HUNLIAN_SUCCESS
                    )

                    refreshPayStatus()
                }
            })
        }

        // 支付参数
        fillPayParams()
    }

    /**
     * Forwards activity results so the pay manager can finish its flow; this does nothing until
     * initData has created the manager.
     */
    fun onPayResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        payManage?.onActivityResult(context, requestCode, resultCode, data)
    }

    fun refreshPayStatus() {
        // Does nothing when there is no activity, leaving both contact and mIsPay unchanged.
        getActivity()?.let {
            contact = LJUserManage.getDefaultPersonContactWrapper(it, true)
            mIsPay.value = LJSuperPayManage.BaziPay.isBzPayHunYin(contact)
        }
    }

}
