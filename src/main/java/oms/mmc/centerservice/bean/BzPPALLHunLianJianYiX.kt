/*
 * Serializable value with four optional fields: two lists, one nested object and a string.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLHunLianJianYiX(
    val ai_qing_fen_xi: List<String>?=null,
    val hun_pei_sheng_xiao_nian_fen: BzPPALLHunPeiShengXiaoNianFen?=null,
    val wu_xing_hun_pei: List<BzPPALLWuXingHunPei>?=null,
    val xi_yong_shen: String?=null
) : Serializable
