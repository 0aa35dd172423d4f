/*
 * Serializable wrapper that pairs optional icon content with a status code.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaMainIconBean(
    val content: BuddhaMainIconContent? = null,
    val status: Int? = null,
): Serializable
