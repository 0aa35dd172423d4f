/*
 * Bundles an optional QuestionHall list, three numeric fields defaulting to 0 and an optional
 * color string.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class QuestionHallData(
        val result: List<QuestionHall>? = null,
        val refresh_time: Int = 0,
        val interval_time: Int = 0,
        val service_time: Long = 0,
        val color: String? = null
) : Serializable
