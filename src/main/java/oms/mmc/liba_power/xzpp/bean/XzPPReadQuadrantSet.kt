package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * 本命象限
 */
data class XzPPReadQuadrantSet(
    val beast_quadrant: String? = null,   //本命象限
    val compose: XzPPReadComposeX? = null,
    val quadrant_desc: String? = null,    //象限描述
    val quadrant_title: String? = null    //象限名称
): Serializable
