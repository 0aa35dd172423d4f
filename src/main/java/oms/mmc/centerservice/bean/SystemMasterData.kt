/*
 * Wraps one nullable SystemMasterSystem, so calling it with no arguments gives an empty wrapper.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class SystemMasterData(
    val system: SystemMasterSystem? = null
) : Serializable
