/*
 * Holds one wish record as a flat, immutable value in which every property is optional, so an
 * instance can be built from any subset of its fields and anything left out reads as null.
 */
package oms.mmc.aldalor.bean

import java.io.Serializable

/**
 * Every property defaults to null, and all of them are String except ended_at, which is a Long.
 * Being a data class, equality, hashCode and copy cover all the properties. Java serialization
 * works because String and Long are serializable. No serialVersionUID is declared, so adding or
 * changing a property can stop older serialized copies from being read back.
 */
data class WishUserData(
    val back_show_normal_url: String? = null,
    val back_show_url: String? = null,
    val created_at: String? = null,
    val delete_at: String? = null,
    val deleted_at: String? = null,
    val device_id: String? = null,
    val display: String? = null,
    val display_permission: String? = null,
    val ended_at: Long? = null,
    val expired_at: String? = null,
    val finally_praise_at: String? = null,
    val free_show_url: String? = null,
    val id: String? = null,
    val is_delete: String? = null,
    val is_display: String? = null,
    val level: String? = null,
    val list_id: String? = null,
    val list_url: String? = null,
    val normal_content: String? = null,
    val normal_show_url: String? = null,
    val order_status: String? = null,
    val praise_num: String? = null,
    val sort: String? = null,
    val started_at: String? = null,
    val status: String? = null,
    val title: String? = null,
    val title_back_color: String? = null,
    val type: String? = null,
    val unread_praise_num: String? = null,
    val updated_at: String? = null,
    val user_id: String? = null,
    val vip_content: String? = null,
    val vip_show_url: String? = null,
    val wish_category: String? = null,
    val wish_content: String? = null,
    val wish_id: String? = null,
    val wish_name: String? = null

) : Serializable
