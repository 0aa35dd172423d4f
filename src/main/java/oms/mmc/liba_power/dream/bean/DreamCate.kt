/*
 * Category pair, and DreamTypeAdapter displays only value, with key carried alongside it.
 */
package oms.mmc.liba_power.dream.bean

import java.io.Serializable

data class DreamCate(
        val key: String? = null,
    val value: String? = null
) : Serializable
