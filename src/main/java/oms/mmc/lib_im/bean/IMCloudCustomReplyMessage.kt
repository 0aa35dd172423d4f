/*
 * Describes the quoted message held in IMCloudCustomData's reply_message field, with one Gson
 * @SerializedName key per property so the JSON uses snake_case names. Every property is nullable,
 * so a missing key leaves its value null. The time is a Long and the voice duration an Int. Only
 * the voice and video URLs are var and can change after construction.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson can
 * use when building this class.
 */
data class IMCloudCustomReplyMessage(
        /**
         * 消息ID
         */
        @SerializedName("message_id")
        val messageId: String? = null,
        /**
         * 消息类型
         */
        @SerializedName("message_type")
        val messageType: String? = null,
        /**
         * 消息发送人
         */
        @SerializedName("message_send_name")
        val messageSendName: String? = null,
        /**
         * 消息时间
         */
        @SerializedName("message_time")
        val messageTime: Long? = null,
        /**
         * 文本数据
         */
        @SerializedName("message_text_data")
        val messageTextData: String? = null,
        /**
         * 图片路径
         */
        @SerializedName("message_photo_url")
        val messagePhotoUrl: String? = null,
        /**
         * 语音路径
         */
        @SerializedName("message_voice_url")
        var messageVoiceUrl: String? = null,
        /**
         * 语音时长
         */
        @SerializedName("message_voice_duration")
        val messageVoiceDuration: Int? = null,
        /**
         * 小视频地址
         */
        @SerializedName("message_video_url")
        var messageVideoUrl: String? = null
) : Serializable
