package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * 自定义的记录表二消息
 */
data class IMMessageRecordTwoBean(
    val female_birthday: String?,
    val female_calendar_type: String?,
    val female_default_hour: String?,
    val female_name: String?,
    val female_timezone: String?,
    val male_birthday: String?,
    val male_calendar_type: String?,
    val male_default_hour: String?,
    val male_name: String?,
    val male_timezone: String?,
    val record_id: String?
):Serializable{

}
