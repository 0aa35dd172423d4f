/*
 * Holds one teacher credential entry: title, type and URL list, all optional.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskTeacherAuthentication(
    val title: String? = null,
    val type: String? = null,
    val url: List<String>? = null
) : Serializable
