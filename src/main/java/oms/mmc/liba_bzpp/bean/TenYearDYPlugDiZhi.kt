package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * 十年大运 DiZhi
 */
data class TenYearDYPlugDiZhi(
        val color: String? = null,
        val mark: String? = null,
        val tag: String? = null,
        val value: String? = null,
        val count: String? = null,
        val img: String? = null,
        val percent: String? = null,
        val wuxing: String? = null
) : Serializable
