package oms.mmc.talvavan.fortunechart.bean

import calravio.talvavan.com.lib.model.CalraVioEntity
import java.io.Serializable

/**
 *
 * @Description:  命盘数据实体类
 */
data class ChartPluginBean(var title: String,
                           var userName: String?,
                           var content: String?,
                           var score: Int?,
                           var scoreText: String?,
                           var childData: List<ChartPluginChildBean>? = null,
                           var adImgRes: Int? = null,
                           var teacherTag: String? = null,
                           var teacherIcon: String? = null,
                           var teacherName: String? = null,
                           var advertising: List<CalraVioEntity.MaterialBean>? = null) : Serializable
