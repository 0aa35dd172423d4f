package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 * Description:
 * 提问记录详情数据模型
 */
data class AskAiQuestionDetailBean(
    val anchor_answer: List<AskAiQuestionDetailAnchorAnswer>? = null,
    val cate: String? = null,
    val cate_name: String? = null,
    val paid_at: String? = null,
    val paid_at_format: String? = null,
    val portrait: String? = null,
    val question: String? = null,
    val question_desc: String? = null,
    val record_type: String? = null,
    val record_name: String? = null,
    val record_male_name: String? = null,
    val record_female_name: String? = null,
    val record_birthday: String? = null,
    val record_male_birthday: String? = null,
    val record_female_birthday: String? = null,
    val record_gender: String? = null,
    val record_male_gender: String? = null,
    val record_female_gender: String? = null,
    val desc: String? = null,
    val is_open: String? = null,
    val is_show: String? = null,
):Serializable
