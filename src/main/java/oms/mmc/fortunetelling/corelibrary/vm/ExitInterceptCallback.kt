/*
 * Logs a click on the exit-intercept popup, tagging "确定" when confirmed and "关闭" otherwise.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import oms.mmc.centerservice.manage.EventTracker

internal object ExitInterceptCallback : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        EventTracker.clickExitAppInterceptPopups(if (confirmed) "确定" else "关闭")
    }
}
