/*
 * Describes one TeacherWechatAdvanced list entry; every field, including paid_at, is a nullable
 * string.
 */
package oms.mmc.mine.bean

data class TeacherWechatData(
    val id: String?=null,
    val order_id: String? = null,
    val package_name: String?= null,
    val paid_at: String?= null,
    val type_value: String?= null,
    val type: String?= null
):java.io.Serializable
