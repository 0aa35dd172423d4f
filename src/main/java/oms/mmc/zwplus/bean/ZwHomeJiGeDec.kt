/*
 * Immutable serializable pair of a nullable dec string list and title.
 */
package oms.mmc.zwplus.bean

import java.io.Serializable

data class ZwHomeJiGeDec(val dec: List<String>? = null, val title: String? = null) : Serializable
