/*
 * Carries an optional card and content plus optional lists of integer scores and title strings.
 */
package oms.mmc.liba_power.tarot.bean

data class TaLuoWeekBeanData(
    var card: Card? = null,
    var content: Content? = null,
    var score: List<Int>? = null,
    var title: List<String>? = null
)
