/*
 * Groups recommendation entries into banner, top and bottom lists, each of them nullable.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * Each list defaults to null, not to an empty list.
 */
data class HomeQFHOTRecommendDetailBean(
        /** 横幅 */
        val banner: List<HomeQFHOTRecommendDetailData>? = null,

        /** 推荐底部 */
        val bottom: List<HomeQFHOTRecommendDetailData>? = null,
        /** 推荐顶部 */
        val top: List<HomeQFHOTRecommendDetailData>? = null
) : Serializable
