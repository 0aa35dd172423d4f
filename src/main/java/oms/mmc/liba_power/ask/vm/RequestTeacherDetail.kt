/*
 * Fetches a teacher's detail from the platform's anchor detail endpoint. It sends the teacher id
 * as anchor_user_id, together with the common and token headers, and converts the reply into
 * BaseDataBean<AskTeacherBean>.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import java.lang.reflect.Type
import app.http.convert.GenericType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.bean.AskTeacherBean

suspend fun requestTeacherDetail(teacherUserId:String): Response<BaseDataBean<AskTeacherBean>> {
    val headers: HttpHeaders = PlusNetManager.addCommonParams()
        .apply { put(PlusNetManager.addTokenParams()) }
    val params = HttpParams()
    params.put("anchor_user_id", teacherUserId)

    val url = ApiConfig.BASE_URL_PLATFORM + "/live/connect/anchor/detail/v2"

    // The anonymous TypeToken subclass keeps the full nested generic type at runtime, which type
    // erasure would otherwise remove, so the converter knows the target type.
    val type: Type = object : TypeToken<BaseDataBean<AskTeacherBean?>?>() {}.type
    val converter: GenericType<BaseDataBean<AskTeacherBean>> = GenericType(type)


    // requestHttpModel blocks while the request executes, so the call is moved onto the IO
    // dispatcher.
    return withContext(Dispatchers.IO) {
        requestHttpModel(url, params, headers, converter = converter)
    }
}
