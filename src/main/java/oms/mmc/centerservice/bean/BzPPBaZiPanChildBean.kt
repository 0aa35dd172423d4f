/*
 * Serializable holder of four nullable strings for day, hour, month and year, all null by default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPBaZiPanChildBean(
        val day: String? = null,
        val hour: String? = null,
        val month: String? = null,
        val year: String? = null
) : Serializable
