package oms.mmc.liba_md.model

import java.io.Serializable

/** The wish written for a lit lamp and when that lamp goes out; an empty list_id means none is lit yet. */
data class LampDetailWish(
    val list_id: String?,
    val end_time: String?,
    val wish_bless: String?,
    val wish_birthday: String?,
    val wish_content: String?
) : Serializable
