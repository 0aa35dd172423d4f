/*
 * Sends a report notice into the chat as a custom IM message built from the bean's JSON, then
 * clears the view model's pending report value.
 */
package oms.mmc.lib_im.vm

import com.tencent.imsdk.v2.V2TIMManager
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.lib_im.bean.IMCustomReportBean

internal fun IMChatRoomVM.sendReportCustomMessage(item: IMCustomReportBean) {
    val customMsg = item.toJsonExt()
    val message = V2TIMManager.getMessageManager().createCustomMessage(customMsg.toByteArray(), "send_report_notice", null)
    sendCommonMessage(message!!)
    // 重置
    this.liveIMCustomReportBean.value = null
}
