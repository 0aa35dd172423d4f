/*
 * Top-level response wrapper whose nullable data holds the category and hot lists.
 */
package oms.mmc.liba_power.dream.bean

import java.io.Serializable

data class DreamBean(
    val data: DreamData? = null
) : Serializable
