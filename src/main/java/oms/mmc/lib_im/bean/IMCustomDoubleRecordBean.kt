package oms.mmc.lib_im.bean

import java.io.Serializable

// 合盘双方的资料
data class IMCustomDoubleRecordBean(
    val maleName: String?,
    val maleBirthday: String?,
    val maleDefaultHour: Boolean?,
    val femaleName: String?,
    val femaleBirthday: String?,
    val femaleDefaultHour: Boolean?
) : Serializable
