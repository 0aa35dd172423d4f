package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 发送自定义消息的bean
 */
data class IMCloudCustomData(
        @SerializedName("send_anchor")
        val sendAnchor: String? = null,
        /**
         * 回复的消息
         */
        @SerializedName("reply_message")
        val replyMessage: IMCloudCustomReplyMessage? = null
) : Serializable
