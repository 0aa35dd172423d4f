/*
 * Holds a single nullable user_id and is serializable through java.io.Serializable.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class FilterUser(
    val user_id: String? = null,
    ) : Serializable
