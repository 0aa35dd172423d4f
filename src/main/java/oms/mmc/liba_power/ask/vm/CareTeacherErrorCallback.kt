/*
 * Failure callback for following a teacher: passes the nullable error message to a toast.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

/**
 * 关注老师访问失败用吐司给出提示
 */
private object CareTeacherErrorCallback : (String?) -> Unit {

    override fun invoke(it: String?) {
        showToastExt(it)
    }
}
