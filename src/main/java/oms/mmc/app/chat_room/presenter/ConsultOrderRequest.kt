/*
 * Posts a consult order for one teacher service to the chat server, sending the teacher id, the
 * service id and a fixed channel value along with the common headers and the stored login token.
 * The blocking execute() result becomes a CoroutineResultBean that holds the OrderBean on success,
 * or the server's message and code on failure.
 */
package oms.mmc.app.chat_room.presenter

import com.lzy.okgo.model.HttpParams

import app.http2.MMCHttp
import com.lzy.okgo.utils.HttpErrorUtil
import app.login.MsgHandler

import oms.mmc.app.chat_room.bean.OrderBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

import app.endpoints2.ApiConfig.BASE_URL_CHAT
import app.http.convert.GenericType as ResponseConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CalraVioAdManager

suspend fun requestConsultOrder(teacherId: String, teacherServiceId: String): CoroutineResultBean<OrderBean> {
    val accessToken = MsgHandler.getMsgHandler().getToken()
    val params = HttpParams()
    val headers = CalraVioAdManager.addCommonParams()
    // The token is read from MsgHandler at call time and travels as a header, not as a request
    // parameter.
    headers.put("access-token", accessToken)
    params.put("uid", teacherId)
    params.put("service_id", teacherServiceId)
    params.put("channel", "1518086499")
    val request =
        MMCHttp.post<OrderBean>(BASE_URL_CHAT + "/v3/consult/order/consultant").params(
            params
        ).headers(headers).converter(ResponseConverter(OrderTypeToken().type))
    try {
        val response = request.adapt().execute()
        if (response != null) {
            if (response.isSuccessful && response.body() != null) {
                return CoroutineResultBean(response.body()!!, true)
            } else {
                HttpErrorUtil.getErrorInfo(response).let {
                    return CoroutineResultBean(null, false, it.msg, it.code)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Reached when execute() returns null or throws, so callers get a localized error text with
    // code -1.
    return CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
}
