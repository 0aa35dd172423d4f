/*
 * Serializable holder whose read-only fields are nullable strings or string lists, each defaulting
 * to null, so readers must null-check every field.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLYunChengX(
    val cai_yun_fen_xi: List<String>? = null,
    val gan_qing_hun_yin_qing_kuang: List<String>? = null,
    val yue_fen: String? = null,
    val yue_fen_num: String? = null,
    val zhang_bei_shang_si_guan_xi: List<String>? = null,
    val zhong_ti_yun_cheng: List<String>? = null,
    val zi_nv_xia_shu_guan_xi: List<String>? = null
) : Serializable
