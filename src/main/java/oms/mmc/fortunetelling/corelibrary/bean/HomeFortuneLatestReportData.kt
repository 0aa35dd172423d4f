/*
 * Pairs nullable count and more strings with a nullable HomeFortuneRecommend list.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeFortuneLatestReportData(
    val count: String?,
    val more: String?,
    val recommend_list: List<HomeFortuneRecommend>?
) : Serializable
