/*
 * Serializable bean with a title, a description and string lines.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class XzDiceStar(
    val content: List<String>? = null,
    val desc: String? = null,
    val title: String? = null
) : Serializable
