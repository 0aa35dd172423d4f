/*
 * Holds a tip's required value along with an optional title and analysis.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class FortuneTodayTip(
    val analysis: String?,
    val title: String?,
    val value: String,
):Serializable
