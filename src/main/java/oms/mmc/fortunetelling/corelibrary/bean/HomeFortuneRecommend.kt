/*
 * Describes one entry of HomeFortuneLatestReportData's recommend_list; all six fields are nullable
 * Strings, counts included.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeFortuneRecommend(
    val comment_count: String?,
    val detail_url: String?,
    val icon: String?,
    val subtitle: String?,
    val test_count: String?,
    val title: String?
) : Serializable
