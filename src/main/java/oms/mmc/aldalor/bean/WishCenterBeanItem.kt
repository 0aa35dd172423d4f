/*
 * Holds one entry of the wish center's limited-time like list; every field is nullable and
 * defaults to null, so absent values simply stay null.
 */
package oms.mmc.aldalor.bean

import java.io.Serializable

/**
 * Only praise_num and is_praise are var, so just these two can change on an existing item; counts
 * and flags are Strings and must be parsed before any arithmetic.
 */
data class WishCenterBeanItem(
        val created_at: String? = null,
        val delete_at: String? = null,
        val device_id: String? = null,
        val display: String? = null,
        val display_permission: String? = null,
        val expired_at: String? = null,
        val finally_praise_at: String? = null,
        val is_delete: String? = null,
        val level: String? = null,
        val list_id: String? = null,
        val order_status: String? = null,
        val praiseUser: List<WishCenterPraiseUser>? = null,
        var praise_num: String? = null,
        val sort: String? = null,
        val status: String? = null,
        val unread_praise_num: String? = null,
        val updated_at: String? = null,
        val user_id: String? = null,
        val wish_content: String? = null,
        val wish_id: String? = null,
        val wish_name: String? = null,
        var is_praise: String? = null
//是否点赞
) : Serializable
