/*
 * Serializable value with seven nullable strings and one nullable string list; every field is null
 * unless set at construction.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLShiNianDaYun(
    val biao_ti: String? = null,
    val da_yun_ge: List<String>? = null,
    val fen_xi: String? = null,
    val jie_shu_nian: String? = null,
    val kai_shi_nian: String? = null,
    val pin_jia: String? = null,
    val pin_jia_deng_ji: String? = null,
    val tgdz: String? = null
) : Serializable
