/*
 * Has four nullable fields with no defaults, so callers must supply every argument.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskGoBean(
    val anchor_user_id: String?, //主播id
    val type: String?,
    val title: String?,
    val action: String?,
) : Serializable
