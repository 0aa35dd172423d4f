package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPFortuneData(
    val data: XzPPFortuneResult? = null,
    val msg: String? = null
) : Serializable
