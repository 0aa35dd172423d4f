/*
 * Groups four optional nested objects, each null by default; serializing it also writes whichever
 * of them are set.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLXingGeFenXi(
    val bie_ren_yin_xiang: BzPPALLBieRenYinXiang? = null,
    val wo_de_you_shi: BzPPALLWoDeYouShi? = null,
    val xing_ge_fen_xi: BzPPALLXingGeFenXiX? = null,
    val zhen_shi_de_nin: BzPPALLZhenShiDeNin? = null
) : Serializable
