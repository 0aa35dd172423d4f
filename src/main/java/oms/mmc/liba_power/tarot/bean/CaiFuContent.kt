/*
 * Mutable holder that pairs a nullable dec string with a nullable title, both defaulting to null.
 */
package oms.mmc.liba_power.tarot.bean

data class CaiFuContent(var dec: String? = null, var title: String? = null) {
}
