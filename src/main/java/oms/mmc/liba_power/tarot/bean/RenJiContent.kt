/*
 * Holds a nullable dec and title pair and is one of the four sections that Content holds.
 */
package oms.mmc.liba_power.tarot.bean

data class RenJiContent(var dec: String? = null, var title: String? = null) {
}
