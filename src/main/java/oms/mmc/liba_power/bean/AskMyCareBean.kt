/*
 * Wraps a nullable list of AskMyCareItem entries that is null when absent.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskMyCareBean(
    val list: List<AskMyCareItem>? = null
) : Serializable
