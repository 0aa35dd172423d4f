/*
 * Serializable record of a last offering: god identity and image, day counts, and update time.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class BuddhaLastOfferBean(
    val godId: String?,
    val godImgUrl: String?,
    val godName: String? = null,
    val godType: String? = null,
    val allOfferDay: Int?,
    val continueDay: Int?,
    val updateTime: Long?
) : Serializable
