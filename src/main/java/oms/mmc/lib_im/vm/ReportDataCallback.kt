/*
 * Publishes only the data part of a chat report result to the view model's live report field; the
 * wrapper's other fields are dropped.
 */
package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.IMCustomReportBean

class ReportDataCallback(private val vm: IMChatRoomVM) : (BaseDataBean<IMCustomReportBean>) -> Unit {
    override fun invoke(report: BaseDataBean<IMCustomReportBean>) {
        vm.liveIMCustomReportBean.value = report.data
    }
}
