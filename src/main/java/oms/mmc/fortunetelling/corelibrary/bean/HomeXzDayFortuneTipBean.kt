/*
 * Groups three optional HomeXzDayFortuneDescBean values, each defaulting to null, into the
 * Serializable object stored under tips.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeXzDayFortuneTipBean(
        val bm: HomeXzDayFortuneDescBean? = null,
        val xw: HomeXzDayFortuneDescBean? = null,
        val xy: HomeXzDayFortuneDescBean? = null) : Serializable{
}
