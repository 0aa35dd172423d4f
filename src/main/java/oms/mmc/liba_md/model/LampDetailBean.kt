package oms.mmc.liba_md.model

import java.io.Serializable

/** Reply of the lamp detail request: the lamps to page through, or a message when data is null. */
data class LampDetailBean(
    val data: List<LampDetailData>?,
    val msg: String?
) : Serializable
