/*
 * Mutable pair of nullable dec and title strings, both defaulting to null.
 */
package oms.mmc.liba_power.tarot.bean

data class TitleContent(
    var dec: String? = null,
    var title: String? = null
)
