/*
 * Serializable aggregate of the bottom, fuxing and right lists, the left and daYun parts, and the
 * position, theme and top strings.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLLiuNianXiangPi(
    val bottom: List<ZwPPALLBottom>? = null,
    val daYun: ZwPPALLDaYun? = null,
    val fuxing: List<ZwPPALLFuxing>? = null,
    val jiankang: Any? = null,
    val left: ZwPPALLLeft? = null,
    val position: String? = null,
    val right: List<ZwPPALLRight>? = null,
    val theme: String? = null,
    val top: String? = null
) : Serializable
