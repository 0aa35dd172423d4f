/*
 * Serializable bean with a title, a description and a level string.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class XzDiceStarEnergy(
    val desc: String? = null,
    val level: String? = null,
    val title: String? = null
) : Serializable
