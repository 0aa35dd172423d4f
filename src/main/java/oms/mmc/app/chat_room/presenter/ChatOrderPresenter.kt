/*
 * Loads two paged lists of chat-room orders and hands each one to the view. The first list is
 * requested with ask_type "0" from /v3/consult/order; the second comes from
 * /v3/consult/order/pay_chat. Each method runs a doUILaunch block that awaits doIOAsyncAndAwait,
 * where a blocking OkGo call is wrapped in suspendCancellableCoroutine. Every outcome becomes a
 * CoroutineResultBean: success carries the body, an HTTP failure carries HttpErrorUtil's message
 * and code, and a null response or thrown exception carries the data-error string with code -1.
 * The view's finish callback then receives either the data or null, plus the message; the two
 * methods share only mView.
 */
package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.lang.reflect.Type
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import oms.mmc.app.chat_room.bean.ChatOrderFreeBean
import oms.mmc.app.chat_room.bean.ChatOrderRoomBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.base.SuperSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import app.chatroom.ChatOrderView
import app.endpoints2.ApiConfig

/**
 * 描述：聊天室订单Presenter
 */
class ChatOrderPresenter : SuperSuperPresenter<ChatOrderView>() {
    /**
     * 请求免费订单聊天室列表
     * @param page  页码
     * @param pageSize 每页条数
     */
    fun requestOrderChatFreeData(page: Int, pageSize: Int) {
        doUILaunch {
            // The awaited result is nullable, so every later access goes through safe calls.
            val bean: CoroutineResultBean<ChatOrderFreeBean>? = doIOAsyncAndAwait {
                val params = HttpParams()
                // ask_type is sent only by this request; the paid-list request omits it.
                params.put("ask_type", "0")
                params.put("page", page)
                params.put("size", pageSize)
                // Headers are rebuilt on every call: the common parameters first, then the token
                // parameters merged into the same object.
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val request = OkGo.get<ChatOrderFreeBean>(ApiConfig.BASE_URL_CHAT + "/v3/consult/order")
                // The block calls execute synchronously, so every branch below resumes the
                // continuation exactly once before the block returns.
                suspendCancellableCoroutine<CoroutineResultBean<ChatOrderFreeBean>> { continuation ->
                    val type: Type = object : TypeToken<ChatOrderFreeBean>() {}.type
                    request.params(params)
                    request.headers(headers)
                    // The TypeToken captures the full generic type, so the converter parses the
                    // body into ChatOrderFreeBean rather than an erased type.
                    request.converter(app.http.convert.GenericType<ChatOrderFreeBean>(type))
                    val call = request.adapt()
                    // 协程取消时同时取消网络请求
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        // execute blocks the current thread until a response arrives or an
                        // exception is thrown.
                        val response = call.execute()
                        if (response != null) {
                            // Success needs both a successful status and a non-null body; a
                            // successful status with an empty body falls to the HttpErrorUtil
                            // branch.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean<ChatOrderFreeBean>(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean<ChatOrderFreeBean>(null, false, errorInfo.msg, errorInfo.code)
                                )
                            }
                        } else {
                            // Code -1 marks a local failure (no response), which keeps it apart
                            // from codes taken from the server.
                            continuation.resume(
                                CoroutineResultBean<ChatOrderFreeBean>(
                                    null, false,
                                    getStringForResExt(R.string.dramevex_data_error), -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception, including one raised when invokeOnCancellation cancels
                        // the call, is reported as the data-error message with code -1. If the
                        // coroutine was already cancelled, kotlinx ignores this resume.
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean<ChatOrderFreeBean>(
                                null, false,
                                getStringForResExt(R.string.dramevex_data_error), -1
                            )
                        )
                    }
                }
            }
            // Data reaches the view only when the result, its bean and bean.data are all non-null.
            // Otherwise the view gets null, and the message is also null when the result itself is
            // null.
            if (bean?.bean != null && bean?.bean!!.data != null) {
                mView?.requestOrderChatFreeDataFinish(bean?.bean!!.data!!, bean?.msg)
            } else {
                mView?.requestOrderChatFreeDataFinish(null, bean?.msg)
            }
        }
    }

    /**
     * 请求付费订单聊天室列表
     * @param page 页码
     * @param pageSize 每页条数
     */
    fun requestOrderChatRoomData(page: Int, pageSize: Int) {
        doUILaunch {
            // This mirrors the free-list flow; only the endpoint, the missing ask_type and the
            // view callback differ.
            val bean: CoroutineResultBean<ChatOrderRoomBean>? = doIOAsyncAndAwait {
                val params = HttpParams()
                params.put("page", page)
                params.put("size", pageSize)
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                // This endpoint returns ChatOrderRoomBean, so the type token and converter below
                // must use that same type.
                val request = OkGo.get<ChatOrderRoomBean>(ApiConfig.BASE_URL_CHAT + "/v3/consult/order/pay_chat")
                suspendCancellableCoroutine<CoroutineResultBean<ChatOrderRoomBean>> { continuation ->
                    val type: Type = object : TypeToken<ChatOrderRoomBean>() {}.type
                    request.params(params)
                    request.headers(headers)
                    request.converter(app.http.convert.GenericType<ChatOrderRoomBean>(type))
                    val call = request.adapt()
                    // 协程取消时同时取消网络请求
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            // As in the free list, an empty body with a successful status is
                            // treated as an error.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean<ChatOrderRoomBean>(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean<ChatOrderRoomBean>(null, false, errorInfo.msg, errorInfo.code)
                                )
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean<ChatOrderRoomBean>(
                                    null, false,
                                    getStringForResExt(R.string.dramevex_data_error), -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Exceptions here collapse to the same data-error result with code -1.
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean<ChatOrderRoomBean>(
                                null, false,
                                getStringForResExt(R.string.dramevex_data_error), -1
                            )
                        )
                    }
                }
            }
            // Null results, null beans and null data all produce a null list for the paid-list
            // callback.
            if (bean?.bean != null && bean?.bean!!.data != null) {
                mView?.requestOrderChatRoomDataFinish(bean?.bean!!.data!!, bean?.msg)
            } else {
                mView?.requestOrderChatRoomDataFinish(null, bean?.msg)
            }
        }
    }
}
