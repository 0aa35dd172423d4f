/*
 * Fills the love analysis layout from one LoveAnalyseItem. The whole item goes to the binding and
 * a mark card adapter is set, then the optional histogram and year line graph data are pushed to
 * their chart views. Each chart is configured before its data is set, and a chart whose data is
 * null is not touched.
 */
package oms.mmc.liba_bzpp.holder

import app.landaren.binding.LoveAnalyseBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.widget.RHistogramView
import oms.mmc.centerservice.widget.RLinearGraphView
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter
import binder.BaseBinder

class LoveAnalyseBinder : BaseBinder<LoveAnalyseBinder.LoveAnalyseItem, LoveAnalyseBinding>() {

  override fun getLayoutId(): Int = R.layout.rookie_binder_love_analyse

  override fun onBindViewHolder(
    binding: LoveAnalyseBinding?,
    item: LoveAnalyseItem,
    holder: BaseViewHolder
  ) {
    binding?.apply {
      setBean(item)
      // A new adapter is created on every bind instead of being reused across items.
      setMarkAdapter(BZNormaMarkCardAdapter())

      item.histogramBean?.let {
        // Most configRes arguments are null or zero here; only the two dp sizes, converted to
        // pixels, and the trailing 2 are given.
        histogramView?.configRes(
          null, null, null, 0, null, null,
          dp2pxExt(14f).toFloat(), dp2pxExt(12f).toFloat(), 2
        )
        histogramView?.setData(it)
      }

      item.linearGraphBean?.let {
        yearGraphView?.configRes(
          null, null, null, null, null, null,
          dp2pxExt(8f).toFloat(), null
        )
        yearGraphView?.setData(it)
      }
    }
  }

  /**
   * Fields not read in this class, such as markList and luckyBean, reach the layout only through
   * setBean(item).
   */
  data class LoveAnalyseItem(
    val title: String?,
    val cardTitle: String?,
    val markList: List<BZNormaMarkCardAdapter.Item>?,
    val histogramBean: RHistogramView.HistogramData? = null,
    val linearGraphBean: RLinearGraphView.GraphData? = null,
    val luckyBean: LuckyBean? = null,
  )

  data class LuckyBean(
    val isMan: Boolean, // 是否是男子看
    val oneStr: String?,
    val twoStr: String?,
    val threeStr: String?,
    val fourStr: String?,
    val fiveStr: String?
  )

}
