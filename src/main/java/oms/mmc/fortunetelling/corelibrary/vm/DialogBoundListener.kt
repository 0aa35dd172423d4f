/*
 * Reports show and click events for a dialog tied to one BCConfig. On a click, it also opens the
 * clicked data from the view model's activity.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import app.callback6.BCEventAdapter
import app.dialogconfig.BCConfig
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.repository.dto.model.BCData

class DialogBoundListener(
    private val config: BCConfig,
    private val vm: SuperMainVM
) : BCEventAdapter() {
    override fun onClick(data: BCData) {
        // Tracking is sent before the target is opened, and both use the config's timing.
        EventTracker.sendStartDialogClick(config.timing, data)
        SuperIntentManage.openBCData(vm.activity, data)
    }

    override fun onShow(data: BCData) {
        EventTracker.sendStartDialogView(config.timing, data)
    }
}
