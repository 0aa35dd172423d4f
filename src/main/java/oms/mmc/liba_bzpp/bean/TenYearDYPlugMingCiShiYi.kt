package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * 十年大运 MingCiShiYi
 */
data class TenYearDYPlugMingCiShiYi(
        val dec: List<String?>? = null,
        val title: String? = null
) : Serializable
