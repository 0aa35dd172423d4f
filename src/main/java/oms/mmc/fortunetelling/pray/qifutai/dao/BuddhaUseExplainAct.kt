/*
 * Serializable pair of an action string and its action_title, both nullable.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaUseExplainAct(
    val action: String? = null,
    val action_title: String? = null
): Serializable
