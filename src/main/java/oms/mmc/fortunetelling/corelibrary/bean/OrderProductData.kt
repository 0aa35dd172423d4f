/*
 * Immutable order product record; every field, amounts included, is a nullable string defaulting
 * to null.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * Amounts stay strings, so callers must parse them before doing arithmetic.
 */
data class OrderProductData (
    val id: String? = null,
    val name: String? = null,
    val goods_id: String? = null,
    val amount: String? = null,
    val origin_amount: String? = null,
    val index_url: String? = null,
    val description: String? = null

): Serializable
