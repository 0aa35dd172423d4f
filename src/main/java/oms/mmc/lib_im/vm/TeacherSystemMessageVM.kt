/*
 * Fetches the teacher-side system message list page by page and marks all messages as read, using
 * the platform message endpoints. loadData sets the loading state, runs loadSystemMessage inside
 * withIOResult and merges each returned page into itemListData, which the UI observes.
 * readAllMessage posts to the read-all endpoint and, on success, sends a local broadcast. Both
 * network helpers build signed headers and query parameters the same way, then bridge a
 * synchronous OkGo call into a suspending result.
 */
package oms.mmc.lib_im.vm

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Response
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.httpCheckConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperBRManage
import oms.mmc.lib_im.bean.SystemMessage
import oms.mmc.lib_im.bean.SystemMessageData
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo as HttpRequests
import app.dramevex.FortunePayFragment
import app.http.convert.ResponseConverter
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TeacherSystemMessageVM : BaseLoadingVm() {

    /**
     * 消息列表数据
     */
    val itemListData = MutableLiveData<MutableList<SystemMessage>?>()

    /**
     * 加载系统消息列表
     */
    fun loadData(isRefresh: Boolean, isPull: Boolean) {
        doUILaunchX {
            // The loading state is set before the request and is keyed on the same refresh and
            // pull flags that pullSuccess and pullErrorConsumer receive afterwards.
            loading(isRefresh, isPull)
            withIOResult {
                loadSystemMessage(isRefresh)
            }.onCheckSuccess(
                httpCheckConsumer { data ->
                    val list = data?.list
                    // A refresh empties the existing list in place, so the same list instance is
                    // refilled with the fresh page instead of having new items appended to stale
                    // ones.
                    if (isRefresh) {
                        itemListData.value?.clear()
                    }
                    // When no list has been posted yet, a new one is started; a null page list
                    // from the server leaves the current items unchanged, but the value is still
                    // reassigned.
                    val currentData = itemListData.value ?: mutableListOf()
                    list?.run {
                        currentData.addAll(list)
                    }
                    // Reassigning the value, even to the same instance, is what notifies
                    // observers, since the list was mutated in place.
                    itemListData.value = currentData
                    // More pages are assumed only when a full page came back: with defaultPageSize
                    // 20, a page of 20 items reports more, while a page of 7 or a null list
                    // (counted as 0) reports none.
                    pullSuccess(isRefresh, isPull, (data?.list?.size
                        ?: 0) >= defaultPageSize)
                }
            ).onCheckError(pullErrorConsumer(isRefresh, isPull))
        }
    }

    private suspend fun loadSystemMessage(isRefresh: Boolean): BaseDataBean<SystemMessageData> {

        // isPray stays true unless SuperShieldManage.isShieldQiFu() returns true; it is sent as
        // "1" or "0", and only for user clients.
        var isPray = true
        if (SuperShieldManage.isShieldQiFu()) {
            isPray = false
        }

        val userClient = LoginManage.isUserClient()
        // Headers combine the common parameters, the token parameters and the signed default
        // heads; GET and /message/content are given to genDefaultHeads, matching the request built
        // below.
        val headers = PlusNetManager.addCommonParams()
        headers.put(PlusNetManager.addTokenParams())
        headers.put(
            PayRequest.genDefaultHeads(
                PayRequest.getAppHost(),
                HttpMethod.GET.toString(),
                "/message/content"
            )
        )
        val params = HttpParams()
        params.put("device_sn", AppManager.getDeviceID())
        params.put("obj_id", FortunePayFragment.APP_ID)
        // The page number comes from getLoadPage with the refresh flag, and per_page uses the same
        // defaultPageSize that loadData compares against to decide whether more pages exist.
        params.put("page", getLoadPage(isRefresh))
        params.put("per_page", defaultPageSize)
        // User clients send is_pray and any other client sends version=anchor instead, so the two
        // parameters are never sent together.
        if (userClient)
            params.put("is_pray", if (isPray) "1" else "0")
        else
            params.put("version", "anchor")

        val request =
            HttpRequests.get<BaseDataBean<SystemMessageData>>("${ApiConfig.BASE_URL_PLATFORM}/message/content")
        return suspendCancellableCoroutine { cancellableContinuation ->
            request.params(params)
            request.headers(headers)
            // When the two simple class names match, the body is read as a raw string; otherwise
            // Gson parses it into BaseDataBean of SystemMessageData through the captured TypeToken
            // type.
            if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                @Suppress("UNCHECKED_CAST") request.converter(StringBodyConverter as ResponseConverter<BaseDataBean<SystemMessageData>>)
            } else {
                request.converter(SuperHttpExt.GsonConverter(object :
                    TypeToken<BaseDataBean<SystemMessageData>>() {}.type))
            }
            val execute = request.adapt()
            // On cancellation the continuation is resumed with the cancellation cause, or with a
            // new CancellationException, and the underlying call is cancelled.
            cancellableContinuation.invokeOnCancellation {
                cancellableContinuation.resumeWithException(it ?: CancellationException())
                execute.cancel()
            }
            // execute runs the request synchronously, so this block waits for the response on the
            // calling thread.
            val execute1 = (execute.execute())
            // The result is delivered only if the coroutine was not cancelled in the meantime,
            // because in that case the cancellation handler has already resumed it.
            if (!cancellableContinuation.isCancelled) {
                if (execute1 != null && execute1.isSuccessful)
                    cancellableContinuation.resume(execute1.body())
                else {
                    // A failed call that has a response body becomes an HttpException built from
                    // the response; without a body the call's own exception is used, or
                    // UnknownError when there is none.
                    val body = execute1?.rawResponse?.body()
                    if (body != null)
                        cancellableContinuation.resumeWithException(HttpException(execute1))
                    else
                        cancellableContinuation.resumeWithException(
                            execute1?.exception ?: UnknownError()
                        )
                }
            }
        }
    }


    /**
     * 消息标记为全部已读
     */
    fun readAllMessage() {
        // Only the success path is handled, and no error consumer is attached to this result.
        doUILaunchX {
            withIOResult {
                readAllSystemMessage()
            }.onCheckSuccess(
                httpCheckConsumer { _ ->
                    SuperBRManage.sendBroadcast(
                        BaseLingJiApplication.getContext(),
                        Intent().apply {
                            // Receivers registered for this action are told that all teacher
                            // system messages were marked read.
                            action = "br_key_teacher_system_message_read"
                        })
                }
            )
        }
    }

    /**
     * Builds headers like loadSystemMessage but signs POST /message/read/all, and always sends a
     * version parameter: "user" for user clients, "anchor" otherwise.
     */
    private suspend fun readAllSystemMessage(): BaseDataBean<Boolean> {
        val userClient = LoginManage.isUserClient()
        val headers = PlusNetManager.addCommonParams()
        headers.put(PlusNetManager.addTokenParams())
        headers.put(
            PayRequest.genDefaultHeads(
                PayRequest.getAppHost(),
                HttpMethod.POST.toString(),
                "/message/read/all"
            )
        )
        val params = HttpParams()
        params.put("device_sn", AppManager.getDeviceID())
        params.put("obj_id", FortunePayFragment.APP_ID)
        params.put("version", if (userClient) "user" else "anchor")

        val request =
            HttpRequests.post<BaseDataBean<Boolean>>("${ApiConfig.BASE_URL_PLATFORM}/message/read/all")
        return suspendCancellableCoroutine { cancellableContinuation ->
            request.params(params)
            request.headers(headers)
            // Uses the same converter choice and call bridging as loadSystemMessage, with
            // ReadAllStringBodyConverter and a Boolean payload type.
            if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                @Suppress("UNCHECKED_CAST") request.converter(ReadAllStringBodyConverter as ResponseConverter<BaseDataBean<Boolean>>)
            } else {
                request.converter(SuperHttpExt.GsonConverter(object :
                    TypeToken<BaseDataBean<Boolean>>() {}.type))
            }
            val execute = request.adapt()
            cancellableContinuation.invokeOnCancellation {
                cancellableContinuation.resumeWithException(it ?: CancellationException())
                execute.cancel()
            }
            val execute1 = (execute.execute())
            if (!cancellableContinuation.isCancelled) {
                if (execute1 != null && execute1.isSuccessful)
                    cancellableContinuation.resume(execute1.body())
                else {
                    val body = execute1?.rawResponse?.body()
                    if (body != null)
                        cancellableContinuation.resumeWithException(HttpException(execute1))
                    else
                        cancellableContinuation.resumeWithException(
                            execute1?.exception ?: UnknownError()
                        )
                }
            }
        }
    }

    /**
     * Returns the whole response body as a string, or null when the response has no body; reading
     * it consumes the body stream.
     */
    private object StringBodyConverter : ResponseConverter<String> {
        override fun convertResponse(response: Response): String? {
            return response.body()?.string()
        }
    }

    /**
     * Behaves the same as StringBodyConverter and is the converter used for the read-all request.
     */
    private object ReadAllStringBodyConverter : ResponseConverter<String> {
        override fun convertResponse(response: Response): String? {
            return response.body()?.string()
        }
    }
}
