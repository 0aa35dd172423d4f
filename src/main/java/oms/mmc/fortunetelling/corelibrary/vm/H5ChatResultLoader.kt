/*
 * Fetches the H5 chat guide data by building an H5ChatRequest and executing it on the IO
 * dispatcher. Its Response is returned unchanged.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt.JsonConverter
import app.endpoints2.ApiConfig
import com.lzy.okgo.model.HttpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.bean.ChatGuideBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

/**
 * H5 聊天
 */
class H5ChatResultLoader {
    suspend fun load(): oms.mmc.fast.vm.model.Response<BaseDataBean<ChatGuideBean>> {
        // The common params, with the token params added, are sent as request headers, while the
        // query params stay empty.
        val commonParams = PlusNetManager.addCommonParams().apply {
            put(PlusNetManager.addTokenParams())
        }
        val params = HttpParams()
        val url: String = ApiConfig.BASE_URL_PLATFORM + "/live/connect/meal/hang"

        return withContext(Dispatchers.IO) {
            // Caching is off, so cacheKey and cacheTime are unused and every load goes to the
            // network.
            H5ChatRequest(
                url = url,
                params = params,
                headers = commonParams,
                isUseCache = false,
                cacheKey = null,
                cacheTime = null,
                converter = JsonConverter<BaseDataBean<ChatGuideBean>>(H5ChatGuideTypeToken().type)
            ).execute()
        }
    }
}
