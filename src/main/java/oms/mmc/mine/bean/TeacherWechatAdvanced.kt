/*
 * Groups a title, description and list of TeacherWechatData entries, all nullable with null
 * defaults.
 */
package oms.mmc.mine.bean

data class TeacherWechatAdvanced(
    val desc: String?=null,
    val list: List<TeacherWechatData>?=null,
    val title: String?=null
) : java.io.Serializable
