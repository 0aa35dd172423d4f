package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 * Paging counters arrive as Strings; convert before arithmetic, and treat null list as empty.
 */
data class AskOrderWenBean(
    val current_page: String? = null,
    val list: List<AskOrderWenData>? = null,
    val per_page: String? = null,
    val total: String? = null,
) : Serializable
