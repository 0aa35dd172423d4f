package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * 十年大运 LiuNianYunShi
 */
data class TenYearDYPlugLiuNianYunShi(
        val dec: List<TenYearDYPlugDec?>? = null,
        val title: String? = null
) : Serializable
