/*
 * Payload pairing DreamCate categories with DreamHot entries, and either list may be null.
 */
package oms.mmc.liba_power.dream.bean

import java.io.Serializable

data class DreamData(
        val cate: List<DreamCate>? = null,
        val hot: List<DreamHot>? = null
):Serializable
