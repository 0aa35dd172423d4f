/*
 * Serializable date label that carries a value and an active flag.
 */
package oms.mmc.talvavan.fortunechart.bean

import java.io.Serializable

data class FortuneTodayLabel(
        val active: Boolean,
        val date: String,
        val value: String
): Serializable
