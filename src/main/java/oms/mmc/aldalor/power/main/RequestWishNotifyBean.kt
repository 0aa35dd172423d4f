/*
 * Fetches wish notices with a GET inside a cancellable coroutine and reports the result as a
 * CoroutineResultBean instead of throwing. The request sends version "v4", the device ID and an
 * optional user ID, and it attaches the common headers when they are non-null. A Gson converter
 * built from a TypeToken parses the body into WishNotifyBean. Cancelling the coroutine cancels the
 * underlying call.
 */
package oms.mmc.aldalor.power.main

import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo as HttpClient
import app.login.MsgHandler
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.aldalor.bean.WishNotifyBean

/**
 * call.execute() is synchronous, so the calling thread waits inside this block until a response or
 * an exception arrives; each branch resumes the continuation exactly once.
 */
suspend fun requestWishNotifyBean(): CoroutineResultBean<WishNotifyBean> = suspendCancellableCoroutine{
    val paramMap = HttpParams()
    paramMap.put("version","v4")
    paramMap.put("device_id",AppManager.getDeviceID())
    if (!MsgHandler.getMsgHandler().getUserId().isNullOrEmpty()){
        paramMap.put("user_id",MsgHandler.getMsgHandler().userId)
    }
    val heade = PlusNetManager.addCommonParams()
    val getRequest = HttpClient.get<WishNotifyBean>(ApiConfig.ALDALOR_BASE_URL + "/api/v4/wish/getNotice")
    //data类型
    var type = object : TypeToken<WishNotifyBean>() {}.getType()
    getRequest.params(paramMap)
    heade?.let {
        getRequest.headers(it)
    }
    //解析成实体的时候需要
    getRequest.converter(SuperHttpExt.GsonConverter<WishNotifyBean>(type))
    val call = getRequest.adapt()
    // The cancellation hook is registered before execute() so that cancelling the coroutine while
    // the request is running also cancels the call.
    it.invokeOnCancellation {
        call.cancel()
    }
    try {
        val netBack = call.execute()
        if (netBack != null) {
            if (netBack.isSuccessful) {
                //请求成功
                if (netBack.body() != null) {
                    it.resume(CoroutineResultBean(netBack.body(), true))
                } else {
                    // A successful status with a null body is still reported as a failure, using
                    // the message and code that HttpErrorUtil derives from the response.
                    val httpInfo = HttpErrorUtil.getErrorInfo(netBack)
                    it.resume(CoroutineResultBean(null, false, httpInfo.msg, httpInfo.code))
                }
            } else {
                //请求失败，获取当前错误结果，便于展示
                val httpInfo = HttpErrorUtil.getErrorInfo(netBack)
                it.resume(CoroutineResultBean(null, false, httpInfo.msg, httpInfo.code))
            }
        } else {
            //请求接口为空
            it.resume(
                CoroutineResultBean(
                    null,
                    false,
                    R.string.dramevex_data_error.getStringForResExt(),
                    -1
                )
            )
        }
    }catch (e:Exception){
        e.printStackTrace()
        // A null response and any caught exception both resolve to the same data-error string with
        // code -1, so callers cannot tell them apart by code.
        it.resume(
            CoroutineResultBean(
                null,
                false,
                R.string.dramevex_data_error.getStringForResExt(),
                -1
            )
        )
    }
}
