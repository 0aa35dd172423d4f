/*
 * Holds one payable order item as plain values, mostly nullable strings, plus a nested pivot
 * object, and can be passed around through Java serialization.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/**
 * Every field defaults to null, so a partly filled response still builds an object and each reader
 * must handle nulls; amounts and dates stay raw strings.
 */
data class PayOrderX(
    val amount: String? = null,
    val amount_customizable: String? = null,
    val created_at: String? = null,
    val currency: String? = null,
    val customizable_amount_max: String? = null,
    val customizable_amount_min: String? = null,
    val description: String? = null,
    val id: String? = null,
    val name: String? = null,
    val original_amount: String? = null,
    val pivot: PayOrderPivot? = null,
    val price_adjustment: String? = null,
    val price_adjustment_begin: String? = null,
    val price_adjustment_end: String? = null,
    val type: String? = null,
    val updated: String? = null
) : Serializable
