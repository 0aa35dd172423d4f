/*
 * Builds a query from one record's name, reformatted birthday and gender, and publishes the
 * cipher-text form of those parameters through liveImChatReportBean. It then sends a GET to the
 * same algorithm path with the encrypted parameters plus common and token headers, and returns the
 * raw body as a string result.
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
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil

internal suspend fun CauseExplainModel.loadChartBean(record: RecordModel): CoroutineResultBean<String> {
    val name = record.name
    // The two patterns passed differ only by the seconds field, so the birthday is sent at minute
    // precision.
    val birthday = DateUtil.getFormatType(
        record.birthday,
        "yyyyMMddHHmmss",
        "yyyyMMddHHmm"
    )
    val gender = record.gender

    val httpParameters = HttpParams().apply {
        put("name", name)
        put("birthday", birthday)
        put("gender", gender)
        put("encryption", "yes")
    }

    val additionalHttps = PlusNetManager.addCommonParams().apply {
        put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), "/algorithm/v2/bzdjp/bazishiye"))
        put(PlusNetManager.addTokenParams())
    }
    val params = EncryptionHelper.getCipherText(httpParameters)

    // The report bean is posted before the request starts, so observers receive it even if the
    // request later fails; an unset mIsPay is reported as false.
    liveImChatReportBean.postValue(
        IMChatReportBean(
            "shiyefenxi",
            params,
            mIsPay.value ?: false,
        )
    )

    val request = MMCHttp.get<String>(PayRequest.genUrl("/algorithm/v2/bzdjp/bazishiye"))
    val finalParams = EncryptionHelper.encryptionForHttpParams(httpParameters)
    return SuperHttpExt.httpStringExt(request, finalParams, additionalHttps, 1)
}
