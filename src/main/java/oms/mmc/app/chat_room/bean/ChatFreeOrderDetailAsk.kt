/*
 * Holds one question record from a free chat order's detail: the question and answer text, timing,
 * payment and status values, and nested image, message, teacher and user parts.
 */
package oms.mmc.app.chat_room.bean

/**
 * The properties answer, image_info, mess_info, teacher and user accept null. is_overdue is the
 * only Boolean, while flags such as is_read and is_public stay strings.
 */
data class ChatFreeOrderDetailAsk(
    val answer: String?,
    val answer_timestamp: String,
    val ask_overdue_time: String,
    val is_overdue: Boolean,
    val answer_uid: String,
    val ask: String,
    val ask_money: String,
    val ask_time: String,
    val media_time: String,
    val ask_timestamp: String,
    val is_evaluate: String,
    val ask_type: String,
    val ask_uid: String,
    val id: String,
    val image_info: List<ChatFreeOrderDetailImageInfo>?,
    val is_cause: String,
    val is_public: String,
    val is_read: String,
    val mess_info: ChatFreeOrderDetailMessInfo?,
    val order_id: String,
    val over_time: String,
    val pay_time: String,
    val status: String,
    val teacher: ChatFreeOrderDetailTeacher?,
    val user: ChatFreeOrderDetailUser?
)
