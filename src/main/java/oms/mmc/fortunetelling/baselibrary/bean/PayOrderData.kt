/*
 * Carries one payment order as an immutable value: its amounts and timestamps are kept as strings,
 * the user id as a Long, and the order's module and product list as nested objects.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields; the nested PayOrderModule and PayOrderProducts types also implement Serializable.
 */
data class PayOrderData(
    val amount: String? = null,
    val app_id: String? = null,
    val channel: String? = null,
    val closed_at: String? = null,
    val created_at: String? = null,
    val currency: String? = null,
    val description: String? = null,
    val expired_at: String? = null,
    val extend_info: String? = null,
    val id: String? = null,
    val locked_at: String? = null,
    val module: PayOrderModule? = null,
    val module_id: String? = null,
    val original_amount: String? = null,
    val paid_amount: String? = null,
    val paid_at: String? = null,
    val products: PayOrderProducts? = null,
    val record_entity_name: String? = null,
    val record_id: String? = null,
    val refund_at: String? = null,
    val status: String? = null,
    val subject: String? = null,
    val unlocked_at: String? = null,
    val updated_at: String? = null,
    val user_id: Long? = null
) : Serializable
