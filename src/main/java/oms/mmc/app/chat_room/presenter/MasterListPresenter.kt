/*
 * Loads a page of recommended teachers and passes the parsed ChatMasterListBean to a
 * MasterListView. requestMasterList calls doUILaunch with the request block and a
 * MasterListExceptionHandler built on the standard handler key. Inside the block, a blocking OkGo
 * GET with paging and category parameters runs in doIOAsyncAndAwait. Every response path,
 * including a thrown Exception, is turned into a CoroutineResultBean before the View is called.
 */
package oms.mmc.app.chat_room.presenter

import app.endpoints2.ApiConfig as UrlConfig
import app.http.convert.GenericType as JsonConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CalraVioAdManager
import app.chatroom.MasterListView
import com.google.gson.Gson
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.OkGo as HttpClient
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import oms.mmc.app.chat_room.bean.ChatMasterListBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

class MasterListPresenter : BaseSuperPresenter<MasterListView?>() {
    /**
     * Arguments are sent unchecked, so a zero or negative page or size reaches the server as
     * given.
     */
    fun requestMasterList(
        page: Int = 1,
        size: Int = 10,
        highCateId: Int = 1
    ) {
        doUILaunch (
            {
                // 请求推荐大师列表，失败时返回带错误信息的结果
                val result: CoroutineResultBean<ChatMasterListBean> =
                    doIOAsyncAndAwait {
                        val params = HttpParams()
                        val headers = CalraVioAdManager.addCommonParams()
                        // For example, requestMasterList(2) sends page=2, size=10 and
                        // high_cate_id=1.
                        params.put("page", page)
                        params.put("size", size)
                        params.put("high_cate_id", highCateId)
                        val request: Request<ChatMasterListBean, *> =
                            HttpClient.get<ChatMasterListBean>(UrlConfig.BASE_URL_CHAT + "/v3/consult/recommended/teacher")

                        request.params(params)
                        // Common headers are added only when addCommonParams() returns non-null.
                        headers?.let { request.headers(it) }
                        // Unlike the category request in FindMasterPresenter, this call sets a
                        // cache mode and a cache time, so OkGo's cache handling applies to it.
                        request.cacheMode(CacheMode.VALID_FOR_TODAY)
                        request.cacheTime(2L)
                        // ChatMasterListBeanType keeps the full generic type so the converter can
                        // parse the body into ChatMasterListBean.
                        request.converter(JsonConverter<ChatMasterListBean>(ChatMasterListBeanType().type))
                        try {
                            val response = request.adapt().execute()
                            if (response != null) {
                                // A successful response with a null body falls to the error
                                // branch.
                                if (response.isSuccessful && response.body() != null) {
                                    CoroutineResultBean(response.body(), true)
                                } else {
                                    //生成错误的返回码和错误信息的返回值到前台
                                    val error = HttpErrorUtil.getErrorInfo(response)
                                    // The message and code come from HttpErrorUtil, but the View
                                    // callback below never reads them.
                                    CoroutineResultBean(null, false, error!!.msg, error.code)
                                }
                            } else {
                                // A code of -1 marks a missing response, here and in the catch
                                // block.
                                CoroutineResultBean<ChatMasterListBean>(
                                    null,
                                    false,
                                    getStringForResExt(R.string.dramevex_data_error),
                                    -1
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            CoroutineResultBean<ChatMasterListBean>(
                                null,
                                false,
                                getStringForResExt(R.string.dramevex_data_error),
                                -1
                            )
                        }
                    }
            val output = "内容输出:" + Gson().toJson(result)

            // 回调给View层
            if (result.bean != null) {
                // Any non-null bean is passed on whole, even when its contents are empty. Only the
                // failure paths reach the View as null.
                mView?.requestMasterListSuccess(result.bean)
            } else {
                mView?.requestMasterListSuccess(null)
            }
        }, MasterListExceptionHandler(CoroutineExceptionHandler.Key))
    }
}
