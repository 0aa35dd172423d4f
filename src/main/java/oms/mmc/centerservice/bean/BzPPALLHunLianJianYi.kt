/*
 * Holds five optional nested sections together in one Serializable value object.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * Every property defaults to null, so readers must null-check each section.
 */
data class BzPPALLHunLianJianYi(
    val gan_qing_hun_yin: BzPPALLGanQingHunYin?=null,
    val hun_lian_jian_yi: BzPPALLHunLianJianYiX?=null,
    val jie_hun_shi_ji: BzPPALLJieHunShiJi?=null,
    val lian_ai_shi_ji: BzPPALLLianAiShiJi?=null,
    val lian_ai_tao_hua: BzPPALLLianAiTaoHua?=null
) : Serializable
