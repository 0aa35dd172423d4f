/*
 * Wraps an optional list of consult order records, null when omitted.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskOrderConsultBean(
    val list: List<AskOrderConsultData>? = null
) : Serializable
