/*
 * Serializable value holder for one entry; every field has a default, so any may be omitted.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class NormalPowerBean(
    val icon: Int = 0,
    val title: String? = null,
    val action: String? = null,
    val id: Int = 0,
    val content: String? = null,
    val iconUrl: String? = null
) : Serializable
