/*
 * Carries a single nullable order_service_id string, which defaults to null.
 */
package oms.mmc.bean

import java.io.Serializable

data class ShopGoodGetData (
    val order_service_id: String? = null
) : Serializable
