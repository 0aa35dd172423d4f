/*
 * A serializable record of a constellation and palace, plus a main star with its own constellation
 * and palace.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * Each text field has its own Int id field, and every field is nullable, so a name may be present
 * while its id is null.
 */
data class XzPPLoveDec(
    val constellation: String? = null,
    val constellationId: Int? = null,
    val mainStar: String? = null,
    val mainStarConstellation: String? = null,
    val mainStarConstellationId: Int? = null,
    val mainStarId: Int? = null,
    val mainStarPalace: String? = null,
    val mainStarPalaceId: Int? = null,
    val palace: String? = null,
    val palaceId: Int? = null
) : Serializable
