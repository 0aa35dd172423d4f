/*
 * Loads the navigation bar data into one shared LiveData until it holds a value, and waits at
 * least minIntervalSeconds after a failure before trying again. loadActionGoData checks three
 * guards. It then launches, on a Main scope, an OkGo GET carrying common and token headers. The
 * blocking call runs inside withIOResult and is bridged to the coroutine with
 * suspendCancellableCoroutine. A checked body goes to liveData; any exception reaches
 * AskGoExceptionHandler instead, which stamps lastFailureTime to start the wait.
 */
package oms.mmc.centerservice.widget

import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.bean.AskGoBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.getData
import oms.mmc.fortunetelling.baselibrary.coroutine.httpCheck
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage

/**
 * 加载导航栏数据，两次请求之间至少间隔 minIntervalSeconds 秒
 */
object AskGoDataLoadingTask {
    /**
     * Active while a load is running; a second call during that time returns without sending
     * another request.
     */
    private var loadingJob: Job? = null
    private var lastFailureTime: Long = 0
    private var minIntervalSeconds = 2

    // 协程作用域：使用 SupervisorJob 确保协程异常不会导致父作用域取消
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val liveData:MutableLiveData<AskGoBean> = MutableLiveData()

    /**
     * Exposes the mutable instance itself; observers receive the AskGoBean once a load has set it.
     */
    val data get() = liveData

    fun loadActionGoData() {
        if (loadingJob?.isActive == true) {
            return
        }

        if (data.value != null) {
            return
        }

        // 检查是否在退避期内
        if (SuperDateManage.nowTimeSeconds - lastFailureTime < minIntervalSeconds) {
            // Example with minIntervalSeconds 2: a failure stamped at 100 blocks calls at 100 and
            // 101, and a call at 102 loads again. The initial 0 lets the first call through.
            return
        }

        // With a SupervisorJob parent this launch is a root coroutine, so the handler given here
        // receives failures from the request and from httpCheck.
        loadingJob = scope.launch(AskGoExceptionHandler()) {
            val result = withIOResult {
                with(PlusNetManager) {
                    val headerMap = addCommonParams()
                    headerMap.put(addTokenParams())
                    val paramMap = HttpParams()
                    val request = OkGo.get<BaseDataBean<AskGoBean>>(
                        ApiConfig.BASE_URL_PLATFORM + "/live/samplecorp/client/navbar"
                    )
                    suspendCancellableCoroutine<BaseDataBean<AskGoBean>> { continuation ->
                        request.params(paramMap)
                        request.headers(headerMap)
                        // 字符串类型直接返回原始响应体，否则按 Json 解析
                        if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                            request.converter(Converter { response ->
                                response.body()?.string() as BaseDataBean<AskGoBean>?
                            })
                        } else {
                            // The anonymous TypeToken subclass keeps the full generic type
                            // BaseDataBean<AskGoBean> for the JSON converter.
                            val type = object : TypeToken<BaseDataBean<AskGoBean>>() {}.type
                            request.converter(SuperHttpExt.JsonConverter(type))
                        }
                        val call = request.adapt()
                        // Cancelling the coroutine also cancels the underlying OkGo call.
                        continuation.invokeOnCancellation { cause ->
                            continuation.resumeWithException(cause ?: CancellationException())
                            call.cancel()
                        }
                        // execute blocks the calling thread until a response or error arrives.
                        val response = call.execute()
                        if (!continuation.isCancelled) {
                            // A successful response resumes with its body, which may be null. A
                            // failed one with a raw body becomes an HttpException; otherwise the
                            // response's own exception, or UnknownError, is thrown into the
                            // coroutine.
                            if (response != null && response.isSuccessful) {
                                continuation.resume(response.body())
                            } else {
                                val rawBody = response?.rawResponse?.body()
                                if (rawBody != null) {
                                    continuation.resumeWithException(HttpException(response))
                                } else {
                                    val exception = response?.exception ?: UnknownError()
                                    continuation.resumeWithException(exception)
                                }
                            }
                        }
                    }
                }
            }

            val body = result.getData().httpCheck()

            // Also stamped on success, though once liveData holds a value the data check above
            // stops further loads anyway.
            lastFailureTime = SuperDateManage.nowTimeSeconds
            // Runs on Dispatchers.Main, which LiveData's setValue requires.
            liveData.value = body
        }
    }

    /**
     * Handles the failure so it is not passed to the thread's default handler, and only records
     * when it happened.
     */
    private class AskGoExceptionHandler(key: CoroutineExceptionHandler.Key = CoroutineExceptionHandler) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // 记录失败时间，启动退避期
            lastFailureTime = SuperDateManage.nowTimeSeconds
        }
    }

}
