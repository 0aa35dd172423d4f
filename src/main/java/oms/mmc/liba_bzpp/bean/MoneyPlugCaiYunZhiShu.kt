package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 *   description：财运指数.
 */
data class MoneyPlugCaiYunZhiShu(
    /**财运描述数组*/
    val content: List<String>? = null,
    /**描述*/
    val desc: String? = null,
    /**财运指数对应等级*/
    val level: List<Any>? = null,
    /**级别ID集合*/
    val level_id: List<String>? = null,
    /**分数集合*/
    val scores: List<String>? = null,
    /**标题*/
    val title: String? = null
) : Serializable
