package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 *Describe: 有利 不利
 */
data class XzPPMoneyTraitContent(
    val dec: List<String>? = null,// 描述
    val guide: List<String>? = null,// 引导
    val title: String? = null,// 标题
) : Serializable
