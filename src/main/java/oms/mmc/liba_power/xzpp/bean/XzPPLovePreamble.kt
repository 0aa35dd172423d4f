/*
 * Carries four optional strings, each null unless passed to the constructor.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPLovePreamble(
    val desc: String? = null,
    val god: String? = null,
    val godImg: String? = null,
    val title: String? = null,
) : Serializable
