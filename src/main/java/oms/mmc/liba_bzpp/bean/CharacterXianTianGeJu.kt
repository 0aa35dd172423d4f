/*
 * Immutable serializable holder whose fields all default to null, so any of them may be missing.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CharacterXianTianGeJu(
    val baZiAnalysis: CharacterDecStr? = null,
    val geJuAnalysis: CharacterDecStr? = null,
    val shiShenShangGuanTag: Any? = null,
    val title: String? = null,
    val xianTianXingGe: CharacterXianTianXingGe? = null
) : Serializable
