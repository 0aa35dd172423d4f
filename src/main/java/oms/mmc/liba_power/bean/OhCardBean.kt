/*
 * Pairs a card id with its image string; both may be null.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class OhCardBean(
        val id: String?,
        val image: String?,
) : Serializable
