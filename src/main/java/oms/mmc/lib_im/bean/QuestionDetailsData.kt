/*
 * Holds one question record for the chat library, with every server value kept as a nullable
 * string and the whole object Serializable, including the nested helper type. grabSuccess updates
 * three mutable fields from a GrabResult, and the status checks below then read grab_type and
 * is_deleted.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class QuestionDetailsData(
    val id: String? = null,
    val device_id: String? = null,
    val user_center_id: String? = null,
    val record_type: String? = null,
    val record_info: RecordInfo? = null,
    val order_sn: String? = null,
    val question_id: String? = null,
    val cate: String? = null,
    /**
     * 问题内容
     */
    val question: String? = null,
    val question_desc: String? = null,
    val status: String? = null,
    val total_num: String? = null,
    val used_num: String? = null,
    var quick_type: String? = null,
    val paid_at: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val is_hidden: String? = null,
    val amount: String? = null,
    val amount_rule: String? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val answers_time: String? = null,
    val answers_desc: String? = null,
    var surplus_time: Int = 0,
    val video_time: Int = 0,
    /**
     * 是否已答 1：回答中 2: 已答
     */
    var grab_type: String? = null,
    /**
     * 是否退款 1=退款
     */
    val is_deleted: String? = null,
    val cate_name: String? = null,
    val time_desc: String? = null,
    val alg_helper: AIHelper? = null,
    val extend: List<Answer>? = null,
    val answer_tips: List<String>? = null
) : Serializable {
    data class AIHelper(
        val avatar: String? = null,
        val nickname: String? = null,
        val introduction: String? = null,
        val content: List<String>? = null
    ) : Serializable

    /**
     * Copies quick_type and surplus_time as given, and a null grab_type falls back to "1", so
     * isAnswering() becomes true afterwards.
     */
    fun grabSuccess(result: GrabResult) {
        quick_type = result.quick_type
        surplus_time = result.surplus_time
        grab_type = result.grab_type ?: "1"
    }

    /**
     * Joins answer_tips with newlines and no trailing one, so ["a","b"] gives "a\nb"; a null list
     * gives null and an empty list gives "".
     */
    val answerTips: String?
        get() {
            return answer_tips?.let { list ->
                val sb = StringBuilder("")
                list.forEach {
                    // Checking the builder rather than the index means leading empty tips add no
                    // separator, so ["","b"] gives "b".
                    if (sb.isNotEmpty()) sb.append("\n")
                    sb.append(it)
                }
                sb.toString()
            }
        }

    /**
     * A null grab_type makes this check and the two below it all false.
     */
    fun isAnswerNone(): Boolean {
        return "0" == grab_type
    }

    fun isAnswering(): Boolean {
        return "1" == grab_type
    }

    fun isAnswered(): Boolean {
        return "2" == grab_type
    }

    fun isRefund(): Boolean {
        return "1" == is_deleted
    }
}
