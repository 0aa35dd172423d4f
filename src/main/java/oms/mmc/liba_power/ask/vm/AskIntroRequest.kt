/*
 * Suspend extension on AskMainVM that fetches the ask intro data from the platform's chat guide
 * endpoint. It sends common and token headers plus the parameter type=2, and skips the cache.
 */
package oms.mmc.liba_power.ask.vm

import app.endpoints2.ApiConfig
import com.lzy.okgo.model.HttpParams
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.bean.AskIntroBean

internal suspend fun AskMainVM.requestAskIntro(): Response<BaseDataBean<AskIntroBean>> {
    val headersParams = PlusNetManager.addCommonParams()
    // The token params are merged into the same common-params object, so both go out together as
    // headers.
    headersParams.put(PlusNetManager.addTokenParams())
    val httpParams = HttpParams()
    httpParams.put("type", 2)
    return getHttpModel<BaseDataBean<AskIntroBean>>(
        url = ApiConfig.BASE_URL_PLATFORM + "/live/connect/chat/guide",
        params = httpParams,
        headers = headersParams,
        isUseCache = false
    )
}
