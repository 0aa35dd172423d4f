/*
 * Single-entry response wrapping one nullable DreamHot in data.
 */
package oms.mmc.liba_power.dream.bean

import java.io.Serializable

data class DreamResultBean (
        val data: DreamHot? = null
):Serializable
