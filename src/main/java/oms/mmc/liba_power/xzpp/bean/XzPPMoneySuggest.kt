package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 *Describe: 建议
 */
data class XzPPMoneySuggest(
    val dec: List<String>? = null,// 建议解释列表
    val moneyContent: XzPPMoneyExplainContent? = null,// 正财运
    val moneyImgUrl: String? = null,// 正财运图片地址
    val soulContent: XzPPMoneyExplainContent? = null,// 偏财运
    val soulImgUrl: String? = null,// 偏财运图片地址
    val title: String? = null,// 标题
) : Serializable
