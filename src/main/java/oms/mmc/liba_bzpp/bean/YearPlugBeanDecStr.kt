/*
 * Serializable title paired with a single dec string; both default to null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class YearPlugBeanDecStr(
    val dec: String? = null,
    val title: String? = null
) : Serializable
