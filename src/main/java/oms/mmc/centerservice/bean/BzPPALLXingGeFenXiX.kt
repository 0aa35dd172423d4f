/*
 * Holds one optional string list and two optional strings, all null by default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLXingGeFenXiX(
    val fen_xi: List<String>? = null,
    val ri_gan_wu_xing: String? = null,
    val sheng_xiao: String? = null
) : Serializable
