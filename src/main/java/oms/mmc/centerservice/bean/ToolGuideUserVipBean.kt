/*
 * Bundles a title, description, image and a nested action data object; every field is nullable.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class ToolGuideUserVipBean(
    val actiondata: ToolGuideUserVipActionData?,
    val desc: String?,
    val image: String?,
    val title: String?
) : Serializable
