/*
 * Serializable agreement entry; desc, extend list and menu default to null.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskAgreementData(
    val desc:String? = null,
    val extend:List<String>? = null,
    val menu:String? = null
): Serializable
