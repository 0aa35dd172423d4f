/*
 * Posts a chat record to the platform IM send endpoint as a suspending call and returns the parsed
 * BaseDataBean. The user id comes from LoginManage and the target from the view model's
 * mToChatUserId. Common and token headers are added, and the OkGo call runs synchronously inside
 * suspendCancellableCoroutine. A success resumes the coroutine with the body, and a failure
 * resumes it with an HttpException or with the call's own exception.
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
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

internal suspend fun IMChatRoomVM.sendRecordMessageRequest(
    isMarriage: Boolean,
    msgBody: String
) =
    suspendCancellableCoroutine<BaseDataBean<Any>> { conn ->
        val token = LoginManage.getUserId()
        val toChatAccId = this.mToChatUserId
        // The record kind is "2" when isMarriage is true and "1" otherwise, so isMarriage = false
        // sends extend_id=1.
        val extendId = if (isMarriage) "2" else "1"
        val headers = PlusNetManager.addCommonParams()
        // Token parameters are merged into the common header set, so one header object carries
        // both.
        headers.put(PlusNetManager.addTokenParams())
        val params = HttpParams()
        params.put("anchor_user_id", toChatAccId)
        params.put("user_center_id", token)
        params.put("type", "7")
        params.put("extend_id", extendId)
        params.put("content", msgBody)

        val request = OkGo.post<BaseDataBean<Any>>(ApiConfig.BASE_URL_PLATFORM + "/live/common/im/send")
        request.params(params)
        request.headers(headers)

        val converter: Converter<BaseDataBean<Any>> =
            if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                // 字符串
                Converter { response -> response.body()?.string() as BaseDataBean<Any> }
            } else {
                //json
                SuperHttpExt.GsonConverter(object : TypeToken<BaseDataBean<Any>>() {}.type)
            }

        request.converter(converter)

        val call = request.adapt()
        // Cancelling the coroutine also cancels the pending OkGo call.
        conn.invokeOnCancellation {
            conn.resumeWithException(it ?: CancellationException())
            call.cancel()
        }

        // 获取返回值
        val simpleResponse = call.execute()

        // 没有取消
        if (!conn.isCancelled) {
            // Success needs a non-null response that reports isSuccessful. Otherwise, a failure
            // that has a raw HTTP body is wrapped in HttpException, and any other failure resumes
            // with the response's exception, or with UnknownError when there is none.
            if (null != simpleResponse && simpleResponse.isSuccessful) {
                // 返回数据
                conn.resume(simpleResponse.body())
            } else {
                // 失败
                when {
                    // 如果是 HTTP 错误，就包装成 HttpException 抛出
                    null != simpleResponse?.rawResponse?.body() -> conn.resumeWithException(
                        HttpException(simpleResponse)
                    )
                    // 未知错误
                    else -> conn.resumeWithException(simpleResponse?.exception ?: UnknownError())
                }
            }
        }
    }
