package oms.mmc.app.chat_room.presenter

import app.module.base.core.config.UrlConfig
import app.module.base.core.convert.JsonTypeConverter
import app.module.base.core.manager.CalraVioAdManager
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.netlib.http.MMCHttp
import com.netlib.http.util.HttpErrorUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import oms.mmc.app.chat_room.bean.MasterTrendsBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean

/**
 *
 *
 * 用户详情页 状态
 *
 */
 suspend fun masterTrendsRequest(uid:String) :CoroutineResultBean<MasterTrendsBean>{

    // This never throws. Errors come back as a bean with success false, holding a message and
    // code, and -1 is the code when there is no response or an exception occurs.
    return suspendCoroutine{ contin ->
        val params = HttpParams()
        val commonParams = CalraVioAdManager.addCommonParams()
        // The token entries are merged into the common parameters, which are sent as headers and
        // not as query parameters.
        commonParams.put(CalraVioAdManager.addTokenParams())
        params.put("uid", uid)
        params.put("page", 1)
        // Only the first page of at most 20 entries is fetched, and there are no further pages.
        params.put("size", 20)

        val request = MMCHttp.get<MasterTrendsBean>(UrlConfig.BASE_URL_CHAT + "/v3/consult/teacher/dynamic")
        request.params(params)
        if (commonParams!=null){
            request.headers(commonParams)
        }
        request.converter(JsonTypeConverter(object : TypeToken<MasterTrendsBean?>() {

        }.type))
        try {
            // This runs synchronously on the caller's thread, so it must be called from an IO
            // context.
            val response = request.adapt().execute()
            if (response!=null){
                if (response.isSuccessful&&response.body()!=null){
                    val body = response.body()
                    val implod = CoroutineResultBean(body, true)
                    contin.resume(implod)
                }else{
                    //出错
                    val error = HttpErrorUtils.getErrorInfo(response)
                    contin.resume(CoroutineResultBean(null, false, error.msg, error.code))
                }
            }else{
                contin.resume(CoroutineResultBean(null, false, oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt(R.string.dramevex_data_error), -1))
            }
        }catch (e:Exception){
            e.printStackTrace()
            //出错
            contin.resume(CoroutineResultBean(null, false,
                oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt(R.string.dramevex_data_error), -1))
        }
    }
}
