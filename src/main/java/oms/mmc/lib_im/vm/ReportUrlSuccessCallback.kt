package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.IMCustomReportBean

/**
 * 获取举报 URL 成功的回调
 *
 */
fun IMChatRoomVM.reportUrlSuccessCallback(
    callback: (IMCustomReportBean?, String?) -> Unit
): (BaseDataBean<IMCustomReportBean>) -> Unit = {
    callback.invoke(it.data, null)
}
