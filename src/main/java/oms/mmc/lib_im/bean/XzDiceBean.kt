/*
 * Bundles question and result strings with five nested section objects, each field nullable with a
 * null default.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class XzDiceBean(
    val constellation: XzDiceConstellation? = null,
    val gong: XzDiceGong? = null,
    val question: String? = null,
    val relatedMatters: XzDiceRelatedMatters? = null,
    val result: String? = null,
    val star: XzDiceStar? = null,
    val starEnergy: XzDiceStarEnergy? = null
) : Serializable
