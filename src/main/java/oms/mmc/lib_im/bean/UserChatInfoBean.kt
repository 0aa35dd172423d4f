/*
 * Holds one chat profile as nullable, mostly string fields, with helpers that parse the numeric
 * strings only when asked. The nested UserChatInfoData supplies the connect times that
 * isEnoughCall weighs against intercept.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class UserChatInfoBean(
        val avatar: String? = null,
        val consult_num: String? = null,
        val consult_time: String? = null,
        val evaluate_num: String? = null,
        val free_mike_time: String? = null,
        val has_free_mike: String? = null,
        val id: String? = null,
        val introduction: String? = null,
        val label: List<String>? = null,
        val mike_num: String? = null,
        val mike_price: String? = null,
        val mike_time: String? = null,
        val is_follow_official: String? = null,
        val is_external_anchor: String? = null,
        val msg:UserChatInfoMsg?=null,
        val nickname: String? = null,
        val practice_time: String? = null,
        var status: String? = null,
        val user_id: String? = null,
        val first_free: Boolean? = null, //是否是首单免费
        val first_free_time: String? = null, //首单免费时间
        val has_first_free: String? = null,//方丈首单免费
        var evaluate_flag: Boolean? = null,
        val intercept: String? = null,//是否拦截通话
        val user_info: UserChatInfoData? = null,
        val agreement: UserChatInfoAgreement? = null
) : Serializable {
    /**
     * Returns seconds only when first_free is exactly true; a null or non-numeric first_free_time
     * gives 0, so "120" yields 120.
     */
    fun getFreeSecond(): Long {
        return if (first_free == true) {
            first_free_time?.toLongOrNull() ?: 0
        } else {
            0
        }
    }

    fun isEnoughCall(): Boolean {
        val calledSecond = user_info?.has_connect_time?.toIntOrNull() ?: 0
        val freeConnectSecond = user_info?.free_connect_time?.toIntOrNull() ?: 0
        val canCallSecond = intercept?.toIntOrNull() ?: 0
        // Unparsable or missing values count as 0; e.g. has_connect_time "30", free_connect_time
        // "20", intercept "60" gives 50 >= 60, false.
        return calledSecond + freeConnectSecond >= canCallSecond
    }

    /**
     * Only the exact string "0" matches; null or any other value returns false.
     */
    fun isOfficeAnchor():Boolean = is_external_anchor == "0"
}
