/*
 * Wraps a single nullable unique_id string, null by default, so it can also be built with no
 * arguments.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaPayOrderContent(
    val unique_id: String? = null
) : Serializable
