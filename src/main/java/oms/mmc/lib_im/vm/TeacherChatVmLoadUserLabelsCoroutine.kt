/*
 * Fetches a user's labels with a blocking OkGo GET request, wrapped in suspendCancellableCoroutine
 * so that it resumes with the parsed body or an exception. On success it maps the status to a chat
 * state and builds the label display list, then publishes both to the view model's live data.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.activity.TeacherChatActivity
import oms.mmc.lib_im.bean.IMUserLabels
import oms.mmc.lib_im.status.ChatStatusInfo

/**
 * 加载用户的标签信息
 */
internal suspend fun TeacherChatVm.loadUserLabelsCoroutine(userId: String) {
    withIOResult {
        val httpParams = HttpParams()
        httpParams.put("user_id", userId)

        val headers = PlusNetManager.addCommonParams()
        // Token entries go into the same header object as the common parameters, so the request
        // carries both.
        headers.put(PlusNetManager.addTokenParams())

        val request = OkGo.get<BaseDataBean<IMUserLabels>>(ApiConfig.BASE_URL_PLATFORM + "/live/common/talvavan/user/label")
        // 同步执行请求，并用结果恢复协程
        suspendCancellableCoroutine<BaseDataBean<IMUserLabels>> { continuation ->
            request.params(httpParams)
            request.headers(headers)
            if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                @Suppress("UNCHECKED_CAST")
                request.converter(UserLabelsStringConverter as Converter<BaseDataBean<IMUserLabels>>)
            } else {
                // The anonymous TypeToken subclass keeps the full BaseDataBean<IMUserLabels> type,
                // so the converter can parse the nested data.
                val type = object : TypeToken<BaseDataBean<IMUserLabels>>() {}.type
                request.converter(app.http.convert.GenericType<BaseDataBean<IMUserLabels>>(type))
            }
            val call = request.adapt()
            // Cancelling the coroutine also cancels the HTTP call.
            continuation.invokeOnCancellation { cause ->
                continuation.resumeWith(Result.failure(cause ?: CancellationException()))
                call.cancel()
            }
            // Blocks the current thread until a response or an error comes back.
            val response = call.execute()
            // A cancelled continuation is not resumed again here, and its result is dropped.
            if (!continuation.isCancelled) {
                if (response != null && response.isSuccessful) {
                    continuation.resume(response.body())
                } else {
                    // A failed response that has a raw body becomes an HttpException. Otherwise
                    // the response's own exception is used, and UnknownError covers a null
                    // response or a missing exception.
                    val body = response?.rawResponse?.body()
                    if (body != null) {
                        continuation.resumeWithException(HttpException(response))
                    } else {
                        continuation.resumeWithException(response?.exception ?: UnknownError())
                    }
                }
            }
        }
    }.onCheckSuccess(dataConsumer { data: IMUserLabels ->
        userStateData.value = ChatStatusInfo.getStateForType(data.status)

        // Each label becomes its sex icon when getSexIconOrNull returns one; otherwise the label
        // itself is kept. For example, labels [a, b] with a non-empty isService give three items,
        // with the RedLabel last.
        val labels: ArrayList<Any> = ArrayList<Any>().apply {
            data.label?.map { label ->
                add(LJUserManage.getSexIconOrNull(label) ?: label)
            }
            if (!data.isService.isNullOrEmpty()) {
                add(TeacherChatActivity.RedLabelAdapter.RedLabel(data.isService))
            }
        }

        labelsListData.value = labels
    })
}
