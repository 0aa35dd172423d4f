package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * 十年大运 Dec
 */
data class TenYearDYPlugDec(
        val analysis: List<String>? = null,
        val beiZhu: String? = null,
        val jiXiang: String? = null,
        val nianFen: String? = null,
        val pingJia: String? = null,
        val poem: String? = null,
        val shiShen: String? = null,
        val title: String? = null,
        val xiongXiang: String? = null
) : Serializable
