/*
 * Loads the ask-order check data with one network call made on the IO dispatcher. The caller's
 * coroutine suspends inside load until requestCheckAskOrderData returns. The result comes back as
 * a Response that wraps BaseDataBean<AskCheckOrderBean>.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt.JsonConverter
import app.endpoints2.ApiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.bean.AskCheckOrderBean
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

/**
 * 检查问事订单
 *
 */
class CheckAskOrderLoader {

    suspend fun load(): Response<BaseDataBean<AskCheckOrderBean>> {
        // Token params are merged into the common params before the request is built.
        val commonParams = PlusNetManager.addCommonParams().apply {
            put(PlusNetManager.addTokenParams())
        }
        val params = HttpParams()

        val url: String = ApiConfig.BASE_URL_PLATFORM + "/live/common/meal/popup"

        // Switching to Dispatchers.IO keeps the call off the caller's thread, such as the main
        // thread.
        return withContext(Dispatchers.IO) {
            // The anonymous TypeToken keeps the full generic type past erasure, so Gson can parse
            // the nested bean.
            requestCheckAskOrderData(
                url,
                params,
                commonParams,
                false,
                null,
                null,
                JsonConverter<BaseDataBean<AskCheckOrderBean>>(
                    object : TypeToken<BaseDataBean<AskCheckOrderBean>>() {}.type
                )
            )
        }
    }
}
