package oms.mmc.liba_power.dream.bean

import java.io.Serializable

/**
 * Search response wrapping a nullable list of DreamHot entries.
 */
data class DreamSearchBean(
        val data: List<DreamHot>? = null
):Serializable
