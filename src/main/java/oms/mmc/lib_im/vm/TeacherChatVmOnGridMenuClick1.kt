/*
 * Wraps a record in a report bean tagged "zhuanyepaipan", carrying the cipher text from
 * getBaZiPaiPanCipherText, and passes it to onSeeReport, which decides what happens next.
 */
package oms.mmc.lib_im.vm

import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

internal class TeacherChatVmOnGridMenuClick1(
    private val onSeeReport: (IMChatReportBean) -> Unit
) : (RecordDetailBean) -> Unit {
    override fun invoke(detailBean: RecordDetailBean) {
        val data = IMChatReportBean(
            "zhuanyepaipan",
            PlusNetManager.getBaZiPaiPanCipherText(detailBean)
        )
        onSeeReport.invoke(data)
    }
}
