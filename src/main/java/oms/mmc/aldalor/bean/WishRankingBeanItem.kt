/*
 * Holds one ranking entry as nullable fields that default to null; it is Java-serializable, so it
 * can be passed whole.
 */
package oms.mmc.aldalor.bean

import java.io.Serializable

/**
 * Only isPraise and praise_num are var, so only they can change in place; any other change needs
 * copy(). Fields such as praise_num and sort are strings, so numeric use needs parsing and a null
 * check.
 */
data class WishRankingBeanItem(
    val avatar: String? = null,
    val created_at: String? = null,
    val delete_at: String? = null,
    val device_id: String? = null,
    val display: String? = null,
    val display_permission: String? = null,
    val expired_at: String? = null,
    val finally_praise_at: String? = null,
    var isPraise : String? = null,
    val is_delete: String? = null,
    val level: String? = null,
    val list_id: String? = null,
    val nickname: String? = null,
    val order_status: String? = null,
    val praiseUser: List<PraiseUser>? = null,
    var praise_num: String? = null,
    val sort: String? = null,
    val status: String? = null,
    val unread_praise_num: String? = null,
    val updated_at: String? = null,
    val user_id: String? = null,
    val wish_content: String? = null,
    val wish_id: String? = null,
    val wish_name: String? = null
) :Serializable
