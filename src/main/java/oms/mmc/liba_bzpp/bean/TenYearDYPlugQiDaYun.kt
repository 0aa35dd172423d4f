package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * 十年大运 QiDaYun
 */
data class TenYearDYPlugQiDaYun(
        val baZiDaYun: String? = null,
        val mingCiShiYi: TenYearDYPlugMingCiShiYi? = null,
        val title: String? = null
) : Serializable
