/*
 * Opens the chart screen for the record through the plugins-main route service, and does nothing
 * when that service is null.
 */
package oms.mmc.lib_im.vm

import android.app.Activity
import oms.mmc.centerservice.ARouteServices
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean

internal class TeacherChatVmOnGridMenuClick2(
    private val activity: Activity
) : (RecordDetailBean) -> Unit {
    override fun invoke(recordDetail: RecordDetailBean) {
        ARouteServices.aRouteServiceForPluginsMain?.goToZWChart(activity, recordDetail)
    }
}
