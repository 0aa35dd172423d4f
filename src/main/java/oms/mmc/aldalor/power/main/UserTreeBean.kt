/*
 * Fetches the current user's tree data from the getUserTree endpoint with one GET and returns it
 * wrapped in a CoroutineResultBean. The caller gets either the parsed WishUserTreeBean or an error
 * message and code. Exceptions are caught inside the block rather than thrown.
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
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.aldalor.bean.WishUserTreeBean

suspend fun WishMainModel.userTreeBean(): CoroutineResultBean<WishUserTreeBean> =
    suspendCancellableCoroutine<CoroutineResultBean<WishUserTreeBean>> { cont ->
        val params = HttpParams()
        // version and device_id are always sent, so a request without a user id still carries the
        // device id.
        params.put("version", "v4")
        params.put("device_id", AppManager.getDeviceID())
        // user_id is added on top only when it is non-empty.
        MsgHandler.getMsgHandler().userId?.let { if (it.isNotEmpty()) params.put("user_id", MsgHandler.getMsgHandler().userId) }
        val headers = PlusNetManager.addCommonParams()
        val request = HttpClient.get<WishUserTreeBean>("${ApiConfig.ALDALOR_BASE_URL}/api/v4/wish/getUserTree")
        val type = object : TypeToken<WishUserTreeBean>() {}.type
        request.params(params)
        if (headers != null) {
            request.headers(headers)
        }
        request.converter(SuperHttpExt.GsonConverter<WishUserTreeBean>(type))
        val adapter = request.adapt()
        // The call runs synchronously inside the block, and cancelling the coroutine cancels it
        // through the adapter.
        cont.invokeOnCancellation { adapter.cancel() }

        try {

            // Only a successful response with a non-null body counts as success. Other responses
            // take their message and code from HttpErrorUtil. A null response resumes with the
            // data-error text and -1.
            adapter.execute()?.let {
                if (it.isSuccessful && it.body() != null) {
                    cont.resume(CoroutineResultBean(it.body(), true))
                } else {
                    val responseErrorBean = HttpErrorUtil.getErrorInfo(it)
                    cont.resume(CoroutineResultBean(null, false, responseErrorBean.msg, responseErrorBean.code))
                }
            }?.let { } ?: cont.resume(CoroutineResultBean<WishUserTreeBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1))

        } catch (e: Exception) {
            // Any exception is logged and reported as the generic data error with code -1.
            e.printStackTrace()
            cont.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
        }
    }
