/*
 * Holds one home message record as a Serializable object, so it can be passed around whole.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * Every field defaults to null, and only status is var, so it alone can change after creation.
 */
data class HomeMessageData(
    val app_id: String? = null,
    val cate: String? = null,
    val content: String? = null,
    val created_at: String? = null,
    val deleted_at: String? = null,
    val extend_info: Any? = null,
    val id: String? = null,
    var status: String? = null,
    val action: String? = null,
    val icon: String? = null,
    val title: String? = null,
    val updated_at: String? = null,
    val user_center_id: String? = null) : Serializable
