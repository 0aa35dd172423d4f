/*
 * Holds one nullable XzPPDetailXingPanShuJu, which defaults to null when omitted.
 */
package oms.mmc.liba_power.xzpp.bean

data class XzPPDetailData(
    val xingPanShuJu: XzPPDetailXingPanShuJu? = null
)
