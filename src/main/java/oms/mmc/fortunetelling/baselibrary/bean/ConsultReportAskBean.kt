/*
 * Serializable description and unique_id pair; both default to null.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class ConsultReportAskBean(
    val desc: String? = null,
    val unique_id: String? = null
) : Serializable
