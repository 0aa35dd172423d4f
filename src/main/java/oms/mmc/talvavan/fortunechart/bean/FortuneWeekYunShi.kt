/*
 * Holds one titled block of content text; both fields are non-null.
 */
package oms.mmc.talvavan.fortunechart.bean

import java.io.Serializable

data class FortuneWeekYunShi(
	val content: String,
	val title: String
) : Serializable
