/*
 * Fetches a teacher's dynamic feed for a uid, asking for page 1 with size 20. Two suspend
 * functions send the same GET with the same query, common headers and token headers.
 * requestMasterTrends builds the call with OkGo and returns the mapped result directly, while
 * masterTrendsRequest builds it with MMCHttp and hands the result back through suspendCoroutine.
 * Both map a non-null body to success, an unsuccessful response to the server's message and code,
 * and a null response or an exception to the data-error string with code -1.
 */
package oms.mmc.app.chat_room.presenter

import app.endpoints2.ApiConfig as UrlConfig
import app.http.convert.GenericType as JsonTypeConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CalraVioAdManager
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo as HttpApi
import com.lzy.okgo.utils.HttpErrorUtil as HttpErrorHelper
import com.lzy.okgo.model.HttpParams
import app.http2.MMCHttp
import com.lzy.okgo.utils.HttpErrorUtil as HttpErrorUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import oms.mmc.app.chat_room.bean.MasterTrendsBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import app.endpoints2.ApiConfig as ApiConstants
import app.http.convert.GenericType as TypeConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CeSuanAdManager




suspend fun requestMasterTrends(uid: String): CoroutineResultBean<MasterTrendsBean> {
    val params = HttpParams()
    val headers = CeSuanAdManager.addCommonParams()
    // Token headers are merged into the common header set, so the call carries both.
    headers.put(CeSuanAdManager.addTokenParams())
    params.put("uid", uid)
    params.put("page", 1)
    params.put("size", 20)

    val requestBean = HttpApi.get<MasterTrendsBean>(ApiConstants.BASE_URL_CHAT + "/v3/consult/teacher/dynamic")
        .converter(
            TypeConverter<MasterTrendsBean>(
                MasterTrendsTypeToken().type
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



/**
 *
 *
 * 用户详情页 状态
 *
 */
 suspend fun masterTrendsRequest(uid:String) :CoroutineResultBean<MasterTrendsBean>{

    // The block runs at once on the calling thread, and each branch below calls resume exactly
    // once, because a second resume on the same continuation throws IllegalStateException.
    return suspendCoroutine{ contin ->
        val params = HttpParams()
        val commonParams = CalraVioAdManager.addCommonParams()
        commonParams.put(CalraVioAdManager.addTokenParams())
        params.put("uid", uid)
        params.put("page", 1)
        params.put("size", 20)

        val request = MMCHttp.get<MasterTrendsBean>(UrlConfig.BASE_URL_CHAT + "/v3/consult/teacher/dynamic")
        request.params(params)
        if (commonParams!=null){
            request.headers(commonParams)
        }
        // Kotlin nullability does not reach the Java Type, so this token resolves to the same type
        // as MasterTrendsTypeToken.
        request.converter(JsonTypeConverter(object : TypeToken<MasterTrendsBean?>() {

        }.type))
        try {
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
                // The extension is called in plain-function form, with the resource id passed as
                // its receiver.
                contin.resume(CoroutineResultBean(null, false, oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt(R.string.dramevex_data_error), -1))
            }
        }catch (e:Exception){
            // A thrown exception still resumes the coroutine, with the same failure bean used for
            // a null response.
            e.printStackTrace()
            //出错
            contin.resume(CoroutineResultBean(null, false,
                oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt(R.string.dramevex_data_error), -1))
        }
    }
}
