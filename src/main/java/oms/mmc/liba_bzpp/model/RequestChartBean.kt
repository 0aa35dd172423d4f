/*
 * Suspend extension on BzLoveModel that fetches a chart for a record as a String response. It puts
 * name, birthday (passed through DateUtil.getFormatType) and gender into HttpParams. It builds
 * headers from common, default GET and token parameters. It then posts an IMChatReportBean
 * carrying the getCipherText output of those params, before sending the request through
 * SuperHttpExt.httpStringExt, whose value run returns.
 */
package oms.mmc.liba_bzpp.model

import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import app.http2.MMCHttp
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil

suspend fun BzLoveModel.requestChartBean(recordModel: RecordModel) = run {
    val url = "/algorithm/v2/bzdjp/baziyinyuan"
    val name = recordModel.name
    val birthday = DateUtil.getFormatType(recordModel.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
    val gender = recordModel.gender

    val params = HttpParams()
    params.put("name", name)
    params.put("birthday", birthday)
    params.put("gender", gender)
    params.put("encryption", "yes")

    val headers = PlusNetManager.addCommonParams()
    headers.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), url))
    headers.put(PlusNetManager.addTokenParams())

    // The cipher text is taken from the plain params, separately from encryptionForHttpParams
    // below; an unset mIsPay value is reported as unpaid.
    val result = EncryptionHelper.getCipherText(params)

    // Publish the encrypted request for the IM chat report before loading the chart
    liveImChatReportBean.postValue(IMChatReportBean("xiantianyinyuan", result, mIsPay.value == true))

    val request = MMCHttp.get<String>(PayRequest.genUrl(url))
    val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
    SuperHttpExt.httpStringExt(request, encryptedParams, headers, 1)
}
