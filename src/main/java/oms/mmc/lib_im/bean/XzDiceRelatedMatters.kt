/*
 * Serializable bean with a title, a description and nested string rows.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class XzDiceRelatedMatters(
    val content: List<List<String>>? = null,
    val desc: String? = null,
    val title: String? = null
) : Serializable
