/*
 * Serializable agreement payload: a nullable title plus a nullable list of AskAgreementData
 * entries.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskAgreementDetail(
    val list:List<AskAgreementData>? = null,
    val title:String? = null
): Serializable
