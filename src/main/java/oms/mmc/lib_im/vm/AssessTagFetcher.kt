/*
 * Requests the assessment tag list with the common headers and no parameters, and parses the reply
 * as a data wrapper around a list of tags. The network call runs on the IO dispatcher.
 */
package oms.mmc.lib_im.vm

import oms.mmc.fast.ext.getHttpModel
import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import app.http.convert.GenericType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserAssessTagBean

suspend fun fetchAssessTags(): Response<BaseDataBean<List<UserAssessTagBean>>> {
    val headers: HttpHeaders = PlusNetManager.addCommonParams()
    val params = HttpParams()
    val url = "${ApiConfig.BASE_URL_PLATFORM}/live/consult/evaluate/label"
    // An anonymous TypeToken subclass keeps the full nested generic type, which erasure would
    // otherwise drop.
    val type = object : TypeToken<BaseDataBean<List<UserAssessTagBean>>>() {}.type
    val converter = GenericType<BaseDataBean<List<UserAssessTagBean>>>(type)
    return withContext(Dispatchers.IO) {
        getHttpModel(url, params, headers, true, null, null, converter)
    }
}
