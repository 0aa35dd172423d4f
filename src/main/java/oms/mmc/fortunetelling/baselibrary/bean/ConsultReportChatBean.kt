/*
 * Serializable description and anchor_user_id pair; both default to null.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class ConsultReportChatBean(
    val desc: String? = null,
    val anchor_user_id: String? = null
) : Serializable
