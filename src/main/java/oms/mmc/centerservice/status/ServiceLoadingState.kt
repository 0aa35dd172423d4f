/*
 * Serializable, mutable holder of two nullable type codes and an optional message.
 */
package oms.mmc.centerservice.status

import java.io.Serializable

data class ServiceLoadingState(
    var loadViewType: Int? ,
    var refreshLayoutType: Int? ,
    var msg: String? ,
) : Serializable
