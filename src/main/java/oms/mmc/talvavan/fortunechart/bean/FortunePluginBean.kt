package oms.mmc.talvavan.fortunechart.bean

import java.io.Serializable

/**
 *
 * @Description:  运势运程数据实体类
 */

data class FortunePluginBean(
        val data: FortuneDataX?,
        val msg: String,
        val ret: String
):Serializable
