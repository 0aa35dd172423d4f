/*
 * Groups five section objects into one Serializable bean; each defaults to null, so missing
 * sections need no argument.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CharacterBean(
    val baZiMingGeShiShen: CharacterBaZiMingGeShiShen? = null,
    val colorBaZiPan: CharacterColorBaZiPan? = null,
    val mingPanJieDu: CharacterMingPanJieDu? = null,
    val xianTianGeJu: CharacterXianTianGeJu? = null,
    val xianTianMingPan: CharacterXianTianMingPan? = null
) : Serializable
