/*
 * Holds a CalraVioOrderData payload plus msg and code strings, each null unless given.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class CalraVioOrderSearchBean(
    val data: CalraVioOrderData? = null,
    val msg: String? = null,
    val code: String? = null,
) : Serializable
