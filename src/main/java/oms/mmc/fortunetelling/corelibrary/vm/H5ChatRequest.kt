/*
 * Runs one blocking OkGo GET and turns its outcome into a Response that holds either the parsed
 * body or an exception. The constructor holds the whole request setup. execute applies params,
 * headers, optional cache settings and the converter in that order, then waits on the call, so
 * callers must run it off the main thread. When HttpErrorUtil is present, a status code and
 * message are also copied onto the result.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import app.context.ClassChecker
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.OkGo as HttpRequests
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import oms.mmc.centerservice.bean.ChatGuideBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class H5ChatRequest(
    private val url: String,
    private val params: HttpParams?,
    private val headers: HttpHeaders?,
    private val isUseCache: Boolean,
    private val cacheKey: String?,
    private val cacheTime: Long?,
    private val converter: Converter<BaseDataBean<ChatGuideBean>>
) {
    /**
     * Never throws: any Throwable from building or running the request ends in Response(null, e).
     */
    fun execute(): oms.mmc.fast.vm.model.Response<BaseDataBean<ChatGuideBean>> {
        val request = HttpRequests.get<BaseDataBean<ChatGuideBean>>(url)

        params?.let { request.params(it) }
        headers?.let { request.headers(it) }


        // Cache settings apply only when isUseCache is true; otherwise cacheKey and cacheTime are
        // ignored.
        if (isUseCache) {
            // Reads the cache first and goes to the network only when no cached entry exists.
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)

            // 设置缓存key
            cacheKey?.let { key ->
                request.cacheKey(key)
            }

            // 设置缓存时间
            cacheTime?.let { time ->
                request.cacheTime(time)
            } ?: run {
                // A null cacheTime falls back to 2 hours, which is 7,200,000 ms.
                request.cacheTime(TimeUnit.HOURS.toMillis(2)) // 默认缓存2小时
            }
        }

        request.converter(converter)

        return try {
            val response = request.adapt().execute()

            if (response.isSuccessful) {
                oms.mmc.fast.vm.model.Response<BaseDataBean<ChatGuideBean>>(response.body(),null).apply {
                    // The class check avoids touching HttpErrorUtil when it is absent; in that
                    // case core and msg are not set here.
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorInfo = HttpErrorUtil.getErrorInfo(response)
                        if (!response.isSuccessful) {
                            core = errorInfo.code
                            msg = errorInfo.msg
                        } else {
                            // Example: an errorInfo.code of -1 gives core 200 and msg 成功
                            // (success), while a code of 0 gives core 0 with errorInfo's own msg.
                            core = if (errorInfo.code != -1) errorInfo.code else HttpURLConnection.HTTP_OK
                            msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                        }
                    }
                }
            } else {
                oms.mmc.fast.vm.model.Response<BaseDataBean<ChatGuideBean>>(null,response.exception ).apply {
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorInfo = HttpErrorUtil.getErrorInfo(response)
                        if (!response.isSuccessful) {
                            // A failed response takes errorInfo's code and message as they are.
                            core = errorInfo.code
                            msg = errorInfo.msg
                        } else {
                            core = if (errorInfo.code != -1) errorInfo.code else HttpURLConnection.HTTP_OK
                            msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            oms.mmc.fast.vm.model.Response<BaseDataBean<ChatGuideBean>>(null,e)
        }
    }



}
