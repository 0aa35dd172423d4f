/*
 * Backs a love-timing screen. getChartData loads the default user's chart with a signed, encrypted
 * GET request, decrypts and parses the reply off the UI thread, then publishes the love-timing
 * section to mBean. Payment goes through a BaziPayManage built in initData, so goToPay and
 * onPayResult do nothing until initData has run. refreshPayStatus reloads the default contact,
 * caches it for goToPay and writes the purchase state into mIsPay; a successful payment calls it
 * again.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.endpoints2.UmengEventIds
import com.lzy.okgo.OkGo as RequestFactory
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import oms.mmc.centerservice.bean.BzPPALLBean
import oms.mmc.centerservice.bean.BzPPALLLianAiShiJi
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
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.manage.BaziPayManage

/**
 * 恋爱时机
 */
class LoveTimeModel : BaseSuperXViewModel() {
    /**
     * 是否购买
     */
    val mIsPay = MutableLiveData<Boolean>(false)

    /**
     * 数据
     */
    val mBean = MutableLiveData<BzPPALLLianAiShiJi>()

    /**
     * Stays null when initData runs without an Activity, which turns goToPay and onPayResult into
     * no-ops.
     */
    private var payManage: BaziPayManage? = null


    /**
     * Maps an integer key to a product label string; filled only by fillPayProductIds and passed
     * whole to payHunlian.
     */
    private val payProductIds = HashMap<Int, String>()

    /**
     * Set only by refreshPayStatus; until that runs, goToPay passes null.
     */
    private var contactWrapper: ContactWrapper? = null

    /**
     * 初始化数据
     */
    fun initData() {
        (activity as? Activity)?.let { activity ->
            payManage = BaziPayManage(activity, object : PayResultListener {
                // Logs two analytics events, then re-reads the purchase state so mIsPay follows a
                // successful payment.
                override fun onSuccess(ljPayType: String?, ljProductId: String?) {
                    EventTagUtils.onEvent("UFE_bazi_4", "支付成功")
                    EventTagUtils.onEvent(
                        UmengEventIds.GROUP_BAZI_PAY,
                        UmengEventIds.GROUP_BAZI_PAY_HUNLIAN_SUCCESS
                    )
                    refreshPayStatus()
                }

                override fun onFail() {
                    EventTagUtils.onEvent(
                        UmengEventIds.GROUP_BAZI_PAY,
                        UmengEventIds.GROUP_BAZI_PAY_HUNLIAN_FAIL
                    )
                }
            })
        }
        // Runs even without an Activity, so the product map is filled either way.
        fillPayProductIds()
    }

    /**
     * The callback gets true with a null message on a parsed reply, otherwise false with the
     * request's message.
     */
    fun getChartData(callback: (Boolean, String?) -> Unit) {
        doUILaunchX {
            val recordModel = LJUserManage.getDefaultUserRecord()
            // Builds and sends the request on the IO side; the UI coroutine waits here for the
            // result.
            val result = doIOAsyncAndAwaitX<CoroutineResultBean<String>> {
                val plusNetManager = PlusNetManager
                val name = recordModel.name
                val birthday = recordModel.birthday
                val gender = recordModel.gender
                // Sends the current lunar year, so results depend on when the call is made.
                val lunarYear = DateUtil.getCurLunar().lunarYear
                val params = HttpParams()
                params.put("name", name)
                params.put("birthday", birthday)
                params.put("gender", gender)
                params.put("year", lunarYear)
                params.put("type", "All")
                params.put("encryption", "yes")
                // 封装头部
                val headers = plusNetManager.addCommonParams()
                val requestUrl = "/algorithm/v1/bazi/paipan"
                // Signs the request path with the GET method, so requestUrl and the method must
                // match the request built below.
                headers.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), requestUrl))
                headers.put(plusNetManager.addTokenParams())
                EncryptionHelper.getCipherText(params)
                val request = RequestFactory.get<String>(PayRequest.genUrl(requestUrl))
                SuperHttpExt.httpStringExt(
                    request, params = EncryptionHelper.encryptionForHttpParams(params), headers = headers, cacheMode = 1
                )
            }
            // The body is passed through EncryptionHelper.analysisNormalData before JSON parsing
            // into BzPPALLBean.
            val bean = JsonUtils.fromJson(EncryptionHelper.analysisNormalData(result.bean),
                BzPPALLBean::class.java)
            // A parsed bean without the nested section still counts as success and sets mBean to
            // null.
            if (null != bean) {
                mBean.value = bean.hun_lian_jian_yi?.lian_ai_shi_ji
                callback(true, null)
            } else {
                callback(false, result.msg)
            }

        }
    }

    /**
     * Index 0 to 2 give fixed resource strings, 3 and 4 join a year list with "、" and add "...",
     * and any other index gives an empty string.
     */
    fun getDataForType(bean: BzPPALLLianAiShiJi?, index: Int): String {
        return when (index) {
            0 -> {
                getStringForResExt(R.string.lj_bzpp_lianaishiji_start)
            }
            1 -> {
                getStringForResExt(R.string.lj_bzpp_lianaishiji_end_1)
            }
            2 -> {
                getStringForResExt(R.string.lj_bzpp_lianaishiji_end_2)
            }
            3 -> {
                listJointToStringExt(bean?.jiao_hao_nian_fen, "、") + "..."
            }
            4 -> {
                listJointToStringExt(bean?.yi_ban_nian_fen, "、") + "..."
            }
            else -> ""
        }
    }


    /**
     * 填充ProductIds
     */
    private fun fillPayProductIds() {
        // Clearing first means repeated initData calls leave exactly the four keys 0, 1, 2 and -1;
        // keys 0 and 1 hold the same value.
        payProductIds.clear()
        payProductIds[0] = "八字婚恋_弹窗选品：v1024_bazi_hljy_tcpay"
        payProductIds[1] = "八字婚恋_弹窗选品：v1024_bazi_hljy_tcpay"
        payProductIds[2] = "八字婚恋_弹窗VIP会员价：v1024_bazi_hljy_tcpay_vip"
        payProductIds[-1] = "八字婚恋_弹窗立即支付：v1024_bazi_hljy_tcpay_pay"
    }

    fun goToPay() {
        payManage?.payHunlian(contactWrapper, payProductIds)
    }

    /**
     * Does nothing while activity is null, leaving mIsPay and contactWrapper as they were.
     */
    fun refreshPayStatus() {
        activity?.let {
            val container = LJUserManage.getDefaultPersonContactWrapper(it, true)
            contactWrapper = container
            mIsPay.value = LJSuperPayManage.BaziPay.isBzPayHunYin(container)
        }
    }

    /**
     * Forwards activity results to payManage; needs initData to have run.
     */
    fun onPayResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        payManage?.onActivityResult(context, requestCode, resultCode, data)
    }
}
