/*
 * Error callback that shows the possibly null failure message as a toast.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

/**
 * 请求失败用吐司给出提示
 */
private object AskToastErrorCallback : (String?) -> Unit {

    override fun invoke(it: String?) {
        showToastExt(it)
    }

}
