/*
 * Serializable tip made up of a title, a value and an analysis text.
 */
package oms.mmc.talvavan.fortunechart.bean

import java.io.Serializable

data class FortuneTodayTip(
        val analysis: String,
        val title: String,
        val value: String
): Serializable
