/*
 * Sends the category name held in editCategory to the server and suspends until the reply arrives.
 * With an existing category it posts the name and that category's id to the update endpoint; with
 * null it posts only the name to the create endpoint. Both branches build the same headers, choose
 * a Gson converter through a type token, attach a cancellation handler to the call and then
 * execute it synchronously inside the suspend block. A successful reply resumes with its body, and
 * any other outcome resumes with an exception.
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

internal suspend fun ConversationCategoryVm.editCategoryJob(
    oldData: ConversationCategoryData?,
): BaseDataBean<ConversationCategoryData>? = suspendCancellableCoroutine { c ->
    if (oldData != null) {
        val content = this.editCategory.value
        val id = oldData.id

        // Token parameters are merged into the common parameters, so each request carries both
        // sets as headers.
        val headers = PlusNetManager.addCommonParams().apply { this.put(PlusNetManager.addTokenParams()) }
        val params = HttpParams().apply {
            this.put("content", content)
            this.put("id", id)
        }
        @Suppress("UNCHECKED_CAST")
        fun exec(): CallResponse<BaseDataBean<ConversationCategoryData>>? {
            val request = HttpRequests.post<BaseDataBean<ConversationCategoryData>>("${ApiConfig.BASE_URL_PLATFORM}/live/groups/update").apply {
                this.params(params)
                this.headers(headers)
                // String results are read raw, anything else is parsed with Gson
                if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                    this.converter(EditCategoryBodyConverter as ResponseConverter<BaseDataBean<ConversationCategoryData>>)
                } else {
                    // The TypeToken subclass keeps the full generic type, so Gson parses the
                    // wrapper together with its category payload.
                    val token = EditCategoryTypeToken()
                    this.converter(SuperHttpExt.GsonConverter(token.type))
                }
            }
            val call = request.adapt()
            // The handler is attached before execute, so it covers the whole blocking request.
            c.invokeOnCancellation(EditCategoryCancelHandler(c, call))
            return call.execute()
        }
        val response = exec()
        // Once the coroutine is cancelled, neither result nor error is delivered here.
        if (!c.isCancelled) {
            if (response != null && response.isSuccessful) {
                c.resume(value = response.body())
            } else {
                // The exception is chosen in order. A failed reply whose raw response has a body
                // becomes HttpException. Without that body, the exception stored on the response
                // is used. If the response is null or holds no exception, UnknownError is used.
                c.resumeWithException(
                    exception = response?.rawResponse?.body()?.let {
                        HttpException(response)
                    } ?: response?.exception ?: UnknownError()
                )
            }
        }
    } else {
        // A null category means a new one is created, so no id is sent.
        val content = this.editCategory.value

        val headers = PlusNetManager.addCommonParams().apply { this.put(PlusNetManager.addTokenParams()) }
        val params = HttpParams().apply {
            this.put("content", content)
        }
        @Suppress("UNCHECKED_CAST")
        fun exec(): CallResponse<BaseDataBean<ConversationCategoryData>>? {
            val request = HttpRequests.post<BaseDataBean<ConversationCategoryData>>("${ApiConfig.BASE_URL_PLATFORM}/live/groups").apply {
                this.params(params)
                this.headers(headers)
                // String results are read raw, anything else is parsed with Gson
                if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                    this.converter(EditCategoryBodyConverterB as ResponseConverter<BaseDataBean<ConversationCategoryData>>)
                } else {
                    val token = CreateCategoryTypeToken()
                    this.converter(SuperHttpExt.GsonConverter(token.type))
                }
            }
            val call = request.adapt()
            c.invokeOnCancellation(CreateCategoryCancelHandler(c, call))
            return call.execute()
        }
        val response = exec()
        if (!c.isCancelled) {
            if (response != null && response.isSuccessful) {
                c.resume(value = response.body())
            } else {
                c.resumeWithException(
                    exception = response?.rawResponse?.body()?.let {
                        HttpException(response)
                    } ?: response?.exception ?: UnknownError()
                )
            }
        }
    }
}
