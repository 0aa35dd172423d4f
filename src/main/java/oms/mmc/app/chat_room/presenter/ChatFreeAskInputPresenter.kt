/*
 * Loads the quick-question list for the free-ask chat input screen and passes it to the view.
 * requestQuestionList starts a UI coroutine, shows loading, and runs a blocking GET on an IO
 * coroutine. Every outcome of that request is folded into a CoroutineResultBean, so nothing is
 * thrown back to the UI side. The UI side then hands any non-null data to the view and hides
 * loading.
 */
package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.OkGo as HttpClient
import com.lzy.okgo.utils.HttpErrorUtil as ErrorHelper
import app.endpoints2.ApiConfig
import app.http.convert.GenericType as JsonConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CeSuanAdManager
import app.chatroom.ChatFreeAskInputView
import oms.mmc.app.chat_room.bean.ChatQuickQuestionBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ChatFreeAskInputPresenter : BaseSuperPresenter<ChatFreeAskInputView>() {

    // 获取问题列表
    fun requestQuestionList() {
        doUILaunch({
            mView?.showLoading()
            // The UI coroutine suspends here until the IO block returns its result bean.
            val it = doIOAsyncAndAwait {
                val params = HttpParams()
                val headers = CeSuanAdManager.addCommonParams()
                val request = HttpClient.get<ChatQuickQuestionBean>(ApiConfig.BASE_URL_CHAT + "/v3/consult/quick/question")
                // Each branch below resumes the continuation exactly once (success, error
                // response, null response, exception), so the await always completes.
                suspendCoroutine<CoroutineResultBean<ChatQuickQuestionBean>> { continuation ->
                    val typ = object : TypeToken<ChatQuickQuestionBean>() {}.type
                    request.params(params)
                    // Common headers are attached only when addCommonParams returns a non-null
                    // set; the query params object is empty.
                    if (headers != null) {
                        request.headers(headers)
                    }
                    request.converter(JsonConverter<ChatQuickQuestionBean>(typ))
                    try {
                        val response = request.adapt().execute()
                        if (response != null) {
                            // A successful status with a null body also falls to the error branch
                            // and uses the message and code from HttpErrorUtil.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = ErrorHelper.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean(
                                        null, false,
                                        errorInfo.msg, errorInfo.code
                                    )
                                )
                            }
                        } else {
                            // A null response and any exception below both produce the same
                            // generic data-error text with code -1.
                            continuation.resume(
                                CoroutineResultBean(
                                    null, false,
                                    getStringForResExt(R.string.dramevex_data_error), -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                null, false,
                                getStringForResExt(R.string.dramevex_data_error), -1
                            )
                        )
                    }
                }
            }
            // On any failure the bean is null, so the view gets no callback and no error message
            // from this method.
            it.bean?.let { bean ->
                bean.data?.let { data ->
                    mView?.requestQuestionListSuccess(data)
                }
            }
            // Reached after both success and failure, because failures arrive as result beans
            // rather than exceptions.
            mView?.hideLoading()
        })
    }

}
