/*
 * Serializable record of an image's URL, type, width and height, each kept as a nullable string.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaPropImg(
    val height: String? = null,
    val image_url: String? = null,
    val type: String? = null,
    val width: String? = null
) : Serializable
