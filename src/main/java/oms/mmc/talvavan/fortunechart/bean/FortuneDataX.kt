/*
 * Pairs nullable today and week fortune data, and is Serializable so the data field of
 * FortunePluginBean can be serialized too.
 */
package oms.mmc.talvavan.fortunechart.bean

import java.io.Serializable

data class FortuneDataX(
    val today: FortuneToday?,
    val week: FortuneWeek?
):Serializable
