package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * Reply of the month-fortune request (/algorithm/v1/xz/yueyun): the month's reading sits in
 * data.data.
 */
data class XzPPFortuneBean(
    val data: XzPPFortuneData? = null
) : Serializable
