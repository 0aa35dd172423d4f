/*
 * Serializable record of five optional strings, each defaulting to null, so any of them may be
 * absent.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CharacterDecHasColor(
    val color: String? = null,
    val mark: String? = null,
    val tag: String? = null,
    val value: String? = null,
    val wuxing: String? = null
) : Serializable
