/*
 * Wraps a recommendation response as an optional code, data payload and message, each null by
 * default.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeNewRecommendBean(
        val code: String? = null,
        val data: HomeNewRecommendData? = null,
        val msg: String? = null
) : Serializable
