/*
 * Fetches the logged-in user's master orders for one page and status. On a UI coroutine it reads
 * the user info, then runs a blocking OkGo GET inside doIOAsyncAndAwait, wrapped as a cancellable
 * suspension. The response, or any error, is turned into a CoroutineResultBean. Each launch then
 * calls requestOrderListFinish on the view once, when one is attached: with the data, with null
 * and an error message, or with null and a login prompt.
 */
package oms.mmc.app.chat_room.presenter

import app.chatroom.ChatDaShiOrderView
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import app.login.MsgHandler
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.ChatDaShiOrderBean
import oms.mmc.fortunetelling.baselibrary.base.SuperSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import kotlin.coroutines.resume
import oms.mmc.fortunetelling.baselibrary.R as BaseR

class ChatDaShiOrderPresenter : SuperSuperPresenter<ChatDaShiOrderView>() {

    /**
     * 请求大师订单列表
     */
    fun requestOrderList(pageIndex: Int, qType: Int){
        doUILaunch {
            val userInFo = MsgHandler.getMsgHandler().userInFo
            // Without user info no request is made, and control falls through to the login message
            // at the end.
            if (userInFo != null){
                val resultBean = doIOAsyncAndAwait {
                    val userId = userInFo.userId
                    val phone = userInFo.phone
                    /** 请求参数 */
                    val httpParams = HttpParams()
                    httpParams.put("user_id",userId) //用户userId
                    httpParams.put("status",qType) // 状态
                    httpParams.put("page",pageIndex)
                    httpParams.put("phone",phone)

                    /** 请求头 */
                    val httpHeaders = HttpHeaders()
                    httpHeaders.put(PlusNetManager.addTokenParams())

                    // The request is built here; its params, headers and Gson converter are
                    // attached inside the suspension block before adapt.
                    val request = OkGo.get<ChatDaShiOrderBean>("${ApiConfig.BASE_URL_CHAT}/v3/consult/my_question")
                    suspendCancellableCoroutine<CoroutineResultBean<ChatDaShiOrderBean>> { continuation ->
                        val type = object : TypeToken<ChatDaShiOrderBean>() {}.type
                        request.params(httpParams)
                        request.headers(httpHeaders)
                        request.converter(SuperHttpExt.GsonConverter<ChatDaShiOrderBean>(type))
                        // execute is synchronous and blocks the IO thread, so the continuation is
                        // resumed before this block returns.
                        val call = request.adapt()
                        // 协程取消时同时取消网络请求
                        continuation.invokeOnCancellation { call.cancel() }
                        try {
                            val response = call.execute()
                            if (response != null) {
                                // Success needs both a successful HTTP status and a non-null body;
                                // otherwise the message and code come from HttpErrorUtil.
                                if (response.isSuccessful && response.body() != null) {
                                    continuation.resume(CoroutineResultBean(response.body(), true))
                                } else {
                                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                    continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                                }
                            } else {
                                // A null response and a thrown exception both map to the generic
                                // data-error string with code -1.
                                continuation.resume(CoroutineResultBean(null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continuation.resume(CoroutineResultBean(null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1))
                        }
                    }
                }
                // Only non-null data counts as a result. A body whose data is null falls through
                // to the null callback below, with a msg that a success bean does not set.
                resultBean?.bean?.data?.let {
                    mView?.requestOrderListFinish(it, resultBean?.msg)
                    // Returning here keeps the failure callback below from also firing.
                    return@doUILaunch
                }
                mView?.requestOrderListFinish(null, resultBean?.msg)
                return@doUILaunch
            }
            // Reached only when no user info was found, so the view gets null and a please-login
            // message.
            mView?.requestOrderListFinish(null, getStringForResExt(R.string.dramevex_please_login))
        }
    }
}
