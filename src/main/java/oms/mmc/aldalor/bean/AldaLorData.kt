package oms.mmc.aldalor.bean

import java.io.Serializable

/**
 * 还愿详情数据
 */
data class AldaLorData(
    val app_id: String? = null,
    val back_show_normal_url: String? = null,
    val back_show_url: String? = null,
    val created_at: Int? = null,
    val deleted_at: Int? = null,
    val ended_at: Long? = null,
    val explain: String? = null,
    val free_show_url: String? = null,
    val id: Int? = null,
    val is_display: String? = null,
    val list_url: String? = null,
    val normal_content: String? = null,
    val normal_pay_id: String? = null,
    val normal_show_url: String? = null,
    val pay_id: String? = null,
    val price: String? = null,
    val started_at: Int? = null,
    val title: String? = null,
    val title_back_color: String? = null,
    val type: Int? = null,
    val updated_at: Int? = null,
    val validity: Int? = null,
    val version: String? = null,
    val vip_content: String? = null,
    val vip_pay_id: String? = null,
    val vip_show_url: String? = null,
    val wish_category: String? = null,
    val wish_id: String? = null,
    val wish_type: Int? = null
) : Serializable
