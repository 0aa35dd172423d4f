/*
 * Holds a single nullable params string that defaults to null.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class PayOrderNewPivot(
    val params: String? = null
) : Serializable
