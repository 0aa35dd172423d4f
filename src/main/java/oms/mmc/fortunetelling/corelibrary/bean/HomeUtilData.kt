/*
 * Holds two optional lists, new and pray, and both use the HomeUtilNew type.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeUtilData(
    val new: List<HomeUtilNew>? = null,
    val pray: List<HomeUtilNew>? = null
) : Serializable
