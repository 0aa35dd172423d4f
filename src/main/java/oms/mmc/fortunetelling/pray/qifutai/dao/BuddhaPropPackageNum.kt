/*
 * Serializable record of nums and score with create_at and update_at, all nullable strings.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaPropPackageNum(
    val nums: String? = null,
    val score:String? = null,
    val create_at:String? = null,
    val update_at:String? = null
):Serializable
