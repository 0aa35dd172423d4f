/*
 * Wraps an integer code, a message and a nullable list of VipCenterNewData.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class VipCenterNewBean(
    val code: Int? = null,
    val data: List<VipCenterNewData>? = null,
    val msg: String? = null
) : Serializable
