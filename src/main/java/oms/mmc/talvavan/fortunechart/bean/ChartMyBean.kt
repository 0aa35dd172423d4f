package oms.mmc.talvavan.fortunechart.bean

import calravio.talvavan.com.lib.model.CalraVioEntity
import java.io.Serializable

/**
 * 排盘列表 的 我的排盘 头部内容
 */
data class ChartMyBean(

    var title: String,

    var aboutPeople: String?,
    var greatMasterIcon: String?,
    var greatMasterName: String?,
    var greatMasterContent: String?,
    var greatMasterScore: Int?,
    var greatMasterScoreText: String?,
    var greatMasterTag: String?,
    var advertising: List<CalraVioEntity.MaterialBean>?

) : Serializable
