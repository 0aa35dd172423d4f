/*
 * Builds a report bean tagged "nidexingpan" with the cipher text from getXZPPZXCipherText for the
 * record, then hands it to onSeeReport for display.
 */
package oms.mmc.lib_im.vm

import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

internal class TeacherChatVmOnGridMenuClick3(
    private val onSeeReport: (IMChatReportBean) -> Unit
) : (RecordDetailBean) -> Unit {
    override fun invoke(recordDetail: RecordDetailBean) {
        val data = IMChatReportBean(
            "nidexingpan",
            PlusNetManager.getXZPPZXCipherText(recordDetail)
        )
        onSeeReport.invoke(data)
    }
}
