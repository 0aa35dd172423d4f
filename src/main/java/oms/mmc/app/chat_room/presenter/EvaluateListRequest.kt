/*
 * Loads the first page of a teacher's evaluations from the chat server, optionally filtered by one
 * tag, and sends only the common headers. The MasterCommentBean reply goes through the same
 * success, server-error and fallback mapping into a CoroutineResultBean as the other request
 * functions.
 */
package oms.mmc.app.chat_room.presenter

import com.lzy.okgo.model.HttpParams

import app.http2.MMCHttp
import com.lzy.okgo.utils.HttpErrorUtil

import oms.mmc.app.chat_room.bean.MasterCommentBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

import app.endpoints2.ApiConfig.BASE_URL_CHAT
import app.http.convert.GenericType as ResponseConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CalraVioAdManager

suspend fun requestEvaluateList(uid: String?, tagId: String? = ""): CoroutineResultBean<MasterCommentBean> {
    val params = HttpParams()
    val headers = CalraVioAdManager.addCommonParams()
    params.put("uid", uid)
    params.put("page", 1)
    // A null or empty tagId leaves tag_id out entirely, so the default "" means no filter, while
    // "5" would send tag_id=5.
    if (!tagId.isNullOrEmpty()) {
        params.put("tag_id", tagId)
    }
    val request =
        MMCHttp.get<MasterCommentBean>(BASE_URL_CHAT + "/v3/consult/teacher/evaluate/list").params(
            params
        ).headers(headers).converter(ResponseConverter(MasterCommentTypeToken().type))
    try {
        val response = request.adapt().execute()
        if (response != null) {
            if (response.isSuccessful && response.body() != null) {
                return CoroutineResultBean(response.body()!!, true)
            } else {
                // Covers both a failed status and a successful reply with no body; the error info
                // supplies the msg and code.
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
