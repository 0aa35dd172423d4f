/*
 * Holds an optional list of PayOrderNewX entries, null when absent; Serializable.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class PayOrderNewProducts(
    val list: List<PayOrderNewX>? = null
) : Serializable
