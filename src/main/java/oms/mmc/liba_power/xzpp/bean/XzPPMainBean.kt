/*
 * Pairs an optional numeric code and message with an XzPPMainData payload.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPMainBean(
    val code: Int? = null,
    val `data`: XzPPMainData? = null,
    val msg: String? = null
) : Serializable {

}
