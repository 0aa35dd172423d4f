package oms.mmc.talvavan.fortunechart.bean

import calravio.talvavan.com.lib.model.CalraVioEntity
import java.io.Serializable

/**
 *
 * @Description: 命盘数据实体类 -- 子项的数据
 */
data class ChartPluginChildBean(var title: String,
                                var secondTitle: String?,
                                var content: String?,
                                var advertising: List<CalraVioEntity.MaterialBean>? = null) : Serializable
