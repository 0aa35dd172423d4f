/*
 * Pairs an image string with its nested ServiceToolVipActionData, and either of them may be null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class ServiceToolVipData(
    val image: String?,
    val actiondata: ServiceToolVipActionData?
): Serializable
