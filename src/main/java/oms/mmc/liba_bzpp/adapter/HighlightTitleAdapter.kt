/*
 * Binds a HighlightItem into a row. The title goes to setColorTextClickExt along with its impTitle
 * part and a resource color, and the content is set as plain text.
 */
package oms.mmc.liba_bzpp.adapter

import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

class HighlightTitleAdapter : BaseItemAdapter<HighlightTitleAdapter.HighlightItem>() {

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.lj_bzpp_adapter_new_user3
    }

    override fun convertData(holder: BaseViewHolder?, entity: HighlightItem, position: Int) {
        // orEmpty turns a null title or impTitle into an empty string, so the extension never
        // receives null.
        holder?.getTextView(R.id.vTvTitle)?.setColorTextClickExt(
            entity.title.orEmpty(),
            entity.impTitle.orEmpty(),
            getColorForResExt(R.color.lj_service_color_ff5e5e)
        )

        holder?.getTextView(R.id.vTvContent)?.text = entity.content
    }

    data class HighlightItem(
        val title: String?,
        val impTitle: String?,
        val content: String?,
    )
}
