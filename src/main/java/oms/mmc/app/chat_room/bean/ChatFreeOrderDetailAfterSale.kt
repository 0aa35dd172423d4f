/*
 * Holds a read-only id and the complaint, over and refund flags. All four must be supplied.
 */
package oms.mmc.app.chat_room.bean

data class ChatFreeOrderDetailAfterSale(
    val complaint: Boolean,
    val id: String,
    val over: Boolean,
    val refund: Boolean
)
