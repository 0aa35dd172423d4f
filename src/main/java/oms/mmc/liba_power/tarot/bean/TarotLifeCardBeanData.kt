/*
 * Holds a nullable list of ShengRi entries that is null, not empty, by default.
 */
package oms.mmc.liba_power.tarot.bean

data class TarotLifeCardBeanData(
    var shengRiList: List<ShengRi>? = null
)
