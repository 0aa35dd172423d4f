/*
 * Serializable wrapper around an optional list of FilterUser entries.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class ConversationFilterData(
    val data: List<FilterUser>? = null,
) : Serializable
