/*
 * Groups two titled text lists, a chart object and two string lists; each may be absent and
 * defaults to null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class HealthPlugHealthAnalysis(
    val analysis: HealthPlugDecList? = null,
    val colorBaZiPan: HealthPlugColorBaZiPan? = null,
    val suggestion: HealthPlugDecList? = null,
    val title: String? = null,
    val wuXingRelation: List<String>? = null,
    val zhongYiLiLun: List<String>? = null
) : Serializable
