/*
 * Tracks a room's remaining paid and free time; every field is mutable and defaults to null or 0.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class TeacherTimeBalance(
    var room_id: String? = null,
    var create_user_id: String? = null,
    var has_time: Int = 0,//付费 没用完的剩余时间
    var free_time: Int = 0//免费的时间，用完下麦就没有了
) : Serializable
