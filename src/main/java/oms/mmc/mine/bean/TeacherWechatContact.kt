/*
 * Holds a string code and a wechat value, both defaulting to null.
 */
package oms.mmc.mine.bean

data class TeacherWechatContact(
    val code: String?=null,
    val wechat: String? = null
):java.io.Serializable
