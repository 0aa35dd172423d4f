/*
 * A Serializable wrapper whose only field is a nullable XzPPLoveData, defaulting to null.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPLoveBean(
    val data: XzPPLoveData? = null
) : Serializable
