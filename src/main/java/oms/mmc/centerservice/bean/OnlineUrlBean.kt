/*
 * Serializable wrapper for one optional complaint URL string, null by default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class OnlineUrlBean(
    val complainUrl: String? = null
) : Serializable
