/*
 * Wraps a required CharacterBean with a mutable type code and a lock flag fixed at construction.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CharacterItem(
    var bean: CharacterBean,
    var type: Int,
    val isLock: Boolean
) : Serializable
