/*
 * Holds the chart's two label lists: x entries with progress, y entries.
 */
package oms.mmc.centerservice.widget

data class TendencyChartBean(
    var xList: ArrayList<TendencyChartXBean>,
    // 最左边数据
    var yList: ArrayList<TendencyChartYBean>
)
