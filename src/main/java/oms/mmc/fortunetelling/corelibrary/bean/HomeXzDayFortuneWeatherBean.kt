/*
 * Immutable holder of nine nullable text values and one nullable list of icon strings; every field
 * defaults to null, so callers may supply any subset.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * Data class equality compares all ten fields, and compares the icon list by content.
 */
data class HomeXzDayFortuneWeatherBean(
    val planet_icon: List<String>? = null,
    val planets: String? = null,
    val power: String? = null,
    val surplus_day_rate: String? = null,
    val ys_content: String? = null,
    val ys_rate: String? = null,
    val ys_surplus_day: String? = null,
    val ys_tag: String? = null,
    val ys_title: String? = null,
    val ys_total_day: String? = null
) : Serializable
