/*
 * Groups an info object, a list of resource entries and one wechat resource, all optional.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class VipCenterService(
    val info: VipCenterData? = null,
    val resource: List<VipCenterResource>? = null,
    val wechat: VipCenterResource? = null,
) : Serializable
