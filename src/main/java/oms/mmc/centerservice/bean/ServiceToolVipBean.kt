/*
 * Groups two nullable ServiceToolVipData entries, chaozhi and vip, into one Serializable value.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class ServiceToolVipBean(
    val chaozhi: ServiceToolVipData?,
    val vip: ServiceToolVipData?
): Serializable
