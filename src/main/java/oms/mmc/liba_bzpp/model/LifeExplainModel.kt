/*
 * Fetches a full bazi chart for one birth record and exposes its 命宫象解 section through LiveData.
 * getChartData runs on the UI scope and builds the request parameters in an IO block. The block
 * posts an encrypted copy of those parameters for customer-service chat and sends an encrypted GET
 * with common, default and token headers. Back on the UI side, the decrypted reply is parsed and
 * the callback reports the outcome.
 */
package oms.mmc.liba_bzpp.model

import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import app.http2.MMCHttp
import java.util.Calendar
import oms.mmc.centerservice.bean.BzPPALLBean
import oms.mmc.centerservice.bean.BzPPALLMingGongXiangJie
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper

class LifeExplainModel :BaseSuperXViewModel(){

    /**
     * 命宫象解
     */
    val mBzPPALLMingGongXiangJie = MutableLiveData<BzPPALLMingGongXiangJie>()
    /**
     * 是否只显示详情（传入记录详情时为 true）
     */
    var mIsOnlyShowDetail:MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 客服使用
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    fun getChartData(recordDetailBean: RecordDetailBean? = null,callback: (Boolean, String?) -> Unit) {
        doUILaunchX {
            // Set before any network work, so it reflects the argument even when the request later
            // fails.
            mIsOnlyShowDetail.value = recordDetailBean != null
            val recordModel = LJUserManage.recordDetailBeanToRecordModel(recordDetailBean)
            val userBean = doIOAsyncAndAwaitX {
                val name = recordModel.name
                val birthday = recordModel.birthday
                val gender = recordModel.gender
                // Sends the current calendar year at call time.
                val year = Calendar.getInstance().get(Calendar.YEAR)
                val params = HttpParams()
                params.put("name", name)
                params.put("birthday", birthday)
                params.put("gender", gender)
                params.put("year", year)
                params.put("type", "All")
                params.put("encryption", "yes")
                val headers = PlusNetManager.addCommonParams()
                // These default headers are built for the same method and path as the request
                // below, so the two must change together.
                headers.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), "/algorithm/v1/bazi/paipan"))
                headers.put(PlusNetManager.addTokenParams())
                val encryption = EncryptionHelper.getCipherText(params)
                // postValue is needed because this runs off the main thread; it is posted before
                // the request, so it is set even if the request fails.
                liveImChatReportBean.postValue(IMChatReportBean("minggongxiangjie",encryption))
                SuperHttpExt.httpStringExt(
                    MMCHttp.get(PayRequest.genUrl("/algorithm/v1/bazi/paipan")),
                    EncryptionHelper.encryptionForHttpParams(params),
                    headers,
                    1
                )
            }
            // The response body is decrypted before JSON parsing; a null parse result takes the
            // failure branch with the response message.
            val parsePaPanJsonData = JsonUtils.fromJson(EncryptionHelper.analysisNormalData(userBean.bean), BzPPALLBean::class.java)
            if (parsePaPanJsonData != null) {
                mBzPPALLMingGongXiangJie.value = parsePaPanJsonData.ming_gong_xiang_jie
                callback.invoke(true, null)
            } else {
                callback.invoke(false, userBean.msg)
            }
        }
    }
}
