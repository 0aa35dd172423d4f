package oms.mmc.liba_md.model

import java.io.Serializable

/** An advert banner on the lamp detail page: its image and the page it opens. */
data class LampDetailAdvert(
    val image: String?,
    val detail_url: String?
) : Serializable
