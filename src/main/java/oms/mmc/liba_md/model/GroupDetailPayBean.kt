package oms.mmc.liba_md.model

import java.io.Serializable

/** What a group payment buys: every lamp of the group, with the chosen pay. */
data class GroupDetailPayBean(
    val lampId: List<String>,
    val groupLampDetailPay: GroupLampDetailPay
) : Serializable
