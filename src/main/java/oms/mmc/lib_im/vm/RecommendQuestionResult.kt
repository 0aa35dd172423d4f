/*
 * Requests a list of guide question strings from the chat guide endpoint, sending common and token
 * headers with type 1. The raw `Response` is returned unchecked, so callers must inspect its
 * result themselves.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

suspend fun recommendQuestionResult(): Response<BaseDataBean<List<String>>> {

    var headers: HttpHeaders = PlusNetManager.addCommonParams().apply {
        put(PlusNetManager.addTokenParams())
    }
    var params = HttpParams().apply {
        put("type", 1)
    }

    // Caching is disabled, with no key or time given. The anonymous `TypeToken` subclass keeps the
    // full `BaseDataBean<List<String>>` type, which erasure would otherwise lose during
    // conversion.
    return getHttpModel<BaseDataBean<List<String>>>(
        ApiConfig.BASE_URL_PLATFORM + "/live/connect/chat/guide", params, headers,
        isUseCache = false,
        cacheKey = null,
        cacheTime = null,
        converter = GenericType(object : TypeToken<BaseDataBean<List<String>>>() {}.type)
    )
}
