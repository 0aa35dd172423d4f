/*
 * Sends a keyword search for chat teachers and passes the result's data to a ChatSearchView. The
 * request is built and executed inside doIOAsyncAndAwait. Every response, error status or
 * exception there becomes a CoroutineResultBean. The doUILaunch block then hands the view either
 * the data or null.
 */
package oms.mmc.app.chat_room.presenter

import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.OkGo as HttpClient
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.app.chat_room.bean.ChatSearchResultBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import app.chatroom.ChatSearchView
import app.endpoints2.ApiConfig
import app.http.convert.GenericType as JsonTypeConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CeSuanAdManager

class ChatSearchPresenter : BaseSuperPresenter<ChatSearchView>() {
    fun requestSearch(keyword: String) {
        doUILaunch({
            val resultBean = doIOAsyncAndAwait {
                val params = HttpParams()
                val headers = CeSuanAdManager.addCommonParams()
                // The page size is fixed at 10 and put as a number, unlike the string keyword; the
                // keyword is sent as given, even when empty.
                params.put("size", 10)
                params.put("keyword", keyword)

                val requestUrl = ApiConfig.BASE_URL_CHAT + "/v3/consult/teacher/search"
                val request = HttpClient.get<ChatSearchResultBean>(requestUrl).apply {
                    val typeToken = ChatSearchResultTypeToken().type
                    params(params)
                    headers?.let { headers(it) }

                    converter(JsonTypeConverter(typeToken))
                }

                try {
                    val response = request.adapt().execute()
                    response?.run {
                        // Both a success status and a non-null body are needed; otherwise
                        // HttpErrorUtil supplies the message and code.
                        if (isSuccessful && body() != null) {
                            CoroutineResultBean(body(), true)
                        } else {
                            val errInfo = HttpErrorUtil.getErrorInfo(response)
                            CoroutineResultBean<ChatSearchResultBean>(null, false, errInfo.msg, errInfo.code)
                        }
                    } ?: CoroutineResultBean<ChatSearchResultBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                } catch (e: Exception) {
                    // Failures of any kind end as code -1 with the shared data-error string
                    // instead of escaping the coroutine.
                    e.printStackTrace()
                    CoroutineResultBean<ChatSearchResultBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                }
            }

            val bean = resultBean.bean
            val data = bean?.data
            // Null is sent both when the request failed and when a successful body has no data;
            // the error message and code are not passed on.
            if (data != null) {
                mView?.requestSearchSuccess(data)
            } else {
                mView?.requestSearchSuccess(null)
            }
        })
    }
}
