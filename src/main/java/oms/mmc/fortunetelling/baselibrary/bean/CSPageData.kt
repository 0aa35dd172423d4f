/*
 * Serializable holder for one optional page string, defaulting to null.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class CSPageData(
    val page: String? = null
) : Serializable
