package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * 运势后台配置
 */
data class HomeFortuneYunshi(val latest_report_data: HomeFortuneLatestReportData?,
                             val module_data: HomeFortuneModuleData?) : Serializable
