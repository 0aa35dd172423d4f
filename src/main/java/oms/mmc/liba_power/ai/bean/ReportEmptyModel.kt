package oms.mmc.liba_power.ai.bean

import oms.mmc.liba_power.ai.type.ReportType

/**
 * 未完成数据
 */
data class ReportEmptyModel(
  val type: ReportType,
  val icon: Int,
  var title: String,
  var intro: String,
  var image: String? = null
)
