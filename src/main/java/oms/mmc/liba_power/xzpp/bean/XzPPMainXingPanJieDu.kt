/*
 * A nullable desc-and-name pair, reused by three separate XzPPMainData properties.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPMainXingPanJieDu(
    val desc: String? = null,
    val name: String? = null
):Serializable
