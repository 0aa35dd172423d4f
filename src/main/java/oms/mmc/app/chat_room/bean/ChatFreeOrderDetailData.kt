package oms.mmc.app.chat_room.bean

/**
 * A free ask order: the question, follow-up asks and evaluations.
 */
data class ChatFreeOrderDetailData(
    val ask: ChatFreeOrderDetailAsk? = null,
    val ask_press_num: String = "",
    val ask_press: List<ChatFreeOrderDetailPress>? = null,
    val ask_evaluate: List<ChatFreeOrderDetailEvaluate>? = null,
    val after_sale: ChatFreeOrderDetailAfterSale? = null
)
