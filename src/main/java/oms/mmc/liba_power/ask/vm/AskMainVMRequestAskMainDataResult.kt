/*
 * Fetches the data for the ask main page from the platform's /live/wenwen/product/diff endpoint
 * with the mode fixed to "talvavan_wenwen_diff". The common headers plus the token are sent, and
 * no cache is used. The blocking request runs on the IO dispatcher.
 */
package oms.mmc.liba_power.ask.vm

import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import com.lzy.okgo.model.HttpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.bean.AskMainBean

/**
 * 请求问问主页数据
 */
internal suspend fun requestAskMainDataResult(): Response<BaseDataBean<AskMainBean>> {
    // Headers are the common set with the token params merged into them, so this request carries
    // the user's token.
    val httpHeader = PlusNetManager.addCommonParams()
    httpHeader.put(PlusNetManager.addTokenParams())
    val httpParams = HttpParams()
    httpParams.put("mode", "talvavan_wenwen_diff")
    //METHOD = baseUrl + /live/wenwen/product/diff
    val url = ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/product/diff"
    // The token class's type gives the converter the full generic type, so the body parses as
    // BaseDataBean<AskMainBean>.
    val converter =
        GenericType<BaseDataBean<AskMainBean>>(
            AskMainVMRequestAskMainDataToken().type
        )
    // Switching to IO keeps the blocking execute() off the caller's thread.
    return withContext(Dispatchers.IO) {
        getHttpModel(url, httpParams, httpHeader, false, null, null, converter)
    }
}
