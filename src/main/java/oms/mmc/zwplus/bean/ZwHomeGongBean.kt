/*
 * Holds one record as an immutable, Java-serializable value whose ten properties are all nullable
 * and default to null, so the no-argument constructor works.
 */
package oms.mmc.zwplus.bean

import java.io.Serializable

import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPartTop

/**
 * Generated equals, hashCode and copy() cover all ten constructor properties.
 */
data class ZwHomeGongBean(
    val gong_position: Int? = null,
    val gong_wei: String? = null,
    val menu_title: String? = null,
    val tag: String? = null,
    val menu_question: String? = null,
    val ming_pan_fen_xi: List<ZwHomeMingPanFenXi>? = null,
    val part_midle: ZwHomePartMidle? = null,
    val part_tops: List<ZwPPALLPartTop>? = null,
    val title: String? = null,
    val yun_cheng_title: String? = null,
) : Serializable
