package oms.mmc.liba_md.model

import java.io.Serializable

/** A lamp group (several lamps lit by one payment): lamp_ids are the lamps one payment lights. */
data class GroupLampDetailData(
    val name: String?,
    val profile: String?,
    val desc: String?,
    val effect: String?,
    val target: String?,
    val detail_image: String?,
    val buy_desc: String?,
    val buy_profile: String?,
    val good_day: String?,
    val good_time: String?,
    val end_time: String?,
    val label: List<LampDetailLabel>?,
    val pays: List<GroupLampDetailPay>?,
    val lamp_ids: List<String>?
) : Serializable
