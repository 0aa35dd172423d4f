/*
 * Holds three content strings in var fields, so unlike the other beans its values can be
 * reassigned after construction.
 */
package oms.mmc.talvavan.fortunechart.bean

import java.io.Serializable

data class NormalExtendBean (
	var content: String,
	var secondContent: String,
	var thirdContent: String
) : Serializable
