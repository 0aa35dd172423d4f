/*
 * Loads one page of a teacher's evaluations from the consult evaluation endpoint. The page number
 * is read from vm.page at call time, so the caller must set it before calling load, and this class
 * never changes it. Headers, query parameters and the generic response type are built on the
 * calling thread. Only the request itself runs on the IO dispatcher.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import app.http.convert.GenericType
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.ask.vm.AskTeacherDetailVM
import oms.mmc.liba_power.bean.AskTeacherEvaluateBean
import app.endpoints2.ApiConfig

class LoadMoreEvaluateResult(
    private val vm: AskTeacherDetailVM,
    private val teacherUserId: String
) {
    suspend fun load(): Response<BaseDataBean<AskTeacherEvaluateBean>> {
        val headers = PlusNetManager.addCommonParams().apply {
            put(PlusNetManager.addTokenParams())
        }
        val httpParams = HttpParams()
        httpParams.put("page", vm.page)
        httpParams.put("anchor_user_id", teacherUserId)
        val url = ApiConfig.BASE_URL_PLATFORM + "/live/consult/anchor/evaluate"
        // The anonymous TypeToken keeps the nested generic type for the converter.
        val type: Type = object : TypeToken<Response<BaseDataBean<AskTeacherEvaluateBean>>>() {}.type
        return withContext(Dispatchers.IO) {
            requestAskTeacherEvaluate(
                url,
                httpParams,
                headers,
                false,
                null,
                null,
                GenericType(type)
            )
        }
    }
}
