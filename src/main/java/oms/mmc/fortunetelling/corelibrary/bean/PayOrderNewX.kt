/*
 * Describes one pay-order product as nullable fields, mostly strings, so amounts and timestamps
 * stay unparsed text; pivot nests a PayOrderNewPivot.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * Every property defaults to null, so the no-argument form works and any subset of fields can be
 * given by name.
 */
data class PayOrderNewX(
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
    val pivot: PayOrderNewPivot? = null,
    val price_adjustment: Boolean? = null,
    val price_adjustment_begin: String? = null,
    val price_adjustment_end: String? = null,
    val type: String? = null,
    val updated: String? = null
) : Serializable
