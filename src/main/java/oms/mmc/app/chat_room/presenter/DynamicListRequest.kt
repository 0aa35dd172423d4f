/*
 * Fetches the first page of a teacher's dynamics, at most 20 items, from the chat server, sending
 * the common headers plus the token headers from the same manager. The reply is parsed into
 * DynamicList and wrapped in a CoroutineResultBean, using the same success, server-error and
 * fallback paths as the other request functions.
 */
package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams

import app.http2.MMCHttp
import com.lzy.okgo.utils.HttpErrorUtil

import oms.mmc.app.chat_room.bean.DynamicList
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

import app.endpoints2.ApiConfig.BASE_URL_CHAT
import app.http.convert.GenericType as ResponseConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CalraVioAdManager

suspend fun requestDynamicList(uid: String?): CoroutineResultBean<DynamicList> {
    val params = HttpParams()
    val headers = CalraVioAdManager.addCommonParams()
    // Merges the token headers into the common ones, so both sets are sent with the request.
    headers.put(CalraVioAdManager.addTokenParams())

    params.put("uid", uid)
    params.put("page", 1)
    params.put("size", 20)

    val request =
        MMCHttp.get<DynamicList>(BASE_URL_CHAT + "/v3/consult/teacher/dynamic").params(
            params
        )
            .headers(headers)
            .converter(ResponseConverter(object : TypeToken<DynamicList>() {}.type))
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
    return CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
}
