/*
 * Holds four optional XzPPReadFire values, one each for fire, soil, water and wind.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPReadCompose(
    val fire: XzPPReadFire? = null,
    val soil: XzPPReadFire? = null,
    val water: XzPPReadFire? = null,
    val wind: XzPPReadFire? = null
) : Serializable
