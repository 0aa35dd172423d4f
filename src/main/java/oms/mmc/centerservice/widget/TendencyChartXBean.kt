package oms.mmc.centerservice.widget

/**
 * One chart row: its middle label and its progress bar value.
 */
data class TendencyChartXBean(
    // 图表中间显示文本 如:正星运/偏财运
    var xText: String,
    // 进度条进度
    var levelProgress: Int
)
