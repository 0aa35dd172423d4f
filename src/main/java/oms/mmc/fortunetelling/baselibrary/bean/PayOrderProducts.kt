/*
 * Wraps the nullable list of PayOrderX entries held in PayOrderData.products.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class PayOrderProducts(
    val list: List<PayOrderX>? = null
) : Serializable
