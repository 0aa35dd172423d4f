/*
 * Pairs a nullable action string with its content; neither field has a default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class ToolGuideUserVipActionData(
    val action: String?,
    val actioncontent: String?
) : Serializable
