/*
 * Has the same dec-and-title shape as the other section holders, with both fields defaulting to
 * null.
 */
package oms.mmc.liba_power.tarot.bean

data class GanQingContent(var dec: String? = null, var title: String? = null) {
}
