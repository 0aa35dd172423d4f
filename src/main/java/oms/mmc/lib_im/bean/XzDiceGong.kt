/*
 * Has the same title, description and content-list shape as XzDiceConstellation, each null by
 * default.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class XzDiceGong(
    val content: List<String>? = null,
    val desc: String? = null,
    val title: String? = null
) : Serializable
