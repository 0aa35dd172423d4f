package oms.mmc.app.chat_room.bean

import androidx.annotation.Keep

/**
 * description: 命理师介绍页面实体类
 */
@Keep
data class MasterDescData(
    val academic_sector: List<String>?,
    val activity: String,
    val answers: String?,
    val ask_order_coupon: String,
    val ask_order_original_money: Double,
    val attribute: String,
    val attribute_type: String?,
    val avatar: String,
    val background_image: String,
    val credentials: List<String>?,//证书
    val default_background: String,
    val discount: String?,
    val evaluate_count: String?,
    val evaluate_total: String?,
    val follows: String?,//关注人数
    val id: String,
    val introduce: String,
    val is_follow: String?,
    val is_free_chat: String?,
    val is_high_service: String?,
    val is_popular: Boolean,
    val is_year: Boolean,
    val job_title: String,
    val level: String?,
    val mingshu_money: String,
    val monthly: Boolean,
    val nickname: String,
    val online: String?,
    val priority: String?,
    val priority_puase: String?,
    val rank_avatar: String,
    var score: String,//命师评分
    val sex: String?,
    val share_commission: String,
    val share_host: String,
    val share_is_show: String,
    val status: String?,
    val switch_setup: String?,
    val tag_icon: String,
    val tags: List<String>, //tag标签
    val uc_open_id: String,
    val video_url: String,
    val year: String
)
