/*
 * Wraps an optional list of call-package order records, null by default.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskOrderCallPackageBean(
        val list: List<AskOrderCallPackageData>? = null
) : Serializable
