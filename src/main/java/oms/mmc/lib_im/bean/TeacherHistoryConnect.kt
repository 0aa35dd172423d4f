package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * user_id  用户id
 * room_id  房间号
 * created_at   交友时间
 * amount   金额
 * nickname 昵称
 * duration 交流时长
 * status 结束状态
 * send_sms 短信弹窗
 * pay_duration 付费时长
 * free_duration 免费时长
 */
data class TeacherHistoryConnect(
    val id: String? = null,
    val user_id: String? = null,
    val room_id: String? = null,
    val created_at: String? = null,
    val duration: String? = null,
    val nickname: String? = null,
    val amount: String? = null,
    val avatar: String? = null,
    val status: String? = null,
    var send_sms :String? = null,
    var pay_duration : String? = null,
    var free_duration : String? = null
) : Serializable {
    /**
     * Compares against the exact lowercase "success"; a null or differently cased status reads as
     * not successful.
     */
    fun isSuccess(): Boolean {
        return status == "success"
    }
    /**
     * Only the exact "yes" counts as posted; null or any other text returns false.
     */
    fun smsPosted():Boolean{
        return send_sms == "yes"
    }
}
