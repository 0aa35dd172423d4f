/*
 * Pairs two optional HomeXzDayFortuneMarsBean values, mars and mercury, in one Serializable
 * object.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeXzDayFortuneAspEBean(
    val mars: HomeXzDayFortuneMarsBean? = null,
    val mercury: HomeXzDayFortuneMarsBean? = null
) : Serializable
