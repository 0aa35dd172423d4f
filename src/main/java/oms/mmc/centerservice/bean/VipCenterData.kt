/*
 * Holds one entry's fields as strings that default to null, so any subset can be given;
 * Serializable allows Java object serialization.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * Only is_fetch is var, so it alone can change after construction.
 */
data class VipCenterData(
    val coupon_status: String? = null,
    val currency: String? = null,
    val desc: String? = null,
    val end_time: String? = null,
    val img: String? = null,
    var is_fetch: String? = null,
    val jump: String? = null,
    val position: String? = null,
    val start_time: String? = null,
    val sub_title: String? = null,
    val tag: String? = null,
    val task_id: String? = null,
    val title: String? = null,
    val type: String? = null,
    val url: String? = null,
    val version: String? = null,
    val weal_id: String? = null,
    val weal_type: String? = null
) : Serializable
