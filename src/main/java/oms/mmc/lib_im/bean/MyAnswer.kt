/*
 * Holds one question-and-answer record whose fields are nullable strings defaulting to null, plus
 * two mutable countdown integers. Implementing Serializable lets it pass through Java
 * serialization, and two helpers turn string flags into booleans.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument instance can be built. The generated equals,
 * hashCode and copy cover only these parameters.
 */
data class MyAnswer(
    val id: String? = null,
    val device_id: String? = null,
    val user_center_id: String? = null,
    val record_type: String? = null,//0=未结束 1=已结束
    val record_info: RecordInfo? = null,
    val order_sn: String? = null,
    val question_id: String? = null,
    val question: String? = null,
    val question_desc: String? = null,
    val status: String? = null,
    val total_num: String? = null,
    val used_num: String? = null,//已用次数
    val quick_type: String? = null,//0-无效 1-高 2-中 3-低
    val paid_at: String? = null,//支付时间
    val created_at: String? = null,//创建时间
    val updated_at: String? = null,//结束时间
    val is_hidden: String? = null,
    val amount: String? = null,//排处需支付的试用币
    val amount_rule: String? = null,//排队规则，试用币不足时使用
    val avatar: String? = null,
    val nickname: String? = null,
    val time_desc: String? = null,//排队中排在第几位
    var answers_time: Int =0,//排队中规定排队的时间
    var surplus_time: Int =0,//排队中剩余时间
    val grab_type: String? = null,//是否正在笼服
    val is_deleted: String? = null,
    val content: String? = null,
    val video_url: String? = null,
    val video_length: String? = null,
    val cate: String? = null,
    val cate_name: String? = null,
) : Serializable {
    /**
     * It is declared in the body, so it is left out of equals, hashCode, toString and copy, and a
     * copy starts again at 0.
     */
    var startTimer: Long = 0
    /**
     * This is true only when grab_type is exactly "1"; null or any other value gives false.
     */
    fun isAnswering() = grab_type == "1"
    /**
     * The same exact "1" match applies to is_deleted.
     */
    fun isRefund() = is_deleted == "1"
}
