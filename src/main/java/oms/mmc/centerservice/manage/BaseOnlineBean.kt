/*
 * Generic Serializable wrapper pairing data with channel and minimum-version strings that default
 * to null.
 */
package oms.mmc.centerservice.manage

import java.io.Serializable

data class BaseOnlineBean<T>(
    val data: T,
    val limitChannel: String? = null,
    val limitMinVersion: String? = null
) : Serializable {
}
