/*
 * Holds a title and a dec text, each nullable and null by default.
 */
package oms.mmc.liba_power.tarot.bean

data class ShiYeContent(
    var dec: String? = null,
    var title: String? = null
)
