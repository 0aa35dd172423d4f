package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/**
 * 会员
 */
data class VipDetailData(
    val date: String? = null,
    val end_timestamp: String? = null,
    val group_id: String? = null,
    val sign: String? = null,
    val start_timestamp: String? = null,
    val user_id: String? = null,
    val vip_name: String? = null
) : Serializable
