/*
 * Builds the request for one page of the user's consult records, runs it on the IO dispatcher and
 * returns the wrapped response. The page number is asked of getLoadPage with the refresh flag. The
 * page size is the same defaultPageSize that LoadLuckRecordCallback compares against.
 */
package oms.mmc.lib_im.vm

import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import com.lzy.okgo.model.HttpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserLuckRecordData

internal suspend fun UserOrderRecordVM.loadLuckRecordPage(isRefresh: Boolean): Response<BaseDataBean<UserLuckRecordData>> {
    val page = getLoadPage(isRefresh)
    val pageSize = defaultPageSize
    // With no tab selected, an empty type string is sent.
    val orderType = (orderTab?.type?:"")
    val userId = userId
    // Posts page, size, type and user_center_id to /live/connect/anchor/user/consult on the IO dispatcher
    val headers = PlusNetManager.addCommonParams().apply { put(PlusNetManager.addTokenParams()) }
    val params = HttpParams().apply {
        put("page", page)
        put("size", pageSize)
        put("type", orderType)
        put("user_center_id", userId)
    }
    // Parses the body into BaseDataBean using the type from UserLuckRecordTypeToken.
    val converter = GenericType<BaseDataBean<UserLuckRecordData>>(UserLuckRecordTypeToken().type)
    return withContext(Dispatchers.IO) {
        requestLuckRecord(ApiConfig.BASE_URL_PLATFORM + "/live/connect/anchor/user/consult", params, headers, false, null, null, converter)
    }
}
