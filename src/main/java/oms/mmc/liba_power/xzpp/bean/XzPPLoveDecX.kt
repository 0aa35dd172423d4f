/*
 * A serializable record of one star, with its constellation, palace and angle, all nullable.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPLoveDecX(
    val angle: String? = null,
    // 星座
    val constellation: String? = null,
    val constellationId: Int? = null,
    val palace: String? = null,
    val palaceId: Int? = null,
    val star: String? = null,
    val starId: Int? = null
) : Serializable
