package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 *Describe: 描述星盘相关
 */
data class XzPPMoneyXingPan(
    val constellationName: List<String>? = null,// 星座名称
    val dec: String? = null,// 描述
    val planetName: List<String>? = null,// 星体名称
    val title: String? = null,// 标题
) : Serializable
