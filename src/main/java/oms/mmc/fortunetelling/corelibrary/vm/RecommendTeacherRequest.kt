/*
 * Fetches one page of recommended teachers for load-more. It takes the page and size from the view
 * model, sends the common and token headers, and builds a GenericType from a reflected type. The
 * request itself is delegated to requestUserRecommendTeacher on the IO dispatcher.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import app.http.convert.GenericType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean
import app.endpoints2.ApiConfig

/**
 * 获取推荐老师列表（加载更多）。
 */
internal class RecommendTeacherRequest(private val vm: HomeAskVM) {

    suspend fun request(): Response<BaseDataBean<List<HomeAskRecommendTeacherBean>>> {
        // These are the view model's page and size fields, which are separate from the pageNo and
        // pageSize used by the dynamics list.
        val page = vm.page
        val pageSize = vm.size

        val httpHeaders = PlusNetManager.addCommonParams().apply {
            put(PlusNetManager.addTokenParams())
        }
        val httpParams = HttpParams().apply {
            put("page", page)
            put("size", pageSize)
        }
        val url = ApiConfig.BASE_URL_PLATFORM + "/live/connect/anchor/index"
        val type = object : TypeToken<BaseDataBean<List<HomeAskRecommendTeacherBean>>>() {}.type
        val genericType = GenericType<BaseDataBean<List<HomeAskRecommendTeacherBean>>>(type)

        // Dispatchers.IO moves the request off the caller's thread.
        return withContext(Dispatchers.IO) {
            requestUserRecommendTeacher(url, httpParams, httpHeaders, false, null, null, genericType)
        }
    }

}
