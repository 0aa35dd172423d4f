/*
 * Serializable record of one connect, holding its id, room id and connect and next-connect log
 * strings.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class Consult(
    val id: String? = null,
    val room_id: String? = null,//房间号id
    val next_connect_time: String? = null,//自然周日期
    val connect_log: String? = null,
    val next_connect_log: String? = null,//用户预订日志
):Serializable
