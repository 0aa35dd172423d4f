/*
 * Holds two optional string lists that default to null rather than empty.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLWoDeYouShi(
    val jian_yi: List<String>? = null,
    val you_shi: List<String>? = null
) : Serializable
