/*
 * Runs a user-guide GET through getHttpModel on the IO dispatcher, passing every argument through
 * unchanged. Caching therefore follows isUseCache and the given key and time, with two hours used
 * when no time is given.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import app.http.convert.ResponseConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

/**
 * 网络请求模版
 */
internal suspend fun requestUserGuideData(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<BaseDataBean<List<String>>>,
): Response<BaseDataBean<List<String>>> {
    // The switch is needed because getHttpModel blocks on execute(). The suspended caller resumes
    // with either a data Response or an error Response.
    return withContext(Dispatchers.IO) {
        getHttpModel(
            url = url,
            params = params,
            headers = headers,
            isUseCache = isUseCache,
            cacheKey = cacheKey,
            cacheTime = cacheTime,
            converter = converter,
        )
    }
}
