/*
 * Holds a set of immutable, nullable text and list values plus a nested HomeXzDayFortuneTipBean
 * under tips, and carries data only with no logic of its own.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * Every property defaults to null, so HomeXzDayFortuneSimpleBean() with no arguments is valid and
 * any field not passed stays null, which readers must check. equals, hashCode and copy cover all
 * listed properties.
 */
data class HomeXzDayFortuneSimpleBean(
        val ch_title: String? = null,
        val color: String? = null,
        val color2: String? = null,
        val color2_value: String? = null,
        val color_value: String? = null,
        val constellation: String? = null,
        val en_title: String? = null,
        val food: List<String>? = null,
        val planet_icon: List<String>? = null,
        val planets: String? = null,
        val power: String? = null,
        val score: String? = null,
        val surplus_day_rate: String? = null,
        val tips: HomeXzDayFortuneTipBean? = null,

        val ys_content: String? = null,
        val ys_rate: String? = null,
        val ys_surplus_day: String? = null,
        val ys_tag: String? = null,
        val ys_tag_value: String? = null,
        val ys_title: String? = null,
        val ys_total_day: String? = null,

        val constellation_title: String? = null,
        val color_title: String? = null,
        val food_title: String? = null,

        val sub_title: String? = null) : Serializable {

}
