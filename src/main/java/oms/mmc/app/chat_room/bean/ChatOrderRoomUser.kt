/*
 * Holds one user's profile fields as an immutable value, with no logic of its own.
 */
package oms.mmc.app.chat_room.bean

/**
 * As a data class, equals, hashCode and copy cover all nineteen properties, and each one is
 * required and non-null, so every constructor call must supply all of them.
 */
data class ChatOrderRoomUser(
        val academic_sector: List<String>,
        val answers: String,
        val ask_money: Double,
        val avatar: String,
        val background_avatar: String,
        val introduce: String,
        val job_title: String,
        val level: Int,
        val level_image: String,
        val monthly: Boolean,
        val nickname: String,
        val online: String,
        val personality_sign: String,
        val score: String,
        val sex: String,
        val tags: List<String>,
        val uid: String,
        val user_type: String,
        val year: String
)
