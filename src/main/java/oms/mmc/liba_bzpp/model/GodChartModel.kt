/*
 * Fetches a full eight-character chart for either a given record or the converted default and
 * publishes it for the UI. getChartData first flags whether a specific record was passed, then
 * builds the request params. It posts an encrypted copy of them for IM chat before sending the
 * GET. The decrypted response is parsed into BzPPALLBean. mBzPPALLBean is set only on success, and
 * the callback reports the outcome either way.
 */
package oms.mmc.liba_bzpp.model

import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import app.http2.MMCHttp
import oms.mmc.centerservice.bean.BzPPALLBean
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil

class GodChartModel : BaseSuperXViewModel() {

    val mBzPPALLBean = MutableLiveData<BzPPALLBean>()

    /**
     * True when getChartData was given a RecordDetailBean, false when it fell back to the null
     * case; it starts as false before any call.
     */
    var mIsOnlyShowDetail = MutableLiveData<Boolean>(false)

    /**
     * IM 底层发送消息需要的数据
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    /**
     * 获取排盘数据
     * @param recordDetailBean 记录详情
     * @param callback [Boolean, String?] 是否加载成功，回调信息
     */
    fun getChartData(
        recordDetailBean: RecordDetailBean? = null,
        callback: (Boolean, String?) -> Unit
    ) {
        doUILaunchX {
            // Set before the request, so observers see the mode even if loading fails.
            mIsOnlyShowDetail.value = recordDetailBean != null
            val recordModel = LJUserManage.recordDetailBeanToRecordModel(recordDetailBean)
            val result = doIOAsyncAndAwaitX {
                val name = recordModel.name
                val birthday = recordModel.birthday
                val gender = recordModel.gender
                val curLunat = DateUtil.getCurLunar()
                // The current lunar year is sent as "year", so the same record can return
                // different results in different lunar years.
                val mTaiQi = curLunat.lunarYear
                val apiName = "/algorithm/v1/bazi/paipan"
                val cipherParams = HttpParams()
                cipherParams.put("name", name)
                cipherParams.put("birthday", birthday)
                cipherParams.put("gender", gender)
                cipherParams.put("year", mTaiQi)
                cipherParams.put("type", "All")
                cipherParams.put("encryption", "yes")
                val headers = PlusNetManager.addCommonParams()
                headers.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), apiName))
                headers.put(PlusNetManager.addTokenParams())
                val cipher = EncryptionHelper.getCipherText(cipherParams)
                // postValue is used because this runs inside the IO block; it is posted before the
                // request, whatever the request's outcome.
                liveImChatReportBean.postValue(IMChatReportBean("shishenxiangjie", cipher))

                val httpRequest = MMCHttp.get<String>(PayRequest.genUrl(apiName))
                val afterParams = EncryptionHelper.encryptionForHttpParams(cipherParams)
                SuperHttpExt.httpStringExt(httpRequest, afterParams, headers, 1)
            }
            val bzppBean: BzPPALLBean? = JsonUtils.fromJson(
                EncryptionHelper.analysisNormalData(
                    result.bean
                ), BzPPALLBean::class.java
            )
            if (bzppBean == null) {
                // result.msg is passed through as is and may be null, since no fallback text is
                // supplied here.
                callback.invoke(false, result.msg)
                return@doUILaunchX
            }
            mBzPPALLBean.value = bzppBean
            callback.invoke(true, null)
        }
    }
}
