/*
 * Pairs an optional FortuneToday and FortuneWeek; neither has a default, so both must be passed.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class FortuneDataX(
        val today: FortuneToday?,
        val week: FortuneWeek?
) : Serializable {

}
