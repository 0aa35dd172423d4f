package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 *   description：财运解析.
 */
data class MoneyPlugCaiYunAnalysis(
    val colorBaZiPan: MoneyPlugColorBaZiPan? = null,
    val guShuShiYi: MoneyPlugDecList? = null,
    val title: String? = null,
    val zuHeBaZi: MoneyPlugDecStr? = null
) : Serializable
