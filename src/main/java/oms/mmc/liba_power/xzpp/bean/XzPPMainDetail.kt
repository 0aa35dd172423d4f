/*
 * Holds six optional text fields for one entry of XzPPMainData.list, and all of them default to
 * null.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPMainDetail(
    val action: String? = null,
    val desc: String? = null,
    val icon: String? = null,
    val question: String? = null,
    val tag: String? = null,
    val title: String? = null
):Serializable
