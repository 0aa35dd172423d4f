/*
 * Requests the first page of a teacher's evaluation list for one uid and wraps the outcome in a
 * CoroutineResultBean. The GET carries uid and page as query params, the shared common headers and
 * a converter built from MasterCommentTypeToken. It runs with adapt().execute(), and the response
 * decides the result: a non-null body gives success, an unsuccessful response gives the server's
 * message and code, and a null response or any exception gives the data-error string with code -1.
 */
package oms.mmc.app.chat_room.presenter

import com.lzy.okgo.OkGo as HttpApi
import com.lzy.okgo.utils.HttpErrorUtil as HttpErrorHelper
import com.lzy.okgo.model.HttpParams

import oms.mmc.app.chat_room.bean.MasterCommentBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

import app.endpoints2.ApiConfig as ApiConstants
import app.http.convert.GenericType as TypeConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CeSuanAdManager

suspend fun requestMasterComments(uid: String): CoroutineResultBean<MasterCommentBean> {
    val params = HttpParams()
    // Shared request headers, attached below only when this call returns a non-null value.
    val headers = CeSuanAdManager.addCommonParams()
    val tagId: String = ""
    params.put("uid", uid)
    params.put("page", 1)
    if (tagId.isNotEmpty()) {
        params.put("tag_id", tagId)
    }
    val requestBean = HttpApi.get<MasterCommentBean>(ApiConstants.BASE_URL_CHAT + "/v3/consult/teacher/evaluate/list")
        .converter(
            TypeConverter<MasterCommentBean>(
                MasterCommentTypeToken().type
            )
        )
        .params(params)
        .apply {
            if (headers != null) {
                this.headers(headers)
            }
        }

    return try {
        val work = requestBean.adapt().execute()
        if (work != null) {
            // A successful status with a null body goes to the error branch instead of returning
            // success.
            if (work.isSuccessful && work.body() != null) {
                CoroutineResultBean(work.body()!!, true)
            } else {
                val errorInfo = HttpErrorHelper.getErrorInfo(work)
                CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
            }
        } else {
            CoroutineResultBean(
                null,
                false,
                R.string.dramevex_data_error.getStringForResExt(),
                -1
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)
    }
}
