/*
 * Binds one expandable day row whose nested list shows detail rows; a tap flips the item's
 * expanded flag and asks the enclosing adapter to rebind that row.
 */
package oms.mmc.liba_bzpp.holder

import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.liba_bzpp.R
import binder.BaseBinder
import app.landaren.binding.MarriageContentDayBinding

class BzMarriageContentDayBinder : BaseBinder<BzMarriageContentDayBinder.Item, MarriageContentDayBinding>() {

    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_marriage_content_day

    override fun onBindViewHolder(binding: MarriageContentDayBinding?, item: Item, holder: BaseViewHolder) {
        binding?.apply {
            // The nested ItemAdapter already attached is reused; only the first bind creates one
            // with the detail row type registered.
            val adapter = (contentRecyclerView?.adapter as? ItemAdapter)
                ?: ItemAdapter().apply {
                    register(MarriageDayDetailBinder.MarriageDayDetailItem::class.java, MarriageDayDetailBinder())
                }
            rAdapter = adapter
        }

        binding?.item = item
        binding?.root?.doubleClickExt {
            // The flag lives on the item itself, so the rebind requested next reads the new state.
            item.isExpand = !item.isExpand
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    data class Item(
        val title: String? = null,
        val contentList: List<MarriageDayDetailBinder.MarriageDayDetailItem>? = null,
        var isExpand: Boolean = false
    )
}
