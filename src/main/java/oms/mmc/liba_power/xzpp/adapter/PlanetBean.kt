package oms.mmc.liba_power.xzpp.adapter

import java.io.Serializable

/** One planet's share of a chart's energy: the planet key ("sunlight", "moon", ...) and the ratio in percent. */
data class PlanetBean(
    val planet: String,
    val ratio: Int
) : Serializable
