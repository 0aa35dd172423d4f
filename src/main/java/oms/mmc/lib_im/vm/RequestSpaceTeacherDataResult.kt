/*
 * Sends a blocking GET with the anchor_user_id parameter to the anchor idle endpoint on the IO
 * dispatcher and wraps the parsed body or error in Response. Headers combine PlusNetManager's
 * common and token parameters, and core and msg are then set from HttpErrorUtil. Thrown errors are
 * caught and returned as a Response with a null body.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserSpaceTeacherBean
import app.context.ClassChecker

suspend fun requestSpaceTeacherDataResult(chatUserId: String): Response<BaseDataBean<UserSpaceTeacherBean>> {
    val manager = PlusNetManager
    val headers = manager.addCommonParams()
    headers.put(manager.addTokenParams())
    val params = HttpParams()
    params.put(
        "anchor_user_id",
        chatUserId
    )
    val url = "${ApiConfig.BASE_URL_PLATFORM}/live/connect/anchor/idle"
    // The type token keeps the nested generic type that the converter needs to parse the body.
    val converter = GenericType<BaseDataBean<UserSpaceTeacherBean>>(UserSpaceTeacherTypeToken().type)
    return withContext(Dispatchers.IO) {
        val request = OkGo.get<BaseDataBean<UserSpaceTeacherBean>>(url)
        // The block runs synchronously: execute() blocks and the continuation is resumed before
        // the block returns, and no cancellation handler is registered.
        suspendCancellableCoroutine<Response<BaseDataBean<UserSpaceTeacherBean>>> { continuation ->
            request.params(params)
            request.headers(headers)
            request.converter(converter)
            try {
                val response = request.adapt().execute()
                val result = if (response.isSuccessful) {
                    Response<BaseDataBean<UserSpaceTeacherBean>>(response.body(), null)
                } else {
                    Response<BaseDataBean<UserSpaceTeacherBean>>(null, response.exception)
                }
                // Code and message come from HttpErrorUtil only when that class is available
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful) {
                        result.core = errorInfo.code
                        result.msg = errorInfo.msg
                    } else {
                        // On success a code of -1 becomes 200 with a fixed message; any other
                        // code, for example 0, is kept along with its own message.
                        result.core = if (errorInfo.code != -1) errorInfo.code else 200
                        result.msg = if (errorInfo.code != -1) errorInfo.msg else "\u6210\u529f"
                    }
                }
                continuation.resume(result)
            } catch (e: Throwable) {
                e.printStackTrace()
                // Errors reach the caller through Response with that throwable instead of
                // propagating.
                continuation.resume(Response(null, e))
            }
        }
    }
}
