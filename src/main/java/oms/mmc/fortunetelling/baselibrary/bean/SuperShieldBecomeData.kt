package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/**
 * 开启状态数据
 */
data class SuperShieldBecomeData(
    val show_pray_entrance: String? = null,
    val user_id: String? = null
) : Serializable
