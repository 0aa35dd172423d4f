package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPFortunePrimary(
    val title: String? = null,
    val keyDay: List<XzPPFortuneDec>? = null
) : Serializable
