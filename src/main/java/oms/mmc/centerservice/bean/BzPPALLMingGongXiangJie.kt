/*
 * Serializable value with three nullable text fields, each null when omitted.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLMingGongXiangJie(
    val gong_heng_xing_yao: String? = null,
    val gong_wei_mi_mi: String? = null,
    val ming_gong_jie_xi: String? = null
) : Serializable
