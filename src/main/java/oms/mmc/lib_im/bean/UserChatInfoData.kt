/*
 * Holds a user's connection counters as nullable strings; isEnoughCall reads has_connect_time and
 * free_connect_time as integers, with zero for unparsable values.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class UserChatInfoData(val has_connect_time: String? = null,
                            val has_currency: String? = null,
                            val used_connect_num: String? = null,
                            val free_connect_time: String? = null,
                            val user_id: String? = null) : Serializable
