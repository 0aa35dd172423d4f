/*
 * Shows shi-shen rows as a title label plus a sentence in which the selected content is
 * highlighted. Binding writes the title followed by a full-width colon. It then builds the
 * sentence as title + a fixed string resource + selectContent, and passes selectContent with a
 * colour to setColorTextClickExt.
 */
package oms.mmc.liba_bzpp.adapter

import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

/**
 * @Description: 十神
 */
class ShiShenAdapter : BaseItemAdapter<ShiShenAdapter.Item>() {

    data class Item(
        val title: String?,
        val selectContent: String?
    )

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lj_bzpp_adapter_cause_shi_shen
    }

    override fun convertData(baseViewHolder: BaseViewHolder?, item: Item, position: Int) {
        // A null title becomes "", so the label shows only the colon.
        baseViewHolder?.getTextView(R.id.vTvTitle)?.text = (item.title ?: "") + "："
        // For example, title "A" and selectContent "B" give "A", then the resource string, then
        // "B", with "B" as the styled target. A null selectContent becomes "" in both places.
        baseViewHolder?.getTextView(R.id.vTvContent).setColorTextClickExt(
            (item.title ?: "") + R.string.lj_bzpp_houtiannengli.getStringForResExt() + (item.selectContent ?: ""),
            item.selectContent ?: "",
            R.color.lj_service_color_c69f61.getColorForResExt()
        )
    }
}
