/*
 * Forwards a report to the chat room view model's sendChatReport, for the teacher grid menu
 * handler.
 */
package oms.mmc.lib_im.fragment

import oms.mmc.centerservice.bean.IMChatReportBean

internal class ReportSendAction(private val fragment: IMChatFragment) :
    (IMChatReportBean) -> Unit {
    override fun invoke(report: IMChatReportBean) {
        fragment.chatRoomVm.sendChatReport(report)
    }
}
