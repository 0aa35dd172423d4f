/*
 * Serializable wrapper for a nullable list of BuddhaPropProduct entries, null by default.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaPropParentProduct(
    val list: List<BuddhaPropProduct>? = null
):Serializable
