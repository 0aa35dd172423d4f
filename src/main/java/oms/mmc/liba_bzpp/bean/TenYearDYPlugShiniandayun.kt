package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * 十年大运 Shiniandayun
 */
data class TenYearDYPlugShiniandayun(
        val daYunPaiPan: TenYearDYPlugDaYunPaiPan? = null,
        val liuNianYunShi: TenYearDYPlugLiuNianYunShi? = null
) : Serializable
