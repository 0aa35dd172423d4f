/*
 * Holds one serializable, nullable-field entry of a chart position's data.
 */
package oms.mmc.zwplus.bean

import java.io.Serializable

data class ZwHomeXianTianMingPan(
    val diZhi: String? = null,
    val gongWeiJiXiongScale: Float? = null,
    val gongWeiJiXiong: String? = null,
    val name: String? = null
) : Serializable
