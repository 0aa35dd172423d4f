/*
 * Sends a user's psychology-test answers to the server and then refreshes the view model. When
 * invoked, it launches a UI coroutine on the view model and shows the loading dialog. It then
 * posts the answers, the current test id and the common and token headers, and suspends until the
 * blocking call finishes. On success, the returned string is stored as the record id and the data
 * is reloaded. On failure, ShowErrorToastConsumer hides the dialog and shows a toast.
 */
package oms.mmc.liba_power.tool.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import app.http.convert.ResponseConverter
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

class AnswerQuestionResultCallback(private val vm: ToolPsychologyVM) : Function1<String, Unit> {
    override fun invoke(answer: String) {
        vm.doUILaunch {
            vm.showLoadingDialog()
            withIOResult {
                PlusNetManager.let {
                    val headers = it.addCommonParams()
                    headers.put(it.addTokenParams())
                    val params = HttpParams()
                    params.put("id", vm.livePsychologyId.value)
                    params.put("answers", answer)
                    // The cast makes the call pick the String overload of put for the null value.
                    params.put("order_sn", null as String?)
                    val request = OkGo.post<BaseDataBean<String>>(ApiConfig.BASE_URL_PLATFORM + "/live/psychology/question/save")
                    suspendCancellableCoroutine<BaseDataBean<String>> { continuation ->
                        request.params(params)
                        request.headers(headers)
                        // The raw body is returned when the requested type is BaseDataBean itself
                        if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                            @Suppress("UNCHECKED_CAST")
                            request.converter(AnswerQuestionStringConverter as ResponseConverter<BaseDataBean<String>>)
                        } else {
                            // The anonymous TypeToken subclass keeps the generic argument at
                            // runtime, so Gson parses the data field as a String.
                            val type = object : TypeToken<BaseDataBean<String>>() {}.type
                            request.converter(SuperHttpExt.GsonConverter<BaseDataBean<String>>(type))
                        }
                        val call = request.adapt()
                        // On cancellation, the continuation is resumed with the cause and the
                        // adapted call is cancelled, which aborts the pending execute.
                        continuation.invokeOnCancellation { cause ->
                            continuation.resumeWithException(cause ?: CancellationException())
                            call.cancel()
                        }
                        // execute blocks inside the suspend block, so the continuation is resumed
                        // before the block returns.
                        val response = call.execute()
                        // If the call was cancelled, the cancellation handler has already resumed
                        // the continuation, so it is not resumed again here.
                        if (!continuation.isCancelled) {
                            if (response != null && response.isSuccessful) {
                                continuation.resume(response.body())
                            } else if (response?.rawResponse?.body() != null) {
                                // A failed response that still has a raw body becomes an
                                // HttpException carrying that response. Otherwise the call's own
                                // exception is used, or UnknownError if there is none, for example
                                // when the response is null.
                                continuation.resumeWithException(HttpException(response))
                            } else {
                                continuation.resumeWithException(response?.exception ?: UnknownError())
                            }
                        }
                    }
                }
            }.onCheckSuccess(dataConsumer {
                vm.livePsychologyRecordId.value = it
                vm.saveLastAnswerRecord(it)
                //答完题 应该重新调加载答题记录接口，获取答题记录
                vm.dismissLoadingDialog()
                vm.loadData(true, false)
            }).onCheckError(ShowErrorToastConsumer(vm))

        }
    }

}
