package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 *Describe: 偏财运相关
 */
data class XzPPMoneyPianCaiYun(
    val beneficialContent: XzPPMoneyTraitContent? = null,// 有利特质
    val guide: List<String>? = null,// 引导列表
    val harmfulContent: XzPPMoneyTraitContent? = null,// 不利特质
    val potencyContent: XzPPMoneyTraitContent? = null,// 潜能
    val riskContent: XzPPMoneyTraitContent? = null,// 风险
    val title: String? = null,// 偏财运标题
) : Serializable
