/*
 * Wraps one nullable data value; this class does not implement Serializable.
 */
package oms.mmc.liba_power.xzpp.bean

data class XzPPDetailBean(
    val data: XzPPDetailData? = null
)
