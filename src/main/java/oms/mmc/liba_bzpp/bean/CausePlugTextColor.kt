package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * One coloured cell of the career chart: its text, colour, mark and five-element name.
 */
data class CausePlugTextColor(
    val color: String? = null,
    val mark: String? = null,
    val tag: String? = null,
    val value: String? = null,
    val wuxing: String? = null
) : Serializable
