/*
 * Four nullable String fields, each defaulting to null; Serializable like its enclosing beans.
 */
package oms.mmc.wish.main.bean

import java.io.Serializable

data class QFNumTotal(
    val practicing: String? = null,
    val prayed: String? = null,
    val praying: String? = null,
    val votive: String? = null
) : Serializable
