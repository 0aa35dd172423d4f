package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/**
 * 新手相数据
 */
data class ReportResultNewData(
  val fingers: ReportResultNewFingers,
  val hand: ReportResultNewHand,
  val imgUrl: String,
  val isLeft: Boolean,
  val lines: ReportResultNewLines,
  val palm: ReportResultNewPalm
) : Serializable
