/*
 * Pairs a BuddhaPropData with a held count that starts at zero.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

data class BuddhaPropNormalBean(
    var propData: BuddhaPropData,
    var hasCount: Int = 0
)
