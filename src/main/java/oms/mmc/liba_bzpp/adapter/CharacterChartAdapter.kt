/*
 * Renders chart rows, each with a title and two content texts. Each content text is coloured from
 * its own colour string. Every view type uses one fixed layout. Binding fills the three texts,
 * applies both colours through setColorStrTextExt, and hides the divider for position 0 only.
 */
package oms.mmc.liba_bzpp.adapter

import android.view.View
import oms.mmc.fortunetelling.baselibrary.ext.setColorStrTextExt
import oms.mmc.liba_bzpp.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

class CharacterChartAdapter : BaseItemAdapter<CharacterChartAdapter.DaYunRow>() {

    data class DaYunRow(
        val title: String?,
        val content1: String?,
        val content2: String?,
        //content1的颜色
        val content1Color: String?,
        //content2的颜色
        val content2Color: String?
    )

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lj_bzpp_adapter_chart_card
    }

    override fun convertData(baseViewHolder: BaseViewHolder?, item: DaYunRow, position: Int) {
        // The divider's visibility is set on every bind, not only for row 0. A recycled holder
        // would otherwise keep GONE from an earlier first row.
        val vViewLine = baseViewHolder?.getView<View>(R.id.vViewLine)
        val vTvTitle = baseViewHolder?.getTextView(R.id.vTvTitle)
        vTvTitle?.text = item.title
        val vTvContent1 = baseViewHolder?.getTextView(R.id.vTvContent1)
        vTvContent1?.text = item.content1
        val vTvContent2 = baseViewHolder?.getTextView(R.id.vTvContent2)
        vTvContent2?.text = item.content2
        // The colour is applied after the text is set. The holder is looked up again here rather
        // than reusing vTvContent1.
        baseViewHolder?.getTextView(R.id.vTvContent1).setColorStrTextExt(item.content1Color)
        baseViewHolder?.getTextView(R.id.vTvContent2).setColorStrTextExt(item.content2Color)
        // 第一个不显示分割线
        vViewLine?.visibility = if (position == 0) View.GONE else View.VISIBLE
    }

}
