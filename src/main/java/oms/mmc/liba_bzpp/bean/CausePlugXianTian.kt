package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * The innate part of the reading: text, the five elements and their guide.
 */
data class CausePlugXianTian(
    val dec: List<String>? = null,
    val title: String? = null,
    val wuXing: List<CausePlugWuXing>? = null,
    val wuXingGuide: String? = null
) : Serializable
