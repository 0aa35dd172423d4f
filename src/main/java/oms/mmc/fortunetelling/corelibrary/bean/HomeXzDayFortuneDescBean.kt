package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * 星座运势2
 *
 */

data class HomeXzDayFortuneDescBean(
    val desc: String? = null,
    val title: String? = null
) :Serializable
