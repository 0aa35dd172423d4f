/*
 * Models one master list entry as an immutable data class; implementing Serializable lets whole
 * instances pass through Java object serialization, which also needs every EvaluateTag in
 * evaluate_tags to be serializable.
 */
package oms.mmc.app.chat_room.bean

import java.io.Serializable

data class MasterListItem(
    val activity: String,
    val answer_id: String,
    val answers: String,
    val ask_money: String,
    val avatar: String,
    val discount: String,
    val evaluate_tags : List<EvaluateTag>?,
    val evaluate_total: String,
    val introduce: String,
    val is_busy: Boolean,
    val is_coupon: Boolean,
    val is_free_chat: String,
    val is_popular: Boolean,
    val is_speed: Boolean,
    val is_year: Boolean,
    val job_title: String,
    val location: String,
    val monthly: Boolean,
    val nickname: String,
    val online: Boolean,
    val original_money: String,
    val score: String,
    val service: List<String>,
    val service_id: String,
    val service_score: String,
    val sort: String,
    val switch_setup: String,
    val tag_icon: String,
    val tags: List<String>,
    val year: String
): Serializable {

}
