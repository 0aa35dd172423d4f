/*
 * Holds the asker's details and the question, price and chosen teacher, and is Serializable as one
 * object.
 */
package oms.mmc.app.chat_room.bean

import java.io.Serializable

/**
 * Every field has a default. askTeacherId alone is nullable and starts as null, and userGender
 * starts at -1.
 */
data class ChatFreeAskResultBean(
    var userName: String = "",
    var userGender: Int = -1,
    var userBirthdayTimestamp: Long = 0,
    var isKnowUserBirthdayHour: Boolean = true,
    var userProvince: String = "",
    var userCity: String = "",
    var questionType: String = "",
    var askQuestionTypeId: String = "",
    var askContent: String = "",
    var askTeacherId: String? = null,
    var askPrice: String = ""
) : Serializable
