/*
 * Service guide: a description, a nullable list of options and a has_connect_time string.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskServiceGuideBean(
    val desc: String? = null,
    val list: List<AskServiceGuideData>? = null,
    val has_connect_time: String? = null,

) : Serializable
