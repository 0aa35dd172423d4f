/*
 * Serializable tag with an id and label_name, both nullable strings.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class UserAssessTagBean(
    val id: String?=null,
    val label_name: String?=null
): Serializable
