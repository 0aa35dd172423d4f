/*
 * Connect totals are kept as nullable strings, so numeric use needs parsing.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class TeacherHistoryTotal(
    val connect_num: String? = null,
    val connect_time: String? = null,
    val connect_amount: String? = null,
    val connect_profit:String?=null
) : Serializable
