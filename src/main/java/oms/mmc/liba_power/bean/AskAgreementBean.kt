/*
 * Serializable holder for one nullable content string, defaulting to null.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskAgreementBean(
    val content:String? = null
): Serializable
