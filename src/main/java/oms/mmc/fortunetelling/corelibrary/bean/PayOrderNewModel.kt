/*
 * Wraps a nullable list of orders, so a null list and an empty list stay distinct.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class PayOrderNewModel(
    val list: List<PayOrderNewData>? = null
) : Serializable
