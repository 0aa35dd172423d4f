/*
 * Builds a paged GET for the current user's consult records under the selected tab. It then runs
 * the request on the IO dispatcher through requestGraphicsRecord and returns that Response
 * unchanged. The page number comes from getLoadPage, so refresh and load-more ask for different
 * pages.
 */
package oms.mmc.lib_im.vm

import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import app.http.convert.GenericType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserGraphicsRecordData

/**
 * 图文订单
 */
internal suspend fun UserOrderRecordVM.loadGraphicsRecordPage(isRefresh: Boolean): oms.mmc.fast.vm.model.Response<BaseDataBean<UserGraphicsRecordData>> {
    val page = getLoadPage(isRefresh)
    // With no orderTab, the type param is sent as an empty value.
    val tabType = orderTab?.type ?: ""
    val pageSize = defaultPageSize
    val userId = userId

    val commonParams = PlusNetManager.addCommonParams() //全局参数

    // apply returns commonParams itself, so headers is that same object with the token params
    // added.
    val headers = commonParams.apply {
        this.put(PlusNetManager.addTokenParams())
    }
    val params = HttpParams()
    params.put("page", page)
    params.put("size", pageSize)
    params.put("type", tabType)
    params.put("user_center_id", userId)

    val url = ApiConfig.BASE_URL_PLATFORM + "/live/connect/anchor/user/consult"

    // The anonymous subclass keeps the nested generic arguments available at runtime for
    // GenericType.
    val tokenTypeOwner = object : TypeToken<BaseDataBean<UserGraphicsRecordData>>() {}
    val token = tokenTypeOwner.type
    val type = GenericType<BaseDataBean<UserGraphicsRecordData>>(token)
    val resp: oms.mmc.fast.vm.model.Response<BaseDataBean<UserGraphicsRecordData>> =
        withContext(Dispatchers.IO) {
            // Caching is off here, so the null key and time are never read.
            requestGraphicsRecord(url, params, headers, false, null, null, type)
        }
    return resp
}
