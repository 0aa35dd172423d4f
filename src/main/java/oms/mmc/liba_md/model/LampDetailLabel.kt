package oms.mmc.liba_md.model

import java.io.Serializable

/** One of the (up to four) floating labels of a lamp: its icon and, if set, the page it opens. */
data class LampDetailLabel(
    val label_icon: String?,
    val detail_url: String?
) : Serializable
