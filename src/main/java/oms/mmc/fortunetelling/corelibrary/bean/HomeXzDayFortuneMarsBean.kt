package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * 星座运势火星
 *
 */
data class HomeXzDayFortuneMarsBean(
    val venus:String?=null
):Serializable
