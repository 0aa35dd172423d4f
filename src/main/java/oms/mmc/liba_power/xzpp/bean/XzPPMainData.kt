/*
 * Groups the other bean types into one Serializable value. Each nested type is Serializable too,
 * which Java serialization needs for nested fields.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPMainData(
    val desc: String? = null,
    val hePan: XzPPMainHePan? = null,
    val list: List<XzPPMainDetail>? = null,
    val liuYueYunShi: XzPPMainXingPanJieDu? = null,
    val self: XzPPMainSelf? = null,
    val title: String? = null,
    val xingPanJieDu: XzPPMainXingPanJieDu? = null,
    val xingZuoPaiPan: XzPPMainXingPanJieDu? = null,
):Serializable
