/*
 * Pairs a nullable dec string with a nullable title, and data class equality compares both.
 */
package oms.mmc.liba_power.tarot.bean

data class ImageUrlContent(var dec: String? = null, var title: String? = null) {
}
