/*
 * Function object that shows the given message string as a toast.
 */
package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

private object ShowToastCallback : (String) -> Unit {
    override fun invoke(msg: String) {
        showToastExt(msg)
    }
}
