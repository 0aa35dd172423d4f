/*
 * Groups lists of VipCenterData by category, plus one VipCenterService, in a single Serializable
 * container.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * Every property defaults to null, so an instance built with no arguments is valid, and each list
 * needs a null check before use.
 */
data class VipCenterBean(
    val bazi: List<VipCenterData>? = null,
    val chongzhi: List<VipCenterData>? = null,
    val daoju: List<VipCenterData>? = null,
    val service: VipCenterService? = null,
    val shibie: List<VipCenterData>? = null,
    val taluo: List<VipCenterData>? = null,
    val welfare: List<VipCenterData>? = null,
    val yaoqian: List<VipCenterData>? = null,
    val zhekou: List<VipCenterData>? = null,
    val elrevan: List<VipCenterData>? = null
) : Serializable
