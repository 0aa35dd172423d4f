package oms.mmc.centerservice.widget

/**
 * Row label plus the range text shown at the progress bar's lower left.
 */
data class TendencyChartYBean(
    // 最左边数据 如:高/中/低
    var yText: String,
    // 居于进读条左下角显示文本 如:(26-50)
    var yProcessText: String
)
