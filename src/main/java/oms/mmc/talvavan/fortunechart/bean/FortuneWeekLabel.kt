/*
 * Holds a date string and its value string, with an active flag.
 */
package oms.mmc.talvavan.fortunechart.bean

import java.io.Serializable

data class FortuneWeekLabel(
	val active: Boolean,
	val date: String,
	val value: String
) : Serializable
