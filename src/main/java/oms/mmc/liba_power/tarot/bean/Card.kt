/*
 * Mutable card record whose six fields, including the numeric id, all default to null.
 */
package oms.mmc.liba_power.tarot.bean

data class Card(var explanation: String? = null, var id: Int? = null, var imageUrl: String? = null, var name: String? = null, var position: String? = null, var symbol: String? = null) {
}
