/*
 * Carries a nullable list of BuddhaPropData and a nullable version string, both null by default.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaPropContent(
    val data: List<BuddhaPropData>? = null,
    val version: String? = null
) : Serializable
