/*
 * Sends one GET to the sendPushWishUser endpoint for the current user and returns the result as a
 * CoroutineResultBean instead of throwing. The request carries the user id when known and the
 * common headers, and Gson parses the body into NormalNetBean. Cancelling the caller cancels the
 * call.
 */
package oms.mmc.aldalor.power.main

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.login.MsgHandler
import com.lzy.okgo.OkGo as HttpClient
import oms.mmc.centerservice.bean.NormalNetBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean

suspend fun WishMainModel.sendHopeBean(): CoroutineResultBean<NormalNetBean> =
    suspendCancellableCoroutine<CoroutineResultBean<NormalNetBean>> { cont ->
        val params = HttpParams()
        // user_id is added only for a non-empty id, so a user without one sends no user parameter.
        MsgHandler.getMsgHandler().userId?.let { if (it.isNotEmpty()) params.put("user_id", MsgHandler.getMsgHandler().userId) }
        val headers = PlusNetManager.addCommonParams()
        val request = HttpClient.get<NormalNetBean>("${ApiConfig.ALDALOR_BASE_URL}/api/v4/wish/sendPushWishUser")
        val type = object : TypeToken<NormalNetBean>() {}.type
        request.params(params)
        if (headers != null) {
            request.headers(headers)
        }
        // No cache mode is set, unlike the wish-list request, so every call is a fresh request.
        request.converter(SuperHttpExt.GsonConverter<NormalNetBean>(type))
        val adapter = request.adapt()
        cont.invokeOnCancellation { adapter.cancel() }
        try {
            // A successful response with a body resumes with it and true. Any other response
            // resumes with the message and code from HttpErrorUtil. A null response resumes
            // through the elvis with the data-error text and -1.
            adapter.execute()?.let {
                if (it.isSuccessful && it.body() != null) {
                    cont.resume(CoroutineResultBean(it.body(), true))
                } else {
                    val responseErrorBean = HttpErrorUtil.getErrorInfo(it)
                    cont.resume(CoroutineResultBean(null, false, responseErrorBean.msg, responseErrorBean.code))
                }
            }?.let { } ?: cont.resume(CoroutineResultBean<NormalNetBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
        } catch (e: Exception) {
            // Exceptions from the call or from parsing resume with the same data-error text and -1
            // as a null response.
            e.printStackTrace()
            cont.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
        }
    }
