package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * 自定义的记录表一消息
 */
data class IMMessageRecordOneBean(
    val birthday: String?,
    val calendar_type: String?,
    val default_hour: String?,
    val gender: String?,
    val name: String?,
    val record_id: String?,
    val timezone: String?
):Serializable{

}
