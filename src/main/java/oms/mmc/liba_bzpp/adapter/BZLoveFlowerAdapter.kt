/*
 * Shows love-flower cards whose text is a list of paragraphs. Each paragraph that starts with an
 * asterisk is drawn in a muted colour at 12sp. The text block is hidden when there are no
 * paragraphs.
 */
package oms.mmc.liba_bzpp.adapter

import android.view.View
import app.landaren.binding.ItemLoveFlowerBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt
import oms.mmc.liba_bzpp.R

class BZLoveFlowerAdapter : BaseXRvBindingAdapter<BZLoveFlowerAdapter.Item, ItemLoveFlowerBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_adapter_love_flowers_plug

    }

    override fun convertData(
        holder: BaseViewHolder?,
        binding: ItemLoveFlowerBinding?,
        entity: Item,
        position: Int
    ) {

        binding?.apply {
            item = entity
            // Lines starting with "*" are drawn in the highlight color
            val listStart = mutableListOf<String>()
            // A null contentList skips this loop, so nothing is highlighted.
            entity.contentList?.forEach { str ->
                if (str.startsWith("*"))
                    listStart.add(str)
            }
            // The whole list is joined with a blank line between paragraphs. The marked strings go
            // in unchanged, asterisk included. For ["*A", "B"], the text is "*A\n\nB" and only
            // "*A" is recoloured.
            vTvContent.setColorMultiTextClickExt(
                allTextStr = listJointToStringExt(entity.contentList, "\n\n"),
                changeTextStr = listStart, color = getColorForResExt(
                    R.color.lj_service_color_999999
                ), textsize = 12f
            )
            // The view is shown or hidden on every bind, so a recycled row that had text cannot
            // keep it when the new item's list is null or empty.
            vTvContent.visibility =
                (if (entity.contentList.isNullOrEmpty())
                    View.GONE
                else
                    View.VISIBLE)
        }
    }

    class Item(val title: String?, val img: String?, val contentList: List<String>?, val desc: String?) : java.io.Serializable


}
