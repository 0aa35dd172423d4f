package oms.mmc.lib_im.vm

import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserLuckRecordData

/**
 * Loads one page of luck records for this user; the page number comes from getLoadPage, which
 * depends on whether this is a refresh.
 */
private suspend fun UserOrderRecordVM.loadLuckRecordPage(isRefresh: Boolean): Response<BaseDataBean<UserLuckRecordData>> {
    val page = getLoadPage(isRefresh)
    val pageSize = defaultPageSize
    // With no tab selected the type is sent as an empty string.
    val orderType = (orderTab?.getType()?:"")
    val userId = userId
    // Posts page, size, type and user_center_id to /live/connect/anchor/user/consult on the IO dispatcher
    return PlusNetManager.requestTeacherAskRecord(page, orderType, pageSize, userId)
}
