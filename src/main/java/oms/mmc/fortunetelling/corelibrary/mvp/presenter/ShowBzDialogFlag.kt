/*
 * When invoked as a no-argument function, sets the preference flag
 * sp_lj_main_is_new_install_show_bz_dialog to true for the given activity.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.app.Activity
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils

class ShowBzDialogFlag(
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        PreferenceUtils.put(activity, "sp_lj_main_is_new_install_show_bz_dialog", true)
    }
}
