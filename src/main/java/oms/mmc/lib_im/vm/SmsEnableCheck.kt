/*
 * Asks the platform SMS judge endpoint whether SMS can be used for a chat, then routes the result
 * to a consumer bound to the TeacherChatVm. checkSmsEnable runs smsCheck inside withIOResult and
 * passes the wrapped result to onCheckSuccess with a TeacherChatSmsEnableConsumer. smsCheck turns
 * a synchronous OkGo request into a cancellable suspend call. Common and token params go out as
 * headers and user_id goes as a request param.
 */
package oms.mmc.lib_im.vm

import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import com.lzy.okgo.convert.Converter

/**
 * 短信是否可用检测
 */
internal suspend fun TeacherChatVm.checkSmsEnable(chatId: String) {
    val resp = withIOResult {
        smsCheck(chatId)
    }
    resp.onCheckSuccess(TeacherChatSmsEnableConsumer(this))
}

private suspend fun smsCheck(userId: String): BaseDataBean<Boolean>? =
    suspendCancellableCoroutine { continuation ->
        val temp = PlusNetManager.addCommonParams()
        // Token params are merged into the common set, and the combined set is attached as request
        // headers below.
        temp.put(PlusNetManager.addTokenParams())
        val adapt = HttpParams().run {
            put("user_id", userId)
            val clazzSimpleName = String::class.java.simpleName
            val baseDataBeanClassName = BaseDataBean::class.java.simpleName
            OkGo.get<BaseDataBean<Boolean>>(ApiConfig.BASE_URL_PLATFORM + "/live/consult/sms/judge").apply {
                params(this@run)
                headers(temp)
            }.let {
                if (clazzSimpleName == baseDataBeanClassName) {
                    it.converter(SmsJudgeStringConverter as Converter<BaseDataBean<Boolean>>)
                } else {
                    // The anonymous TypeToken captures the full generic type, so Gson parses the
                    // body into BaseDataBean<Boolean> rather than a raw map.
                    it.converter(
                        SuperHttpExt.GsonConverter<BaseDataBean<Boolean>>(
                            object : TypeToken<BaseDataBean<Boolean>>() {}.type
                        )
                    )
                }
            }.adapt()
        }
        // On cancellation the continuation is resumed with the cause, or a new
        // CancellationException when the cause is null. The OkGo call is then cancelled.
        continuation.invokeOnCancellation {
            continuation.resumeWithException(it ?: CancellationException())
            adapt.cancel()
        }
        // execute() is synchronous and holds the current thread until the response returns or the
        // call is cancelled.
        val resp = adapt.execute()
        // Once cancelled, the continuation has already been handled by the cancellation callback,
        // so no second resume happens here.
        if (continuation.isCancelled.not()) {
            if (resp == null || resp.isSuccessful.not()) {
                var rawResponse = resp?.rawResponse?.body()
                // A non-null raw body means the server answered with a non-success status,
                // reported as HttpException. Otherwise the response's own exception is used, or
                // UnknownError when there is none.
                if (rawResponse != null) {
                    //有返回 出现访问失败
                    continuation.resumeWithException(HttpException(resp))
                } else {
                    continuation.resumeWithException(resp?.exception ?: UnknownError())
                }
            } else {
                // On success the continuation resumes with the parsed body, which may itself be
                // null.
                continuation.resume(resp.body())
            }
        }
    }
