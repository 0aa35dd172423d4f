package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 *   description：财富日期.
 */
data class MoneyPlugCaiFuRiQi(
    val ageRange: String? = null,
    /** 财富级别 标签数组*/
    val level: List<String>? = null,
    /**财富级别ID集合*/
    val level_id: List<String>? = null,
    /**标题*/
    val title: String? = null
) : Serializable
