/*
 * Has three nullable fields with no defaults, so each one must be passed explicitly.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskCheckOrderBean(
    val anchor_user_id: String?, //主播id
    val msg: String?,
    val title: String?,
) : Serializable
