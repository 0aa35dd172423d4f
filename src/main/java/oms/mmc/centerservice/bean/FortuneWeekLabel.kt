/*
 * Holds one label with a required value, an active flag and an optional date.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class FortuneWeekLabel(
    val active: Boolean,
    val date: String?,
    val value: String
) : Serializable
