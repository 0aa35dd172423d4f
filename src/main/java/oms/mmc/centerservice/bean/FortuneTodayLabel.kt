/*
 * Pairs a required value with an active flag and an optional date.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class FortuneTodayLabel(
    val active: Boolean,
    val date: String?,
    val value: String,
):Serializable
