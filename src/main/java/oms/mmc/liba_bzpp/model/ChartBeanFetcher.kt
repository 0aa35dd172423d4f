/*
 * Builds name, birthday and gender params for a record, reports a ciphertext of them to the
 * model's chat-report LiveData, then requests the bazicaiyun endpoint. The request sends those
 * params through EncryptionHelper, adds common, default and token headers, and returns the raw
 * string result from SuperHttpExt.
 */
package oms.mmc.liba_bzpp.model

import app.http2.MMCHttp
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil

internal suspend fun fetchChartBean(record: RecordModel, model: MoneyExplainModel): CoroutineResultBean<String> {
    val params = PlusNetManager.run {
        val name = record.name
        // Reformats the birthday between the two patterns; going from yyyyMMddHHmmss to
        // yyyyMMddHHmm, 19900101083015 would become 199001010830.
        val birthday = DateUtil.getFormatType(record.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
        val gendr = record.gender
        HttpParams().apply {
            put("name", name)
            put("birthday", birthday)
            put("gender", gendr)
            put("encryption", "yes")
        }
    }
    val headers = PlusNetManager.run {
        addCommonParams().apply {
            put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), "/algorithm/v2/bzdjp/bazicaiyun"))
            put(addTokenParams())
        }

    }
    val ciphertext = EncryptionHelper.getCipherText(params)
    // mIsPay falls back to false while it holds no value yet.
    model.liveImChatReportBean.postValue(IMChatReportBean("bazicaiyun", ciphertext, model.mIsPay.value ?: false))
    val request = MMCHttp.get<String>(PayRequest.genUrl("/algorithm/v2/bzdjp/bazicaiyun"))
    return SuperHttpExt.run {
        // The same params object feeds both getCipherText and encryptionForHttpParams, so the
        // reported ciphertext and the sent request share one set of values.
        SuperHttpExt.httpStringExt(request, EncryptionHelper.encryptionForHttpParams(params), headers, 1)
    }
}
