/*
 * Shows the failure message of a follow request as a toast.
 */
package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

object CareTeacherErrorCallback : (String?) -> Unit {
    override fun invoke(result: String?) {
        showToastExt(result)
    }
}
