/*
 * Wraps one nullable params string in a Serializable value object.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class PayOrderPivot(
    val params: String? = null
) : Serializable
