package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * The fortune of one sign; today holds the four star ratings the home card shows.
 */
data class StarFortuneContent(
    val today: StarFortuneDay? = null
) : Serializable

/**
 * Ratings as the server sends them, as strings: overall (ztxj), love (gqxj), career (syxj), wealth (cyxj).
 */
data class StarFortuneDay(
    val ztxj: String = "",
    val gqxj: String = "",
    val syxj: String = "",
    val cyxj: String = ""
) : Serializable
