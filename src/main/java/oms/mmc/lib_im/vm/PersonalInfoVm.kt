/*
 * Fetches the current anchor's detail record from the platform server and publishes it through
 * info. loadPersonalInfo launches a UI coroutine, builds the common and token headers, and sends a
 * GET request through OkGo inside withIOResult. suspendCancellableCoroutine turns the blocking
 * call into a suspended value. The result then goes through onCheckSuccess, which clears the
 * loading state and stores the data, or onCheckError, which hands off to the base class's loading
 * error consumer.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Response
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.PersonalInfoData
import app.http.convert.ResponseConverter

class PersonalInfoVm : BaseLoadingVm() {

    /**
     * Holds the latest successfully loaded detail. It is written only on success, so it keeps its
     * previous value, or stays empty, after a failed load.
     */
    val info = MutableLiveData<PersonalInfoData>()

    fun loadPersonalInfo() {
        doUILaunch {
            withIOResult {
                // Headers start from the shared common parameters, and the token parameters are
                // merged in on the next line.
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                // Left empty, so the request carries no query parameters.
                val httpParams = HttpParams()
                val request = OkGo.get<BaseDataBean<PersonalInfoData>>(ApiConfig.BASE_URL_PLATFORM + "/live/common/anchor/detail")
                suspendCancellableCoroutine<BaseDataBean<PersonalInfoData>> { continuation ->
                    request.params(httpParams)
                    request.headers(headers)
                    // 按返回类型选择转换器
                    if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                        request.converter(ResponseStringConverter())
                    } else {
                        // The anonymous TypeToken subclass keeps the nested PersonalInfoData type
                        // argument at runtime, which a plain class literal would erase; the
                        // converter needs it to build the typed body.
                        val type = object : TypeToken<BaseDataBean<PersonalInfoData>>() {}.type
                        request.converter(app.http.convert.GenericType(type))
                    }
                    val call = request.adapt()
                    continuation.invokeOnCancellation {
                        continuation.resumeWithException(it ?: CancellationException())
                        call.cancel()
                    }
                    // execute blocks the current thread until the server replies or the call
                    // fails.
                    val response = call.execute()
                    if (!continuation.isCancelled) {
                        // There are three outcomes. A successful response resumes with its body. A
                        // failed response that still has a raw body resumes with an HttpException
                        // wrapping it. Otherwise the call resumes with the exception stored on the
                        // response, or UnknownError when there is none.
                        if (response != null && response.isSuccessful) {
                            continuation.resume(response.body())
                        } else if (response?.rawResponse?.body() != null) {
                            continuation.resumeWithException(HttpException(response))
                        } else {
                            continuation.resumeWithException(response?.exception ?: UnknownError())
                        }
                    }
                }
            }.onCheckSuccess(dataConsumer {
                // The loading state is marked finished before info is set, so observers of info
                // see the data after loading has ended.
                loadingSuccess()
                info.value = it
            })?.onCheckError(loadingErrorConsumer())
        }
    }

    private class ResponseStringConverter<T> : ResponseConverter<T> {

        override fun convertResponse(response: Response): T {
            return response.body()?.string() as T
        }
    }
}
