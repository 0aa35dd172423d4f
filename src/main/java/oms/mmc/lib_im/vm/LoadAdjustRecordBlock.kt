/*
 * Loads one page of adjust records for UserOrderRecordVM. It builds paging, tab type and user id
 * params plus common and token headers, then repeats connectRecordRequest's GET-and-map steps on
 * Dispatchers.IO. Both failed responses and thrown errors come back as a Response.
 */
package oms.mmc.lib_im.vm

import app.context.ClassChecker
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo as HttpRequests
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.convert.GenericType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserAdjustRecordData

public suspend fun UserOrderRecordVM.loadAdjustRecordBlock(isRefresh : Boolean):Response<BaseDataBean<UserAdjustRecordData>>{
    //1.准备参数
    val page = getLoadPage(isRefresh)
    // A null tab or tab type sends an empty type parameter.
    val scanType = orderTab?.type?:""
    val size = defaultPageSize
    val userId = this.userId
    // Token params are merged into the common header set, so one request carries both.
    val headers = PlusNetManager.addCommonParams().also {
        it.put(PlusNetManager.addTokenParams())
    }
    val params = HttpParams().also {
        it.put("page",page)
        it.put("size",size)
        it.put("type",scanType)
        it.put("user_center_id",userId)
    }
    val url = ApiConfig.BASE_URL_PLATFORM+"/live/connect/anchor/user/consult"
    // The TypeToken subclass keeps the full generic type so the converter can parse into
    // BaseDataBean<UserAdjustRecordData>.
    val type = UserAdjustRecordTypeToken().getType()
    val converter = GenericType<BaseDataBean<UserAdjustRecordData>>(type)
    // Because these are fixed locals, the cache branch below never runs.
    val isUseCache = false
    val cacheKey: String? = null
    val cacheTime: Long? = null

    // The synchronous execute call runs on the IO dispatcher instead of the caller's thread.
    return withContext(Dispatchers.IO) {
        val request = HttpRequests.get<BaseDataBean<UserAdjustRecordData>>(url)
        params?.let { request.params(it) }
        headers?.let { request.headers(it) }
        if (isUseCache) {
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.let { request.cacheKey(it) }
            cacheTime?.let { request.cacheTime(it) } ?: request.cacheTime(TimeUnit.HOURS.toMillis(2))
        }
        request.converter(converter)

        kotlin.runCatching {
            val adapt = request.adapt()
            val success = adapt.execute()
            val response: Response<BaseDataBean<UserAdjustRecordData>> = if (success.isSuccessful) Response(success.body(), null) else Response(
                null,
                success.exception
            )
            if(ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val error = HttpErrorUtil.getErrorInfo(success)
                if (!success.isSuccessful) {
                    response.core = error.code
                    response.msg = error.msg
                } else {
                    response.core = if (error.code != -1) error.code else 200
                    response.msg = if (error.code != -1) error.msg else "成功"
                }
            }
            // Returning from withContext here skips onFailure and getOrElse, so those steps only
            // handle exceptions thrown earlier in the block.
            return@withContext response
        }.onFailure {
            it.printStackTrace()
        }.getOrElse {
            return@withContext Response(null, it)
        }
    }
}
