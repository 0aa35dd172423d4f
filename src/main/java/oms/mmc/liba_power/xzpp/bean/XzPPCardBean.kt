package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * A plain card: a text (content) under a heading (title).
 */
data class XzPPCardBean(
    val content: String?,
    val title: String?
) : Serializable
