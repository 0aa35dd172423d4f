/*
 * Sends the same evaluation-list request as requestMasterComments, but the query also carries the
 * id of the first comment tag as tag_id. It builds the GET with uid, page 1 and the common
 * headers, and uses an anonymous TypeToken for the converter. It runs the call with
 * adapt().execute() and maps success, server errors, a null response and thrown exceptions to a
 * CoroutineResultBean in the same way.
 */
package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo as HttpApi
import com.lzy.okgo.utils.HttpErrorUtil as HttpErrorHelper
import com.lzy.okgo.model.HttpParams

import oms.mmc.app.chat_room.bean.CommentTagItem
import oms.mmc.app.chat_room.bean.MasterCommentBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

import app.endpoints2.ApiConfig as ApiConstants
import app.http.convert.GenericType as TypeConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CeSuanAdManager

suspend fun requestCommentTagComments(uid: String, commentTags: List<CommentTagItem>): CoroutineResultBean<MasterCommentBean> {

    //这里选中第一条作为请求参数
    val tagId: String = commentTags[0].id.toString()
    // The tag lookup above sits outside the try, so an empty commentTags list throws instead of
    // returning a failed bean.
    val params = HttpParams()
    val headers = CeSuanAdManager.addCommonParams()
    params.put("uid", uid)
    params.put("page", 1)
    if (tagId.isNotEmpty()) {
        params.put("tag_id", tagId)
    }
    // The anonymous subclass keeps MasterCommentBean as a generic argument, so its .type can be
    // read at runtime.
    val requestBean = HttpApi.get<MasterCommentBean>(ApiConstants.BASE_URL_CHAT + "/v3/consult/teacher/evaluate/list")
        .converter(
            TypeConverter<MasterCommentBean>(
                object :
                    TypeToken<MasterCommentBean>() {}.type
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
            if (work.isSuccessful && work.body() != null) {
                CoroutineResultBean(work.body()!!, true)
            } else {
                val errorInfo = HttpErrorHelper.getErrorInfo(work)
                // Message and code come from HttpErrorHelper, while the fallback branches below
                // use code -1.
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
