/*
 * Builds the JSON text of an outgoing chat room message and parses incoming JSON into a receive
 * bean, both through Gson. The two methods share no state.
 */
package app.audio

import com.google.gson.Gson
import oms.mmc.app.chat_room.bean.ChatRoomReceiveBean
import oms.mmc.app.chat_room.bean.ChatRoomSendContentBean

/**
 * 格式化消息体
 */
object ChatMessageFormatter {
    /**
     * type 发送类型
     */
    fun getFormatMessageContent(
        formId: String,
        roomId: String,
        sendType: String,
        msgType: Int,
        contentStr: String
    ): String {
        // The outer bean carries the routing fields (type, sender, room), and the nested data bean
        // carries the message type and text. The data bean is attached before serialising so that
        // it appears in the JSON.
        val bean = ChatRoomSendContentBean()
        val temp = ChatRoomSendContentBean.SendDataBean()
        val gson = Gson()
        bean.type = sendType
        bean.from_uid = formId
        bean.room_id = roomId
        temp.msg_type = msgType
        temp.text = contentStr
        bean.data = temp
        return gson.toJson(bean)
    }

    /**
     * 收到的消息处理 解析JSON
     */
    fun getReceiveData(msgStr: String?): ChatRoomReceiveBean? {
        // Stays null when parsing throws, so malformed JSON yields null instead of an exception.
        var receiveBean: ChatRoomReceiveBean? = null
        try {
            val gson = Gson()
            receiveBean = gson.fromJson(msgStr, ChatRoomReceiveBean::class.java)
        } catch (e: Exception) {
        }

        return receiveBean
    }
}
