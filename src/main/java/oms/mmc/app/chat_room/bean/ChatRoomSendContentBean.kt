package oms.mmc.app.chat_room.bean

/**
 * A frame sent to the chat room socket: type sendMsg or msgList.
 */
class ChatRoomSendContentBean {
    var type: String? = null
    var from_uid: String? = null
    var room_id: String? = null
    var data: SendDataBean? = null

    /** msg_type 1 text, 2 image; prev_id pages the history (0 = newest). */
    class SendDataBean {
        var msg_type: Int = 0
        var text: String? = null
        var img_url: String? = null
        var prev_id: Int = 0
    }
}
