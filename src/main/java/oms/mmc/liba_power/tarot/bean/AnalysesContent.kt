/*
 * Holds a nullable title and a nullable list of dec strings, both defaulting to null.
 */
package oms.mmc.liba_power.tarot.bean

data class AnalysesContent(var dec: List<String>? = null, var title: String? = null) {
}
