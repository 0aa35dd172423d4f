package oms.mmc.talvavan.fortunechart.bean

import calravio.talvavan.com.lib.model.CalraVioEntity
import java.io.Serializable

/**
 * 排盘 列表 几条内容
 */
data class ChartChildBean(

    var firstTitle: String?,
    var firstTitleTag: String?,
    var firstTitleContent: String?,

    var secondTitle: String?,
    var secondTitleTag: String?,
    var secondTitleContent: String?,

    var advertising: List<CalraVioEntity.MaterialBean>?,

    var isShowAd: Boolean = false

) : Serializable
