/*
 * Wraps a single optional HomeXzDayFortuneData value in a Serializable object.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeXzDayFortuneBean(
    val data: HomeXzDayFortuneData? = null
) : Serializable
