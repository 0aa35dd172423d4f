/*
 * Serializable description and live_room_id pair; both default to null.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class ConsultReportLiveBean(
    val desc: String? = null,
    val live_room_id: String? = null
) : Serializable
