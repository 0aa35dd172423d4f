package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 * Every field is a nullable String defaulting to null, so score and both timestamps arrive as raw
 * text; parse and null-check before use.
 */
data class AskTeacherEvaluateData(
        val anchor_reply: String?=null
        ,val avatar: String?=null
        ,val content: String?=null
        ,val created_at: String?=null
        ,val nickname: String?=null
        ,val reply_time: String?=null
        ,val room_id: String?=null
        ,val score: String?=null
): Serializable

/**
 * anchor_reply : string“主播评论信息”
 * avatar : string“评价人头像”
 * content : string“评价内容”
 * created_at : string“评论时间”
 * nickname : string“评价人昵称”
 * reply_time : string“主播评论时间”
 * room_id : string“房间号”
 * score : string“分数”
 */
