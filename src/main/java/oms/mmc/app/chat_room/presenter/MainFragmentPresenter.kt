/*
 * Loads the data for a chat home screen and pushes each result to an attached MainFragmentView.
 * The screen data is head info, paged user heart-sound entries, a teacher ranking, per-category
 * recommended teachers, and a banner from CeSuanController. The four HTTP methods share one
 * pattern: inside doUILaunch, a doIOAsyncAndAwait block builds an OkGo GET with common headers and
 * query params, runs it synchronously and wraps the outcome in a CoroutineResultBean, and the
 * matching view callback then runs with the data or null. The presenter has no fields of its own,
 * so the methods do not depend on each other and can be called in any order.
 */
package oms.mmc.app.chat_room.presenter

import app.endpoints2.ApiConfig as ApiConstants
import app.http.convert.GenericType as JsonConvert
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CeSuanAdManager
import app.chatroom.MainFragmentView
import calravio.talvavan.com.lib.model.CalraVioEntity
import com.google.gson.Gson
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.lzy.okgo.OkGo as HttpClient
import com.lzy.okgo.utils.HttpErrorUtil as OkGoErrorUtils
import oms.mmc.app.chat_room.bean.ChatHomeHeadInfoBean
import oms.mmc.app.chat_room.bean.ChatRankListBean
import oms.mmc.app.chat_room.bean.ChatRecommendTeacherBean
import oms.mmc.app.chat_room.bean.ChatRecommendTeacherHomeItem
import oms.mmc.app.chat_room.bean.ChatUserHeartSoundBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import sdk.material.list.core.CeSuanController
import sdk.material.list.core.callback.CeSuanEntityCallback

/**
 * mView and mActivity come from BaseSuperPresenter; every view call goes through mView?., so
 * results are dropped without error while no view is attached.
 */
class MainFragmentPresenter : BaseSuperPresenter<MainFragmentView>() {

