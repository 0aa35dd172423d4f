/*
 * Immutable, Serializable record of five optional strings, each null by default.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class YearPlugBeanDecTextColor(
        val color: String? = null,
        val mark: String? = null,
        val tag: String? = null,
        val value: String? = null,
        val wuxing: String? = null
) : Serializable
