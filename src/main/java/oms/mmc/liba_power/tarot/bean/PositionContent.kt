/*
 * Holds nullable dec and title strings, and constructing it with no arguments leaves both null.
 */
package oms.mmc.liba_power.tarot.bean

data class PositionContent(var dec: String? = null, var title: String? = null) {
}
