package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * 贵人
 */
data class CausePlugGuiRen(
        val dec: List<String>? = null,
        val img: List<CausePlugDecStr>? = null,
        val title: String? = null
) : Serializable
