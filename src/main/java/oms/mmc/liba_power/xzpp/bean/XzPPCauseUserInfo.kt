/*
 * Serializable holder of four nullable strings, each defaulting to null without validation.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPCauseUserInfo(
    val birthday: String? = null,
    val gender: String? = null,
    val homePlace: String? = null,
    val name: String? = null
) : Serializable
