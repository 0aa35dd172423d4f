package oms.mmc.talvavan.fortunechart.bean

import calravio.talvavan.com.lib.model.CalraVioEntity
import java.io.Serializable

/**
 * 排盘 列表 头部内容
 */
data class ChartChildHeadBean(

    var title: String?,

    var grateMasterIcon: String?,
    var grateMasterName: String?,
    var aboutPeople: String?,

    var score: Int?,
    var scoreText: String?,

    var grateMasterTag: String?,
    var grateMasterContent: String?,
    var advertising: List<CalraVioEntity.MaterialBean>?

) : Serializable
