/*
 * Fetches a teacher's evaluation tags and a page of evaluations from the chat server and reports
 * them to MoreCommentView. requestComment starts a coroutine with doUILaunch and wraps each HTTP
 * call in doIOAsyncAndAwait. Each call is awaited before the next one starts, so the tag request
 * finishes before the list request begins. Every request result is wrapped in a
 * CoroutineResultBean. Only its bean's data reaches the view, so failed or skipped parts arrive as
 * null, and error messages and codes are not passed on.
 */
package oms.mmc.app.chat_room.presenter

import com.lzy.okgo.model.HttpParams

import com.lzy.okgo.OkGo as HttpClient
import com.lzy.okgo.utils.HttpErrorUtil

import oms.mmc.app.chat_room.bean.CommentData
import oms.mmc.app.chat_room.bean.CommentTagData
import oms.mmc.app.chat_room.bean.MasterCommentBean
import oms.mmc.app.chat_room.bean.MasterCommentTagBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

import app.chatroom.MoreCommentView
import app.endpoints2.ApiConfig
import app.http.convert.GenericType as BeanConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CalraVioAdManager

/**
 * 更多评论
 *
 */
class MoreCommentPresenter : BaseSuperPresenter<MoreCommentView>() {

    /**
     * Sends two requests when isNeedRequestComment is true: tags first, then the comment page.
     * When it is false, only the comment page is fetched and the tag argument of the view callback
     * is null. commentTagStr filters the list and is never sent to the tags endpoint.
     */
    fun requestComment(uid: String?, page: Int, isNeedRequestComment:Boolean = true,
                       commentTagStr: String? = null) {
        // A null uid skips all network work, and the elvis branch below reports (null, null) to
        // the view straight away.
        uid?.let {
            doUILaunch({

                // The list-only path. It returns early, so the combined tag and list flow below
                // runs only when isNeedRequestComment is true.
                if (!isNeedRequestComment) {
                    val commentBean = doIOAsyncAndAwait {
                        // The shared common parameters are sent as request headers, not as query
                        // params. They are attached only when addCommonParams returns non-null.
                        val map = CalraVioAdManager.addCommonParams()
                        val params = HttpParams()
                        params.put("uid", uid)
                        params.put("page", page)
                        // An empty string is treated like null, so with commentTagStr "" the
                        // request carries only uid and page.
                        if (commentTagStr != null && commentTagStr.isNotEmpty()) {
                            params.put("tag_id", commentTagStr)
                        }
                        val request = HttpClient.get<MasterCommentBean>(
                            "${ApiConfig.BASE_URL_CHAT}/v3/consult/teacher/evaluate/list")
                            .params(params)

                        map?.let {
                            request.headers(map)
                        }
                        // The response body is converted using the type captured by
                        // MasterCommentTypeTokenB, which is MasterCommentBean.
                        request.converter(
                            BeanConverter(
                                MasterCommentTypeTokenB().type
                            )
                        )
                        try {
                            // A synchronous, blocking execute. That is why it is run inside the IO
                            // block and not directly in the UI coroutine.
                            val response = request.adapt().execute()
                            if (response != null) {
                                if (response.isSuccessful && response.body() != null) {
                                    CoroutineResultBean(
                                        response.body(),
                                        true
                                    )
                                } else {
                                    // A non-2xx response, or a 2xx response with a null body, ends
                                    // up here. The failure carries the server's error message and
                                    // code, as extracted by HttpErrorUtil.
                                    val httpErrorInfo = HttpErrorUtil.getErrorInfo(response)
                                    CoroutineResultBean(
                                        null,
                                        false,
                                        httpErrorInfo.msg,
                                        httpErrorInfo.code
                                    )
                                }
                            } else {
                                // A null response gets the generic data-error string and code -1,
                                // the same as a thrown exception.
                                CoroutineResultBean(
                                    null, false,
                                    R.string.dramevex_data_error.getStringForResExt(),
                                    -1
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception from building or executing the call is caught here, so
                            // a network failure turns into a failed result instead of escaping the
                            // coroutine.
                            e.printStackTrace()
                            CoroutineResultBean(
                                null,
                                false,
                                R.string.dramevex_data_error.getStringForResExt(),
                                -1
                            )
                        }
                    }

                    // A failed result has a null bean, so the safe calls turn any failure into a
                    // null commentData.
                    val commentData: CommentData? =
                        commentBean.bean?.data
                    // Both branches report a null tag set. The view gets the comment data when it
                    // exists and null otherwise.
                    if (commentData != null) {
                        mView?.requestCommentSuccess(null, commentData)
                    } else {
                        mView?.requestCommentSuccess(null, null)
                    }
                    return@doUILaunch
                }

                // The tags request sends only uid. Its result is awaited before the list request
                // below is built.
                val commentTagBean = doIOAsyncAndAwait {
                    val map = CalraVioAdManager.addCommonParams()
                    val params = HttpParams()
                    params.put("uid", uid)
                    val request = HttpClient.get<MasterCommentTagBean>(
                        "${ApiConfig.BASE_URL_CHAT}/v3/consult/teacher/evaluate/tags")
                        .params(params)

                    map?.let {
                        request.headers(map)
                    }
                    request.converter(
                        BeanConverter(
                            MasterCommentTagTypeToken().type
                        )
                    )
                    try {
                        val response = request.adapt().execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                CoroutineResultBean(
                                    response.body(),
                                    true
                                )
                            } else {
                                val httpErrorInfo = HttpErrorUtil.getErrorInfo(response)
                                CoroutineResultBean(
                                    null,
                                    false,
                                    httpErrorInfo.msg,
                                    httpErrorInfo.code
                                )
                            }
                        } else {
                            CoroutineResultBean(
                                null, false,
                                R.string.dramevex_data_error.getStringForResExt(),
                                -1
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The same fallback as the other requests: the generic error string with
                        // code -1.
                        CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)
                    }
                }

                // This list request is identical to the list-only path's request except that it
                // parses with MasterCommentTypeTokenA. Any change to parameters or headers has to
                // be made in both places.
                val commentBean = doIOAsyncAndAwait {
                    val map = CalraVioAdManager.addCommonParams()
                    val params = HttpParams()
                    params.put("uid", uid)
                    params.put("page", page)
                    if (commentTagStr != null && commentTagStr.isNotEmpty()) {
                        params.put("tag_id", commentTagStr)
                    }
                    val request = HttpClient.get<MasterCommentBean>(
                        "${ApiConfig.BASE_URL_CHAT}/v3/consult/teacher/evaluate/list")
                        .params(params)

                    map?.let {
                        request.headers(map)
                    }
                    request.converter(
                        BeanConverter(
                            MasterCommentTypeTokenA().type
                        )
                    )
                    try {
                        val response = request.adapt().execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                CoroutineResultBean(
                                    response.body(),
                                    true
                                )
                            } else {
                                val httpErrorInfo = HttpErrorUtil.getErrorInfo(response)
                                CoroutineResultBean(
                                    null,
                                    false,
                                    httpErrorInfo.msg,
                                    httpErrorInfo.code
                                )
                            }
                        } else {
                            CoroutineResultBean(
                                null, false,
                                R.string.dramevex_data_error.getStringForResExt(),
                                -1
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CoroutineResultBean(
                            null,
                            false,
                            R.string.dramevex_data_error.getStringForResExt(),
                            -1
                        )
                    }
                }

                // Each half is unwrapped on its own, so the view can receive tags without comments
                // or comments without tags when only one request fails.
                val commentTagData: CommentTagData? =
                    commentTagBean.bean?.data
                val commentData: CommentData? =
                    commentBean.bean?.data
                // The single callback for the full flow. If mView is null by this point, the
                // results are dropped.
                mView?.requestCommentSuccess(commentTagData, commentData)
            })
        } ?: mView?.requestCommentSuccess(null, null)
    }
}
