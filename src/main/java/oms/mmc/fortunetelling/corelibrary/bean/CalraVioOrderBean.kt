/*
 * Response wrapper with a nullable list of orders, plus msg and code.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class CalraVioOrderBean(
    val data: List<CalraVioOrderData>? = null,
    val msg: String? = null,
    val code: String? = null,
) : Serializable
