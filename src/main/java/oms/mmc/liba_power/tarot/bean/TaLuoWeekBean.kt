/*
 * Wraps a TaLuoWeekBeanData payload with a numeric code and msg, all nullable.
 */
package oms.mmc.liba_power.tarot.bean

data class TaLuoWeekBean(
    var code: Int? = null,
    var data: TaLuoWeekBeanData? = null,
    var msg: String? = null
)
