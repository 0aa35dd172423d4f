/*
 * Holds one master user's profile as plain immutable values, with amounts, scores and levels kept
 * as text rather than numbers.
 */
package oms.mmc.app.chat_room.bean

/**
 * Only monthly and tags are non-null, so building one requires both; the generated equals,
 * hashCode and copy cover all nineteen fields.
 */
data class MasterUser(
    val academic_sector: List<String>?,
    val answers: String?,
    val ask_money: String?,
    val avatar: String?,
    val background_avatar: String?,
    val introduce: String?,
    val job_title: String?,
    val level: String?,
    val level_image: String?,
    val monthly: Boolean,
    val nickname: String?,
    val online: String?,
    val personality_sign: String?,
    val score: String?,
    val sex: String?,
    val tags: List<String>,
    val uid: String?,
    val user_type: String?,
    val year: String?
)
