/*
 * Holds two optional icon sources; `package` is escaped because it is a Kotlin keyword.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaMainIconContent(
    val `package`: BuddhaMainSource? = null,
    val xiang: BuddhaMainSource? = null,
): Serializable
