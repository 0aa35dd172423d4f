/*
 * Serializable record of eight nullable properties, each defaulting to null, so it can be built
 * from partial data.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class TenYearDYShiNianDaYun(
    val biao_ti: String? = null,
    val da_yun_ge: List<String>? = null,
    val fen_xi: String? = null,
    val jie_shu_nian: Int? = null,
    val kai_shi_nian: Int? = null,
    val pin_jia: String? = null,
    val pin_jia_deng_ji: Int? = null,
    val tgdz: String? = null
) : Serializable
