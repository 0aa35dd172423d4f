package oms.mmc.lib_im.vm

import oms.mmc.lib_im.bean.IMCustomReportBean

/**
 * 获取举报 URL 失败的回调
 *
 */
fun IMChatRoomVM.reportUrlErrorCallback(
    callback: (IMCustomReportBean?, String?) -> Unit
): (String?) -> Unit = {
    callback.invoke(null, it)
}
