/*
 * Holds one recommended teacher entry for the chat room as an immutable data class; being
 * Serializable lets it travel whole through Java serialization, which also needs
 * ChatRecommendTeacherEvaluateTag to be serializable whenever evaluate_tags holds items.
 */
package oms.mmc.app.chat_room.bean

import java.io.Serializable

/**
 * Only the three list fields may be null; prices, scores and counts are Strings that callers must
 * parse, and is_free_chat is a String unlike the other Boolean flags.
 */
data class ChatRecommendTeacherChild(
        val activity: String,
        val answer_id: String,
        val answers: String,
        val ask_money: String,
        val avatar: String,
        val discount: String,
        val evaluate_tags: List<ChatRecommendTeacherEvaluateTag>?,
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
        val service: List<String>?,
        val service_id: String,
        val service_score: String,
        val sort: String,
        val switch_setup: String,
        val tag_icon: String,
        val tags: List<String>?,
        val year: String
) : Serializable
