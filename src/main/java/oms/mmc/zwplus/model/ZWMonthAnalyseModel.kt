/*
 * Loads a monthly fortune analysis for the default user record, decrypts it and publishes it
 * through LiveData, showing only the first entry until a payment check passes. requestData parses
 * the date into calendar, fetches the data and fills googViews and mTopBean, then calls
 * updateDisplayList to trim the list. refreshPay needs an Activity and the calendar that
 * requestData sets. It creates payManager if there is none, rebuilds payHelper, sets mIsPay and
 * refreshes the list. goToPay does nothing until both calls have run, and onActivityResult
 * forwards results to payManager.
 */
package oms.mmc.zwplus.model

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import app.contact.ContactInfo
import app.http2.MMCHttp

import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.GetRequest

import java.util.Calendar

import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.PayResultListener
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBean
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLGoogView
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLTopView
import oms.mmc.dramevex.plug.R

import elrevan.pay.ElrevanPayHelper

class ZWMonthAnalyseModel : BaseSuperXViewModel() {

    /**
     * Full result list backing mDataList. It is cleared and refilled only when a response has a
     * non-empty liuYueYunCheng.
     */
    private val googViews = mutableListOf<ZwPPALLGoogView>()

    val mDataList = MutableLiveData<List<ZwPPALLGoogView>>()

    private var payManager: ElrevanPayHelper? = null

    private var payHelper: ContactInfo? = null

    val mTopBean = MutableLiveData<ZwPPALLTopView?>()

    private var calendar: Calendar? = null

    val mIsPay = MutableLiveData(false)

    /**
     * A null bean, or any gender other than the localized male string, gives the female icon.
     */
    fun getSexImg(ppallTopServiceBean: ZwPPALLTopView?): Int {
        return if (ppallTopServiceBean != null && getStringForResExt(R.string.lj_service_man) == ppallTopServiceBean.gender) {
            R.drawable.lj_sex_man
        } else R.drawable.lj_sex_woman
    }

    /**
     * Silently does nothing until refreshPay has set payHelper and requestData has set calendar.
     */
    fun goToPay() {
        if (payHelper != null && calendar != null) {
            EventTagUtils.onEvent("紫微流月_查看本月完整内容：v1024_elrevan_lyys_tuwen")
            payManager?.payLiuyue(payHelper!!, calendar!!, null)
        }
    }

    /**
     * When paid, the whole list is shown. When unpaid with, say, 5 entries, only a copy of the
     * first entry is shown. When unpaid and empty, mDataList keeps its previous value.
     */
    fun updateDisplayList() {
        if (mIsPay.value == true) {
            mDataList.value = googViews
        } else if (googViews.isNotEmpty()) {
            mDataList.value = googViews.subList(0, 1).toList()
        }
    }

    fun onActivityResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        payManager?.onActivityResult(context, requestCode, resultCode, data)
    }

    /**
     * If the host is not an Activity or requestData has not yet set calendar, nothing happens.
     */
    fun refreshPay() {
        val activity = getActivity() as? Activity
        if (activity != null && calendar != null) {
            if (payManager == null) {
                // Created only once and then reused. On a successful payment the listener calls
                // refreshPay again, so the paid state and the list are re-read.
                payManager = ElrevanPayHelper(activity, object : PayResultListener {
                    override fun onSuccess(result: String, orderNo: String) {
                        refreshPay()
                    }

                    override fun onFail() {

                    }
                })
            }
            val dwc = LJUserManage.getDefaultPersonContactWrapper(activity, true)
            payHelper = ContactInfo(dwc)
            // The paid flag comes from the contact wrapper checked against the requested month's
            // calendar.
            mIsPay.value = payHelper!!.payLiuyue(calendar!!)

            updateDisplayList()
        }
    }

    fun requestData(
        ysTime: String,
        callback: (Boolean, msg: String?) -> Unit
    ) {
        // ysTime must be in yyyyMMdd form. The same string is also sent unchanged as yunshi_time.
        calendar = DateUtil.strToCalendar(ysTime, "yyyyMMdd")
        doUILaunchX({
            val recordModel = LJUserManage.getDefaultUserRecord()
            val bean = doIOAsyncAndAwaitX {
                val name: String = recordModel.name
                // Shortens the stored birthday from yyyyMMddHHmmss to yyyyMMddHH, dropping minutes
                // and seconds.
                val birthday: String = DateUtil.getFormatType(
                    recordModel.birthday,
                    "yyyyMMddHHmmss", "yyyyMMddHH"
                )
                val gender: String = recordModel.gender
                val params = HttpParams()
                params.put("birthday", birthday)
                params.put("gender", gender)
                params.put("name", name)
                params.put("filter", "liuYueYunCheng")
                params.put("yunshi_time", ysTime)
                params.put("months", 1)
                params.put("encryption", "yes")
                val headers = PlusNetManager.addCommonParams()
                // Default heads are generated for the same GET path the request targets below.
                headers.put(
                    PayRequest.genDefaultHeads(
                        PayRequest.getAppHost(), HttpMethod.GET.toString(),
                        "/algorithm/v1/elrevan/doushu"
                    )
                )
                headers.put(PlusNetManager.addTokenParams())
                EncryptionHelper.getCipherText(params)
                val request: GetRequest<String> = MMCHttp.get(PayRequest.genUrl("/algorithm/v1/elrevan/doushu"))
                // Sends the encrypted copy of the parameters, not the plain ones.
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                SuperHttpExt.httpStringExt(request, encryptedParams, headers, 1)
            }

            // 解密数据
            val analysisData = EncryptionHelper
                .analysisNormalData(bean.bean)

            // Parses the decrypted JSON text. The result is handled as nullable in case parsing
            // fails.
            val ppallBean = JsonUtils.fromJson(analysisData, ZwPPALLBean::class.java)
            val liuYueYunCheng = ppallBean?.data?.liuYueYunCheng
            // A missing list reports failure with the server message. An empty list reports
            // success but keeps the earlier googViews and mTopBean.
            if (liuYueYunCheng == null) {
                callback.invoke(false, bean.msg)
            } else {
                if (liuYueYunCheng.isNotEmpty()) {
                    googViews.clear()

                    // Only the first month entry is used, since the request asks for one month.
                    val currentList = liuYueYunCheng[0].googView
                    if (currentList != null) {
                        googViews.addAll(currentList)
                    }
                    mTopBean.value = liuYueYunCheng[0].topView
                    // Trimming follows the current mIsPay value, so data that arrives before
                    // refreshPay shows only the first entry.
                    updateDisplayList()
                }

                callback.invoke(true, null)
            }
        })
    }
}
