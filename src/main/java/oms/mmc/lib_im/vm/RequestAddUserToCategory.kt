package oms.mmc.lib_im.vm

import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.ConversationCategoryData

/**
 * Suspends until the blocking post finishes; runs on the calling thread, so callers must not use
 * the main thread.
 */
internal suspend fun requestAddUserToCategory(
    userId: String,
    category: ConversationCategoryData
): BaseDataBean<Boolean> = suspendCancellableCoroutine { cont ->
    val headers = PlusNetManager.addCommonParams().apply { put(PlusNetManager.addTokenParams()) }
    val params = HttpParams().apply {
        put("user_center_id", userId)
        put("groups_id", category.id)
    }
    val call = OkGo.post<BaseDataBean<Boolean>>(ApiConfig.BASE_URL_PLATFORM + "/live/groups/user")
        .params(params)
        .headers(headers)
        .apply {
            @Suppress("UNCHECKED_CAST")
            converter(
                when (String::class.java.simpleName) {
                    BaseDataBean::class.java.simpleName -> {
                        AddUserToCategoryConverter as Converter<BaseDataBean<Boolean>>
                    }
                    else -> {
                        SuperHttpExt.GsonConverter<BaseDataBean<Boolean>>(AddUserToCategoryTypeToken().type)
                    }
                }
            )
        }.adapt()
    // A cancelled continuation already ends the caller with the cancellation, so the handler only
    // aborts the HTTP call; a resume here as well would be a second resume.
    cont.invokeOnCancellation { call.cancel() }
    // Blocks here; a cancel during this wait makes execute return and the isCancelled check drops
    // the result.
    val response = call.execute()
    if (!cont.isCancelled) {
        if (response != null && response.isSuccessful) {
            cont.resume(response.body())
        } else {
            // A non-null raw body means the server answered with an error status, reported as
            // HttpException; otherwise the transport exception, or UnknownError when none exists.
            val body = response?.rawResponse?.body()
            if (body != null) {
                cont.resumeWithException(HttpException(response))
            } else {
                cont.resumeWithException(response?.exception ?: UnknownError())
            }
        }
    }
}
