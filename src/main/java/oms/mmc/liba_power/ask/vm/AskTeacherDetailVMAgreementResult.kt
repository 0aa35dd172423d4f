/*
 * Fetches the consult agreement from the platform API. The common and token parameters go in the
 * headers argument, type 1 goes in the request parameters, and a second endpoint is passed as the
 * backup.
 */
package oms.mmc.liba_power.ask.vm

import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.bean.AskAgreementDetail

internal suspend fun requestAgreementDetail(): Response<BaseDataBean<AskAgreementDetail>>{
    val headers = PlusNetManager.addCommonParams().apply {
        put(PlusNetManager.addTokenParams())
    }
    val params = HttpParams().apply {
        put("type", 1)
    }
    val url = ApiConfig.BASE_URL_PLATFORM + "/live/consult/agreement"
    // Handed to requestUserAgreement as the backup URL, alongside the primary one.
    val backUp = ApiConfig.BASE_URL_PLATFORM + "/live/consult/agreement1"
    // Inline request: resolves the response type and switches to the IO dispatcher itself
    return PlusNetManager.requestUserAgreement(url, params, headers, true, backUp)
}
