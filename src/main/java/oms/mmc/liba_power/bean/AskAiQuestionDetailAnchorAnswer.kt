/*
 * Serializable teacher reply for an AI question detail, where every field is a nullable string or
 * string list. getFreeSecond turns the first-free flag and free time into a Long.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 * AI 解答问题详情中老师回复内容
 */
data class AskAiQuestionDetailAnchorAnswer(
    /**
     *  老师uid
     */
    val anchor_user_id: String? = null,
    /**
     *  老师名字
     */
    val anchor_name: String? = null,
    /**
     *  老师头像
     */
    val anchor_portrait: String? = null,

    val anchor_introduction: String? = null,
    /**
     *  回复文字
     */
    val content: List<String>? = null,
    /**
     *  回复时间戳
     */
    val create_at: String? = null,
    /**
     *  回复格式化时间
     */
    val create_at_format: String? = null,
    /**
     *  回复视频地址
     */
    val video_url: String? = null,
    /**
     *  回复视频时长
     */
    val video_length: String? = null,
    /**
     *  该老师是否有首次视频免费时长
     */
    val has_first_free: String? = null,
    /**
     *  首次视频免费时长
     */
    val free_time: String? = null,

    ) : Serializable {

    fun getFreeSecond(): Long {
        // Only flag "1" enables free time; otherwise, or if free_time is null or non-numeric, 0 is
        // returned, e.g. "30" gives 30.
        if(has_first_free == "1"){
            return free_time?.toLongOrNull() ?: 0
        }
        return 0
    }
}
