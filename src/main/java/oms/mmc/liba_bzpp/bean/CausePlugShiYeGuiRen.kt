package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Helpers and enemies in the career.
 */
data class CausePlugShiYeGuiRen(
    val guiRen: CausePlugGuiRen? = null,
    val xiaoRen: CausePlugGuiRen? = null,
    val title: String? = null
) : Serializable
