/*
 * Fetches the live gift list with a GET on the IO dispatcher, sending the common and token headers
 * plus version v2, and lets getHttpModel return a cached copy when one exists for up to two hours.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.IMGiftBean
import app.http.convert.GenericType

internal suspend fun requestGiftList(): Response<BaseDataBean<List<IMGiftBean>>> {
    val headers = PlusNetManager.addCommonParams()
    val tokenParams = PlusNetManager.addTokenParams()
    // Token values are merged into the common header set, so a single set of headers goes out with
    // the request.
    headers.put(tokenParams)

    val params = HttpParams()
    params.put("version", "v2")

    val url = ApiConfig.BASE_URL_PLATFORM + "/live/gift/list"

    // The anonymous TypeToken subclass keeps the nested generic type, so the converter can parse
    // the list inside BaseDataBean.
    val type = object : TypeToken<BaseDataBean<List<IMGiftBean>>>() {}.type
    val converter = GenericType<BaseDataBean<List<IMGiftBean>>>(type)


    return withContext(Dispatchers.IO) {
        getHttpModel(
            url = url,
            params = params,
            headers = headers,
            isUseCache = true,
            cacheKey = null,
            cacheTime = null,
            converter = converter,
        )
    }
}
