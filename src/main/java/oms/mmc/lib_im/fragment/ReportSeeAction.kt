/*
 * Forwards a report to the chat room view model's seeReport, for the teacher grid menu.
 */
package oms.mmc.lib_im.fragment

import oms.mmc.centerservice.bean.IMChatReportBean

internal class ReportSeeAction(private val fragment: IMChatFragment) : (IMChatReportBean) -> Unit {
    override fun invoke(report: IMChatReportBean) {
        fragment.chatRoomVm.seeReport(report)
    }
}
