/*
 * Carries five nullable String fields, each defaulting to null, as one Serializable value.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class QuickIncome(val quick_num: String? = null, val quick_amount: String? = null, val quick_amount_format: String? = null, val quick_profit: String? = null,val quick_profit_format: String? = null) : Serializable
