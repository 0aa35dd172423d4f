/*
 * Holds a prop reply as nullable content and a status that is a String here, unlike the Int status
 * in BuddhaPayOrderBean.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaPropBean(
    val content: BuddhaPropContent? = null,
    val status: String? = null
) : Serializable
