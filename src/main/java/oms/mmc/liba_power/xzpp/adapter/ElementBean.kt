package oms.mmc.liba_power.xzpp.adapter

import java.io.Serializable

/** One element's share of a chart: its type ("fire", "soil", "wind", "water"), the ratio in percent and the planets in it. */
data class ElementBean(
    val type: String,
    val ratio: Int,
    val planets: List<String>
) : Serializable
