/*
 * Describes one product by its identifier, name, description, amount and currency, with amount
 * defaulting to zero.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class LiveProducts(
    val product_id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val amount:Float = 0f,
    val currency: String? = null
): Serializable
