/*
 * Carries three optional strings, each null when not supplied, as a Serializable value.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLWuXingHunPei(
    val fen_xi: String? = null,
    val nan_yong_shen: String? = null,
    val nv_yong_shen: String? = null
) : Serializable
