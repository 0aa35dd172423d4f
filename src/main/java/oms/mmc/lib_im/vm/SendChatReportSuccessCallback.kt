/*
 * Makes a success callback that sends the report data as a custom message; null data is ignored.
 */
package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.IMCustomReportBean

/**
 * 发送聊天举报成功的回调
 *
 */
fun IMChatRoomVM.sendChatReportSuccessCallback(
    vm: IMChatRoomVM,
): (BaseDataBean<IMCustomReportBean>) -> Unit = {
    it.data?.run {
        vm.sendReportCustomMessage(this)
    }
}
