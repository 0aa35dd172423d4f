/*
 * Fetches one page of evaluations for an anchor user with a blocking OkGo GET on the IO
 * dispatcher, wrapped in a coroutine. The page comes from the view model, and the headers come
 * from PlusNetManager's common and token parameters. The body is parsed by a GenericType converter
 * built from a TypeToken. HTTP and parsing errors are folded into a Response and still returned as
 * Success. Only other exceptions become Failure, and cancellation is rethrown.
 */
package oms.mmc.liba_power.ask.vm

import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import com.lzy.okgo.OkGo
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import app.http.convert.GenericType
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.CoroutineResult
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.bean.AskTeacherEvaluateBean
import app.context.ClassChecker

suspend fun requestAskTeacherEvaluate(vm: AskTeacherDetailVM, teacherUserId: String): CoroutineResult<Response<BaseDataBean<AskTeacherEvaluateBean>>> {
    try {
        // The page is read once, up front, so this request uses the value the view model held when
        // the call began.
        val page = vm.page
        PlusNetManager.run {
            val apiUrl = "${ApiConfig.BASE_URL_PLATFORM}/live/consult/anchor/evaluate"
            val apiHeader = addCommonParams().also { it.put(addTokenParams()) }
            val apiParams = HttpParams().apply {
                put("page", page)
                put("anchor_user_id", teacherUserId)
            }
            // The anonymous subclass keeps the nested generic type at runtime, which the converter
            // needs to build BaseDataBean<AskTeacherEvaluateBean>.
            val type = object : TypeToken<BaseDataBean<AskTeacherEvaluateBean>>() {}.type
            val converter = GenericType<BaseDataBean<AskTeacherEvaluateBean>>(type)
            val respData = withContext(Dispatchers.IO) {
                val request = OkGo.get<BaseDataBean<AskTeacherEvaluateBean>>(apiUrl)
                // This request is made without the cache
                val isUseCache = false
                val cacheKey: String? = null
                val cacheTime: Long? = null
                // The block runs the call synchronously and resumes on both the normal and the
                // catch path, so the suspended coroutine is always resumed.
                suspendCancellableCoroutine<Response<BaseDataBean<AskTeacherEvaluateBean>>> { continuation ->
                    request.params(apiParams)
                    request.headers(apiHeader)
                    if (isUseCache) {
                        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                        if (cacheKey != null) {
                            request.cacheKey(cacheKey)
                        }
                        request.cacheTime(cacheTime ?: TimeUnit.HOURS.toMillis(2L))
                    }
                    request.converter(converter)
                    try {
                        val response = request.adapt().execute()
                        val respModel: Response<BaseDataBean<AskTeacherEvaluateBean>> = if (response.isSuccessful) {
                            Response(response.body(), null)
                        } else {
                            Response(null, response.exception)
                        }
                        // Take code and message from the error info when HttpErrorUtil is available
                        if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                            val errorInfo = HttpErrorUtil.getErrorInfo(response)
                            if (!response.isSuccessful) {
                                respModel.core = errorInfo.code
                                respModel.msg = errorInfo.msg
                            } else {
                                // On success, a code of -1 from HttpErrorUtil is replaced by 200
                                // and the fixed success message. Any other code keeps its own
                                // message; for example, code -1 gives core 200.
                                respModel.core = if (errorInfo.code != -1) errorInfo.code else 200
                                respModel.msg = if (errorInfo.code != -1) errorInfo.msg else "\u6210\u529f"
                            }
                        }
                        continuation.resume(respModel)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        continuation.resume(Response(null, e))
                    }
                }
            }
            return CoroutineResult.Success(respData)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the caller's coroutine stops; every other exception is
        // returned as Failure.
        if (e is CancellationException) {
            throw e
        }
        return CoroutineResult.Failure(e)
    }
}
