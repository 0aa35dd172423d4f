/*
 * Logs a message, then opens the fill-info screen through openFillUserInfoActivity; launcher must
 * already be set, or !! throws.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.app.Activity
import oms.mmc.centerservice.util.LoggerUtils

internal suspend fun NewLoginVM.openFillUserInfoForToken(activity: Activity): Boolean {
    LoggerUtils.printlnI { "正在跳转用户完善资料页面..." }
    return openFillUserInfoActivity(activity, launcher!!)
}
