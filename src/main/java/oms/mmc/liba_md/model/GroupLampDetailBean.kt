package oms.mmc.liba_md.model

import java.io.Serializable

/** Reply of the lamp group detail request; data is null when the request failed (see msg). */
data class GroupLampDetailBean(
    val data: GroupLampDetailData?,
    val msg: String?
) : Serializable
