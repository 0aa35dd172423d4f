/*
 * Forwards the report bean unchanged to onSendReport, with no checks or transformation.
 */
package oms.mmc.lib_im.vm

import oms.mmc.centerservice.bean.IMChatReportBean

internal class TeacherChatVmOnGridMenuClick5(
    private val onSendReport: (IMChatReportBean) -> Unit
) : (IMChatReportBean) -> Unit {
    override fun invoke(data: IMChatReportBean) {
        onSendReport.invoke(data)
    }
}
