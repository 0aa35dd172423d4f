/*
 * Pairs the advanced section with the contact section; either may be null, so check both.
 */
package oms.mmc.mine.bean

data class TeacherWechatBean(
    val advanced: TeacherWechatAdvanced ?= null,
    val contact: TeacherWechatContact?=null
):java.io.Serializable
