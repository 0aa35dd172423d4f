package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * One entry of the 八字 home list; action is where a click leads.
 */
data class BZHomeDetailBean(
    val title: String? = null,
    val question: String? = null,
    val desc: String? = null,
    val tag: String? = null,
    val icon: String? = null,
    val action: String? = null
) : Serializable
