/*
 * Pairs menu, sub_menu and desc strings with lists of VipCenterNewDetailBean and
 * VipCenterNewResource; every field defaults to null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class VipCenterNewData(
    val desc: String? = null,
    val list: List<VipCenterNewDetailBean>? = null,
    val menu: String? = null,
    val sub_menu: String? = null,
    val resource:List<VipCenterNewResource>? =null
) : Serializable
