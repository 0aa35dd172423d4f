/*
 * Serializable product record that keeps amount, pay_point and self_point as strings and nests a
 * BuddhaPropAttribute; every field is nullable and defaults to null.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaPropProduct(
    val amount: String? = null,
    val app_id: String? = null,
    val attribute: BuddhaPropAttribute? = null,
    val description: String? = null,
    val id: String? = null,
    val name: String? = null,
    val pay_point: String? = null,
    val self_point: String? = null,
    val type: String? = null
) : Serializable
