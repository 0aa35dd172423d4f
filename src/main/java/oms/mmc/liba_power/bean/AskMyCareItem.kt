/*
 * Entry type of the list held by AskMyCareBean.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 * isCare is the only var and defaults to true, so changing it also changes this data class's
 * equals and hashCode.
 */
data class AskMyCareItem(
    val avatar: String? = null, //头像
    val evaluate_num: String? = null,//评价笔数
    val id: String? = null,
    val introduction: String? = null, //详情介绍
    val label: List<String>? = null, //标签
    val mike_price: String? = null, //麦钱价格
    val nickname: String? = null, //名字
    val user_id: String? = null,
    var isCare: Boolean? = true, //是否关注
) : Serializable
