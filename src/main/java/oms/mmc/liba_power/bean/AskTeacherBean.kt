/*
 * Collects a teacher's profile, credentials, counts, prices, tags and evaluations into one
 * serializable record in which every field is optional.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 * Each property defaults to null, so any subset may be given. Counts, times and prices are kept as
 * strings. Only is_follow, connectProductRecommend and evaluate_list are var, so they can be set
 * after construction.
 */
data class AskTeacherBean(
    val authentication: List<AskTeacherAuthentication>? = null,
    val avatar: String? = null,
    val background_image: List<String>? = null,
    val live_sharing: List<Any>? = null,
    val positive_case: List<Any>? = null,
    val consult_num: String? = null,
    val consult_time: String? = null,
    val evaluate_num: String? = null,
    val free_mike_time: String? = null,
    val graphic: AskTeacherGraphic? = null,
    val has_first_free: String? = null,
    val has_free_mike: String? = null,
    val id: String? = null,
    val introduction: String? = null,
    var is_follow: Boolean? = null,
    val label: List<String>? = null,
    val mike_price: String? = null,
    val nickname: String? = null,
    val practice_time: String? = null,
    val sort: List<AskTeacherSort>? = null,
    val statement: AskTeacherStatement? = null,
    val status: String? = null,
    val user_id: String? = null,
    var connectProductRecommend: ConnectProductRecommend? = null,
    var evaluate_list: List<AskTeacherEvaluateData>? = null
) : Serializable
