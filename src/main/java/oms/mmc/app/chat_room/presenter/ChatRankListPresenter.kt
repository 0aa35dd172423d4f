/*
 * Fetches the chat teacher ranking and delivers its popularity list to a ChatRankListView.
 * requestRankList builds the query and common headers and runs a blocking GET inside
 * doIOAsyncAndAwait. Every outcome of that block becomes a CoroutineResultBean, which the
 * doUILaunch block then reads before calling the view. The view gets a list on success and null on
 * any failure.
 */
package oms.mmc.app.chat_room.presenter

import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.OkGo as HttpClient
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.app.chat_room.bean.ChatRankListBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import app.chatroom.ChatRankListView
import app.endpoints2.ApiConfig
import app.http.convert.GenericType as JsonTypeConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CeSuanAdManager

class ChatRankListPresenter : BaseSuperPresenter<ChatRankListView>() {
    /**
     * Every argument is sent as a string query value; with the defaults the query is is_all=0,
     * size=3, type=week, sort=popularity.
     */
    fun requestRankList(isAllClazz: Int = 0, size: Int = 3, type: String = "week", sort: String = "popularity") {
        doUILaunch({
            val resultBean = doIOAsyncAndAwait {
                val params = HttpParams()
                val headers = CeSuanAdManager.addCommonParams()
                params.put("is_all", "$isAllClazz")
                params.put("size", "$size")
                params.put("type", type)
                params.put("sort", sort)
                val requestUrl = ApiConfig.BASE_URL_CHAT + "/v3/consult/teacher/ranking"
                val request = HttpClient.get<ChatRankListBean>(requestUrl).apply {
                    val typeToken = ChatRankListTypeToken().type
                    params(params)
                    // addCommonParams may return null; headers are attached only when present.
                    headers?.let { headers(it) }
                    converter(JsonTypeConverter(typeToken))
                }
                try {
                    val response = request.adapt().execute()
                    response?.run {
                        // A success status with a null body still counts as failure and takes the
                        // error branch.
                        if (isSuccessful && body() != null) {
                            CoroutineResultBean(response.body(), true)
                        } else {
                            val errInfo = HttpErrorUtil.getErrorInfo(response)
                            CoroutineResultBean<ChatRankListBean>(null, false, errInfo.msg, errInfo.code)
                        }
                    } ?: CoroutineResultBean<ChatRankListBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception, from the network or from parsing, becomes a failure with code
                    // -1, so the awaited value is a bean rather than a throw.
                    CoroutineResultBean<ChatRankListBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                }
            }

            val data = resultBean.bean
            if (data != null && mView != null) {
                // A null popularity list becomes an empty list, so the view can tell an empty
                // ranking from a failure, which reaches it as null.
                mView?.requestRankListSuccess(data.data.popularity?.toMutableList() ?: mutableListOf())
                return@doUILaunch
            }
            mView?.requestRankListSuccess(null)
        })
    }
}
