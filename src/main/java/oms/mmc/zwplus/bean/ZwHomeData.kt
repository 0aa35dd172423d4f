/*
 * Serializable payload with title, description, a list of ZwHomeGongBean entries and four nested
 * chart objects; every field defaults to null.
 */
package oms.mmc.zwplus.bean

import java.io.Serializable

data class ZwHomeData(
    val desc: String? = null,
    val list: List<ZwHomeGongBean>? = null,
    val liuNianMingPan: ZwHomeLiuNianMingPan? = null,
    val liuYueMingPan: ZwHomeLiuYueMingPan? = null,
    val self: ZwHomeSelf? = null,
    val title: String? = null,
    val xianTianMingPan: ZwHomeXianTianMingPan? = null
) : Serializable
