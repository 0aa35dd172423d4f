/*
 * Fetches chat info for the user held in `vm.toChatUserId` and always returns a Response instead
 * of throwing. It builds a blocking OkGo GET with an `anchor_user_id` query parameter, common and
 * token values passed as headers, and a Gson converter. It runs the GET on the IO dispatcher. The
 * HTTP outcome, or any thrown Throwable, is then folded into a Response whose `core` and `msg`
 * come from HttpErrorUtil when that class is found.
 */
package oms.mmc.lib_im.vm

import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.convert.GenericType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserChatInfoBean
import app.context.ClassChecker
import java.util.concurrent.TimeUnit

internal class ChatInfoFetcher(private val vm: UserDialingVm) {
    /**
     * 获取用户的聊天信息
     */
    suspend fun fetch(): Response<BaseDataBean<UserChatInfoBean>> {
        // Read once up front, so the request uses the id as it stood when `fetch` started.
        val toChatUserId = vm.toChatUserId
        val params = HttpParams()
        params.put("anchor_user_id", toChatUserId)
        val commonParams = PlusNetManager.addCommonParams()
        // Token values join the same common set, so both travel together through
        // `request.headers`.
        commonParams.put(PlusNetManager.addTokenParams())
        val url = ApiConfig.BASE_URL_PLATFORM + "/live/connect/chat/info"
        // Caching is fixed off here, so the cache block below never runs. If it were on with no
        // `cacheTime`, the lifetime would be 2 h = 7,200,000 ms.
        val isUseCache = false
        val cacheKey: String? = null
        val cacheTime: Long? = null
        // The anonymous TypeToken subclass keeps the full `BaseDataBean<UserChatInfoBean>` type at
        // runtime, which erasure would otherwise drop.
        val type = object : TypeToken<BaseDataBean<UserChatInfoBean>>() {}.type
        val responseConverter = GenericType<BaseDataBean<UserChatInfoBean>>(type)

        // `execute()` blocks the thread, so the call is moved onto the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val request = OkGo.get<BaseDataBean<UserChatInfoBean>>(url)
            request.params(params)
            request.headers(commonParams)
            if (isUseCache) {
                request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                if (cacheKey != null) {
                    request.cacheKey(cacheKey)
                }
                if (cacheTime != null) {
                    request.cacheTime(cacheTime)
                } else {
                    // default cache lifetime: two hours
                    request.cacheTime(TimeUnit.HOURS.toMillis(2L))
                }
            }
            request.converter(responseConverter)
            try {
                val okResponse = request.adapt().execute()
                var response: Response<BaseDataBean<UserChatInfoBean>>? = null
                if (okResponse.isSuccessful) {
                    response = Response(okResponse.body(), null)
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorInfo = HttpErrorUtil.getErrorInfo(okResponse)
                        if (okResponse.isSuccessful) {
                            // An error code of -1 is mapped to 200 and "成功". Any other code is
                            // kept as it is, so code 0 stays 0.
                            response.core = if (errorInfo.code != -1) errorInfo.code else 200
                            response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                        } else {
                            response.core = errorInfo.code
                            response.msg = errorInfo.msg
                        }
                    }
                } else {
                    // The body is left null and the exception OkGo recorded for the response is
                    // carried along.
                    response = Response(null, okResponse.exception)
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorInfo = HttpErrorUtil.getErrorInfo(okResponse)
                        if (okResponse.isSuccessful) {
                            response.core = if (errorInfo.code != -1) errorInfo.code else 200
                            response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                        } else {
                            response.core = errorInfo.code
                            response.msg = errorInfo.msg
                        }
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                Response<BaseDataBean<UserChatInfoBean>>(null, e)
            }
        }
    }
}
