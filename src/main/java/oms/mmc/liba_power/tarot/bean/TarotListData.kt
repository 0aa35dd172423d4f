/*
 * Serializable payload with a required title and a nullable list of TarotListDataDec entries.
 */
package oms.mmc.liba_power.tarot.bean

import java.io.Serializable

data class TarotListData(
    val dec: List<TarotListDataDec>?,
    val title: String
) : Serializable
