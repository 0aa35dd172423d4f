/*
 * Loads a tutor's profile for a MasterDescView, and sends order and like requests, passing each
 * result back through the view's callbacks. Each public method runs inside doUILaunch and waits on
 * doIOAsyncAndAwait for its network work, then calls mView, which may be null. requestMakeGood
 * builds its own POST by hand, wraps the blocking call in suspendCoroutine and turns every outcome
 * into a CoroutineResultBean. It then updates the passed TrendsItem in place before reporting.
 */
package oms.mmc.app.chat_room.presenter

import app.endpoints2.ApiConfig as UrlConfig
import app.http.convert.GenericType as JsonTypeConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CalraVioAdManager
import app.chatroom.MasterDescView
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import app.http2.MMCHttp
import com.lzy.okgo.utils.HttpErrorUtil as HttpErrorUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import oms.mmc.app.chat_room.bean.ChatMakeGoodBean
import oms.mmc.app.chat_room.bean.TrendsItem
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

/**
 *
 * 导师个人资料
 *
 */
class MasterDescPresenter : BaseSuperPresenter<MasterDescView>() {

    fun requestMasterDesc(uid: String?) {
        // A null uid makes no request and no view callback.
        uid?.let {
            doUILaunch({
                val bean = doIOAsyncAndAwait { masterDescRequest(it) }
                // The trends and services requests start one after the other once the profile
                // request has finished. The results go to the view even when a bean is null.
                val trends = doIOAsyncAndAwait { masterTrendsRequest(it) }
                val services = doIOAsyncAndAwait { masterServiceRequest(it) }
                // The second, fourth and sixth arguments are always passed as null.
                mView?.requestMasterDescSuccess(bean.bean, null, services.bean, null, trends.bean, null)
            })
        }
    }

    fun requestOrder(imToall: String?, imToid: String?) {
        // If either id is null, no request is made and the view gets null at once.
        if (imToall != null && imToid != null) {
            doUILaunch({
                val result = doIOAsyncAndAwait { masterDescOrderRequest(imToall, imToid) }
                mView?.requestOrderSuccess(result.bean?.data)
            })
        } else {
            mView?.requestOrderSuccess(null)
        }
    }

    fun requestMakeGood(trendsItem: TrendsItem?, position: Int) {
        if (trendsItem != null) {
            doUILaunch({
                // The request asks for the opposite of the item's current state, so a liked item
                // is sent like=0.
                val isLike = !trendsItem.is_like
                val result = doIOAsyncAndAwait<CoroutineResultBean<ChatMakeGoodBean>> {
                    // For id 42 the path becomes /v3/consult/teacher/dynamic/42/like.
                    val url = "/v3/consult/teacher/dynamic/{id}/like".replace("{id}", trendsItem.id.toString())
                    val params = HttpParams()
                    if (isLike) {
                        params.put("like", 1)
                    } else {
                        params.put("like", 0)
                    }
                    // The common params are extended with the token params and sent as request
                    // headers.
                    val headers = CalraVioAdManager.addCommonParams().apply {
                        put(CalraVioAdManager.addTokenParams())
                    }

                    val request = MMCHttp.post<ChatMakeGoodBean>(UrlConfig.BASE_URL_CHAT + url)

                    // Every branch below resumes the continuation exactly once, so the coroutine
                    // always continues with a result. execute() runs the request synchronously.
                    suspendCoroutine { contin ->
                        val type = object : TypeToken<ChatMakeGoodBean?>() {

                        }.type
                        request.params(params)
                        if (headers != null) {
                            request.headers(headers)
                        }
                        request.converter(JsonTypeConverter(type))
                        try {
                            val response = request.adapt().execute()
                            if (response != null) {
                                if (response.isSuccessful && response.body() != null) {
                                    val body = response.body()
                                    contin.resume(CoroutineResultBean(body, true))
                                } else {
                                    //出错
                                    val error = HttpErrorUtils.getErrorInfo(response)
                                    contin.resume(CoroutineResultBean(null, false, error.msg, error.code))
                                }
                            } else {
                                // A null response and a thrown exception both yield code -1 with
                                // the same localized data-error message.
                                contin.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            //出错
                            contin.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                        }
                    }
                }

                result.bean?.data?.let {
                    trendsItem.apply {
                        // The server's like value, not the requested one, sets is_like. The count
                        // then moves by one: "5" becomes "6" on a like, and a null count becomes
                        // "1" or "-1".
                        is_like = it.like == 1
                        trendsItem.like = (if (is_like) (trendsItem.like?.toInt() ?: 0) + 1 else (trendsItem.like?.toInt() ?: 0) - 1).toString()
                    }

                    mView?.makeGoodSuccess(trendsItem, position, true)
                    // Returning here keeps the failure callback below from also firing.
                    return@doUILaunch
                }

                // Reached when the result has no bean or no data. The item is left unchanged and
                // the view is told the like failed.
                mView?.makeGoodSuccess(trendsItem,position,false)
            })

        }
    }
}
