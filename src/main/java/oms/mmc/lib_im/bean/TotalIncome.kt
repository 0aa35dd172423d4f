/*
 * Serializable holder of four optional income values, each stored as an already formatted string.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class TotalIncome(
        val all_connect_income_format: String? = null,
        val all_quick_income_format: String? = null,
        val all_income_format: String? = null,
        val new_all_income_format: String? = null
): Serializable
