/*
 * Serializable fortune section holding text, point strings and a score kept as text.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * 运势
 *
 */
data class HomeXzDayFortuneCauseBean(
    val house_content_list: List<HomeXzDayFortuneContentBean>? = null,
    val point_list: List<String>? = null,
    val score: String? = null,
    val ys_content: String? = null,
    val sub_title: String? = null
) : Serializable {
    /**
     * "85" gives 85; null or "8.5" give 0.
     */
    fun getScoreInt() = score?.toIntOrNull() ?: 0
}
