/*
 * Serializable value with three nullable strings and two nullable lists, one of which holds nested
 * BzPPALLSanCaiGuiRen items.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLShiYeFaZhan(
    val fa_zhan_zhi_ye: List<String>? = null,
    val jin_qi_shi_ye_yun: String? = null,
    val san_cai_gui_ren: List<BzPPALLSanCaiGuiRen>? = null,
    val shi_ye_cheng_jiu: String? = null,
    val zhi_ye_fang_xiang: String? = null
) : Serializable
