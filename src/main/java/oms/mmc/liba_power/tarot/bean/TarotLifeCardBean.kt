/*
 * Wraps a TarotLifeCardBeanData payload that stays null when none is supplied.
 */
package oms.mmc.liba_power.tarot.bean

data class TarotLifeCardBean(
    var data: TarotLifeCardBeanData? = null
)
