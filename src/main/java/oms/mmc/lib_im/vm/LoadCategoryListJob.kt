/*
 * Fetches the category list with a GET to the list endpoint, sending the common and token headers
 * and no query parameters. The call runs synchronously inside the suspend block after
 * LoadCategoryListCancel is attached, and that handler cancels the HTTP call. A successful reply
 * resumes with the parsed wrapper; a failure resumes with an exception.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.http.convert.ResponseConverter
import app.endpoints2.ApiConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.http3.ApiResponse as CallResponse
import com.lzy.okgo.OkGo as HttpRequests
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.ConversationCategoryData

internal suspend fun loadCategoryListJob(): BaseDataBean<List<ConversationCategoryData>>? =
    suspendCancellableCoroutine { c ->
        val headers = PlusNetManager.addCommonParams().apply { this.put(PlusNetManager.addTokenParams()) }
        val params = HttpParams()
        @Suppress("UNCHECKED_CAST")
        fun exec(): CallResponse<BaseDataBean<List<ConversationCategoryData>>>? {
            val request =
                HttpRequests.get<BaseDataBean<List<ConversationCategoryData>>>("${ApiConfig.BASE_URL_PLATFORM}/live/groups/list").apply {
                    this.params(params)
                    this.headers(headers)
                    // String results are read raw, anything else is parsed with Gson
                    if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                        this.converter(LoadCategoryListConverter as ResponseConverter<BaseDataBean<List<ConversationCategoryData>>>)
                    } else {
                        // The token carries the List element type, which would otherwise be lost
                        // for Gson.
                        val token = LoadCategoryListToken()
                        this.converter(SuperHttpExt.GsonConverter(token.type))
                    }
                }
            val call = request.adapt()
            c.invokeOnCancellation(LoadCategoryListCancel(c, call))
            return call.execute()
        }
        val response = exec()
        if (!c.isCancelled) {
            if (response != null && response.isSuccessful) {
                c.resume(value = response.body())
            } else {
                // A failed reply with a raw body gives HttpException. Without a body, the
                // response's own exception is used. UnknownError is the last fallback.
                c.resumeWithException(
                    exception = response?.rawResponse?.body()?.let {
                        HttpException(response)
                    } ?: response?.exception ?: UnknownError()
                )
            }
        }
    }
