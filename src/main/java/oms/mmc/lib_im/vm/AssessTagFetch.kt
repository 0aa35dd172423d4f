/*
 * Fetches the assessment tag list from the platform's evaluate label endpoint for an AssessVm and
 * wraps the parsed reply in a CoroutineResult. The request runs on the IO dispatcher. Any other
 * exception becomes Failure, but cancellation is rethrown so the calling coroutine stops normally.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.CoroutineResult
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserAssessTagBean
import app.http.convert.GenericType
import oms.mmc.fast.ext.getHttpModel

suspend fun AssessVm.getEvaluateLabel(): CoroutineResult<Response<BaseDataBean<List<UserAssessTagBean>>>> {
    return try {
        val header = PlusNetManager.addCommonParams()
        val params = HttpParams()

        val strParams =    ApiConfig.BASE_URL_PLATFORM + "/live/consult/evaluate/label"
        // The anonymous TypeToken subclass keeps the full generic type, including the list element
        // type, so the converter can parse the nested JSON despite erasure.
        val typeToken = object : TypeToken<BaseDataBean<List<UserAssessTagBean>>>(){}.type
        val genericType = GenericType<BaseDataBean<List<UserAssessTagBean>>>(typeToken)
        val response = withContext(Dispatchers.IO) {
            getHttpModel(strParams, params, header, true, null ,null, genericType)
        }
        CoroutineResult.Success(value = response)
    } catch (e: Exception){
        if (e is CancellationException) throw e
        CoroutineResult.Failure(e)
    }
}
