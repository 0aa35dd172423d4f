package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * The data of the 八字 home answer; list holds the entries shown as "星座相关" items.
 */
data class BZHomeData(
    val list: List<BZHomeDetailBean>? = null
) : Serializable
