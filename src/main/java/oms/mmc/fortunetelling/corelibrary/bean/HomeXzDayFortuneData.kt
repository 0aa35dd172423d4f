/*
 * Serializable daily fortune bundle; love, cause and phase share one section type, and
 * getAverageScore averages their scores.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * 星座运势
 *
 */
data class HomeXzDayFortuneData(
    val asp_e: HomeXzDayFortuneAspEBean? = null,
    val cause: HomeXzDayFortuneCauseBean? = null,
    val love: HomeXzDayFortuneCauseBean? = null,
    val phase: HomeXzDayFortuneCauseBean? = null,
    val simple: HomeXzDayFortuneSimpleBean? = null,
    val weather: List<HomeXzDayFortuneWeatherBean>? = null
) : Serializable {
    fun getAverageScore(): Int {
        // Missing sections add 0 yet still count in the divisor of 3.
        val score = (love?.getScoreInt() ?: 0) + (cause?.getScoreInt() ?: 0) + (phase?.getScoreInt() ?: 0)
        // Integer division truncates: 80+75+90=245 gives 81.
        return score.div(3)
    }
}
