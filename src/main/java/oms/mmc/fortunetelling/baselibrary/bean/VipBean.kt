/*
 * Serializable holder of nullable code and msg strings and a nullable VipDetailData list.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class VipBean(
    val code: String? = null,
    val data: List<VipDetailData>? = null,
    val msg: String? = null
) : Serializable
