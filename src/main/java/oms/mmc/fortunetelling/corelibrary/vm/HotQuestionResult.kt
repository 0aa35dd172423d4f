/*
 * Loads the hot question list by building common and token headers, empty params and a converter
 * from HotQuestionTypeToken, then delegating to requestUserHotQuestion on the IO dispatcher.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.corelibrary.bean.HomeAskHotQuestionBean

/**
 * 获取热门搜索问句列表
 * */
suspend fun hotQuestionResult(): Response<BaseDataBean<List<HomeAskHotQuestionBean>>> {
    val headers = PlusNetManager.addCommonParams().apply { put(PlusNetManager.addTokenParams()) }
    val params = HttpParams()
    val url = ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/hot"
    val type = HotQuestionTypeToken().type
    val converter = GenericType<BaseDataBean<List<HomeAskHotQuestionBean>>>(type)
    // The IO dispatcher is used because the delegate executes the request synchronously; caching
    // is off, so the null key and time are ignored.
    return withContext(Dispatchers.IO) {
        requestUserHotQuestion(url, params, headers, false, null, null, converter)
    }
}
