/*
 * One service option with price, original price, currency and quantity, all nullable strings that
 * default to null when omitted.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskServiceGuideData(
    val amount: String? = null,
    val currency: String? = null,
    val description: String? = null,
    val id: String? = null,
    val name: String? = null,
    val original_amount: String? = null,
    val product_id: String? = null,
    val quantity: String? = null,
) : Serializable