    /**
     * 请求头部信息
     */
    fun requestHeadInfo() {
        // The value of the doIOAsyncAndAwait block is the CoroutineResultBean that the
        // continuation is resumed with, and it is handled after the block in the same launch.
        doUILaunch({
            val headerInfoDataReuslt = doIOAsyncAndAwait {
                val doApi = CeSuanAdManager
                val params = HttpParams()
                // The common headers may be null; they are attached to the request only when
                // present.
                val headerParams: HttpHeaders? = doApi.addCommonParams()
                val request = HttpClient.get<ChatHomeHeadInfoBean>(ApiConstants.BASE_URL_CHAT + "/v3/consult/index")
                // 同步执行请求，结果包装为 CoroutineResultBean
                suspendCoroutine<CoroutineResultBean<ChatHomeHeadInfoBean>> { continuation ->
                    val type = ChatHomeHeadInfoBeanType().type
                    // Every branch below resumes the continuation exactly once; a branch without
                    // resume would leave suspendCoroutine suspended forever, and a second resume
                    // would throw.
                    request.params(params)
                    if (headerParams != null) {
                        request.headers(headerParams)
                    }
                    // The TypeToken's Type tells the converter which class to parse the response
                    // body into.
                    request.converter(JsonConvert<ChatHomeHeadInfoBean>(type))
                    try {
                        // execute() runs the request synchronously, so the continuation is already
                        // resumed when suspendCoroutine would suspend and the call returns at
                        // once.
                        val response = request.adapt().execute()
                        if (response != null) {
                            // Success needs both the response's success flag and a non-null parsed
                            // body; a successful flag with a null body goes to the error branch.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                // In the error branch, the message and code come from
                                // HttpErrorUtil for this response.
                                val errorInfo = OkGoErrorUtils.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean<ChatHomeHeadInfoBean>(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            // A null response and any thrown exception both produce the same
                            // data-error string with code -1, so the caller cannot tell them
                            // apart.
                            continuation.resume(CoroutineResultBean<ChatHomeHeadInfoBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean<ChatHomeHeadInfoBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                    }
                }
            }
            // The view gets the inner data only when both bean and data are non-null; a failed
            // request, a null body or null data all give it null.
            headerInfoDataReuslt.bean?.data?.let {
                mView?.requestHeadInfoSucccess(it)
            } ?: mView?.requestHeadInfoSucccess(null)
        })
    }

    /**
     * 请求用户心声
     */
    fun requestHeartList(page: Int = 1) {
        doUILaunch({
            val headerInfoDataReuslt = doIOAsyncAndAwait {
                val doApi = CeSuanAdManager
                val params = HttpParams()
                // page defaults to 1 and is put as an Int, whereas the ranking parameters are
                // converted to strings first.
                params.put("page", page)
                val headerParams: HttpHeaders? = doApi.addCommonParams()
                val request = HttpClient.get<ChatUserHeartSoundBean>(ApiConstants.BASE_URL_CHAT + "/v3/consult/teacher/user/comment")
                // 同步执行请求，结果包装为 CoroutineResultBean
                suspendCoroutine<CoroutineResultBean<ChatUserHeartSoundBean>> { continuation ->
                    val type = ChatUserHeartSoundBeanType().type
                    request.params(params)
                    if (headerParams != null) {
                        request.headers(headerParams)
                    }
                    request.converter(JsonConvert<ChatUserHeartSoundBean>(type))
                    try {
                        val response = request.adapt().execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = OkGoErrorUtils.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean<ChatUserHeartSoundBean>(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(CoroutineResultBean<ChatUserHeartSoundBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean<ChatUserHeartSoundBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                    }
                }
            }
            // Unlike the head info, only a null bean leads to the explicit null call; a bean whose
            // data is null still passes it.data, which is then null as well.
            headerInfoDataReuslt.bean?.let {
                mView?.requestUserHeartSoundSuccess(it.data)
            } ?: mView?.requestUserHeartSoundSuccess(null)
        })
    }

    /**
     * 请求聊天室首页banner
     */
    fun requestHomeBanner() {
        // Banner entries come from CeSuanController under a fixed key rather than from the chat
        // API, and the result arrives through a callback instead of a coroutine.
        CeSuanController.getInstance()
            .getList(mActivity, "wendashi-index-banner", object : CeSuanEntityCallback {
                override fun onSuccess(mCalraVioEntity: List<CalraVioEntity>?) {
                    if (mCalraVioEntity != null && mView != null) {
                        // Only the first entity's material is used: a list of three entities
                        // yields entity[0].material, and an empty list yields null.
                        mView?.requestBannerList(if (mCalraVioEntity.isNotEmpty()) mCalraVioEntity[0].material else null)
                    } else {
                        // A null list ends here with null; with no view attached the call does
                        // nothing.
                        mView?.requestBannerList(null)
                    }
                }

                override fun onFail(error: String?) {
                    // The error text is ignored and the view only learns that there is no banner.
                    mView?.requestBannerList(null)
                }
            })
    }

    /**
     * 请求大师排行榜
     */
    fun requestRankList(isAllClazz: Int = 0, size: Int = 3, type: String = "week", sort: String = "popularity") {
        doUILaunch({
            val masterListResult = doIOAsyncAndAwait {
                val doApi = CeSuanAdManager
                val headerParams: HttpHeaders? = doApi.addCommonParams()
                val params = HttpParams()
                // Int arguments are sent as strings; with all defaults the query is is_all=0,
                // size=3, type=week, sort=popularity.
                params.put("is_all", isAllClazz.toString())
                params.put("size", size.toString())
                params.put("type", type)
                params.put("sort", sort)
                val request = HttpClient.get<ChatRankListBean>(ApiConstants.BASE_URL_CHAT + "/v3/consult/teacher/ranking")
                // 同步执行请求，结果包装为 CoroutineResultBean
                suspendCoroutine<CoroutineResultBean<ChatRankListBean>> { continuation ->
                    val beanType = ChatRankListBeanType().type
                    request.params(params)
                    if (headerParams != null) {
                        request.headers(headerParams)
                    }
                    request.converter(JsonConvert<ChatRankListBean>(beanType))
                    try {
                        val response = request.adapt().execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = OkGoErrorUtils.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean<ChatRankListBean>(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(CoroutineResultBean<ChatRankListBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean<ChatRankListBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                    }
                }
            }

            // Here the whole bean is passed on, not its data; null is passed only when the request
            // failed.
            masterListResult.bean?.let {
                mView?.requestMasterRankList(it)
            } ?: mView?.requestMasterRankList(null)
        })
    }

    /**
     * 请求推荐大师
     */
    fun requestRecommendTeacherData(beanList: MutableList<ChatRecommendTeacherHomeItem>) {
        // forEach is inline, so each suspending request runs inside this launch and finishes
        // before the next item starts; N items mean N sequential requests.
        doUILaunch({
            beanList.forEach { item ->
                val masterResult = doIOAsyncAndAwait {
                    val doApi = CeSuanAdManager
                    val typeId: String = item.typeId
                    val params = HttpParams()
                    // Every category requests page 1 with up to 6 teachers, filtered by the item's
                    // typeId as high_cate_id.
                    params.put("page", 1)
                    params.put("size", 6)
                    params.put("high_cate_id", typeId)
                    val headerParams: HttpHeaders? = doApi.addCommonParams()
                    val request = HttpClient.get<ChatRecommendTeacherBean>(ApiConstants.BASE_URL_CHAT + "/v3/consult/recommended/teacher")
                    // 同步执行请求，结果包装为 CoroutineResultBean
                    suspendCoroutine<CoroutineResultBean<ChatRecommendTeacherBean>> { continuation ->
                        val type = ChatRecommendTeacherBeanType().type
                        request.params(params)
                        if (headerParams != null) {
                            request.headers(headerParams)
                        }
                        // 请求结果按当天有效缓存
                        request.cacheMode(CacheMode.VALID_FOR_TODAY)
                        request.cacheTime(2L)
                        request.converter(JsonConvert<ChatRecommendTeacherBean>(type))
                        try {
                            val response = request.adapt().execute()
                            if (response != null) {
                                if (response.isSuccessful && response.body() != null) {
                                    continuation.resume(CoroutineResultBean(response.body(), true))
                                } else {
                                    val errorInfo = OkGoErrorUtils.getErrorInfo(response)
                                    continuation.resume(CoroutineResultBean<ChatRecommendTeacherBean>(null, false, errorInfo.msg, errorInfo.code))
                                }
                            } else {
                                continuation.resume(CoroutineResultBean<ChatRecommendTeacherBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continuation.resume(CoroutineResultBean<ChatRecommendTeacherBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                        }
                    }
                }
                Gson().toJson(masterResult)
                // The item's list is replaced only when a list came back; after a failure the item
                // keeps whatever list it already had.
                masterResult.bean?.data?.list?.let {
                    item.list = it
                }
                // The view is notified after every item with the same whole list. For 3 items it
                // gets 3 calls, and the k-th call comes after the first k requests have finished.
                mView?.requestRecommendTeacherDataFinish(beanList)
            }
        })
    }
}
