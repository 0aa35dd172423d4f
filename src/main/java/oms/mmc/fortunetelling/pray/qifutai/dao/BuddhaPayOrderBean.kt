/*
 * Holds a pay order reply as nullable content plus an integer status, both null by default, and is
 * Serializable.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaPayOrderBean(
    val content: BuddhaPayOrderContent? = null,
    val status: Int? = null
) : Serializable
