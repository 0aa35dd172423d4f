/*
 * Groups amount, currency, quantity and product fields as nullable strings; each defaults to null,
 * so any may be omitted.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class IMCallPayData(
        val amount: String? = null,
        val currency: String? = null,
        val description: String? = null,
        val id: String? = null,
        val name: String? = null,
        val product_id: String? = null,
        val quantity: String? = null
) : Serializable
