/*
 * Serializable entry bean whose fields are nullable strings, apart from the planet_icon list and
 * the nested tips bean.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * All defaults are null, so a no-argument instance is allowed.
 */
data class HomeXzDayFortuneContentBean(
    val planet_icon: List<String>? = null,
    val planets: String? = null,
    val power: String? = null,
    val tips: HomeXzDayFortuneTipBean? = null,
    val ys_content: String? = null,
    val ys_surplus_day: String? = null,
    val ys_tag: String? = null,
    val ys_title: String? = null,
    val ys_total_day: String? = null
) : Serializable
