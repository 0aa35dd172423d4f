/*
 * Holds a card's title and its meaning text; both may be null.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class OhCardCheckData(
        val title: String?,
        val means: String?
) : Serializable
