/*
 * Two nullable strings, fude and user_id, both default to null.
 */
package oms.mmc.wish.main.bean

import java.io.Serializable

data class FuDeData(
    val fude: String? = null,
    val user_id: String? = null
) : Serializable
