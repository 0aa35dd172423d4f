/*
 * Binds a NatureTimeItem into a list row through data binding and sends taps on the row, caught by
 * doubleClickExt, to an optional callback supplied when the binder is built.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.ItemToolListenNatureTimeBinding
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.liba_power.R
import app.multitype.BaseViewHolder

class ToolListenNatureTimeBinder(
    private val itemClickListener: ((ToolListenNatureTimeBinder.NatureTimeItem) -> Unit)? = null
) : BaseBinder<ToolListenNatureTimeBinder.NatureTimeItem, ItemToolListenNatureTimeBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_listen_nature_time

    override fun onBindViewHolder(
        binding: ItemToolListenNatureTimeBinding?, item: NatureTimeItem, holder: BaseViewHolder
    ) {
        // A null binding ends the bind early, so neither the item nor the tap handler is set on
        // that row.
        binding ?: return
        binding.setItem(item)
        // The handler captures this bind's item, so the tap reports whichever item the row was
        // last bound with; with no listener the tap does nothing.
        binding.root.doubleClickExt {
            itemClickListener?.invoke(item)
        }
    }

    /**
     * isCheck is a var, so the flag can be changed on the same item while min stays fixed.
     */
    data class NatureTimeItem(
        val min: String,
        var isCheck: Boolean = false
    )

}
