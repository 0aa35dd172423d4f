/*
 * Serializable title paired with a nullable list of dec strings.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class YearPlugBeanDecList(
    val dec: List<String>? = null,
    val title: String? = null
) : Serializable
