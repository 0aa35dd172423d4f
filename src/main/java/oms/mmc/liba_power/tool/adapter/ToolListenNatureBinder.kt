/*
 * Shows one nature-sound row by setting the item on the binding. A tap hands that same item to the
 * optional onItemClick callback.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.ListenNatureBinding2
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.vm.ListenNatureBean

/**
 * List row for a nature sound; isCheck is only carried in ListenNatureItem, this binder never changes it.
 */
class ToolListenNatureBinder(
    private val onItemClick: ((ListenNatureItem) -> Unit)? = null
) :
    BaseBinder<ToolListenNatureBinder.ListenNatureItem, ListenNatureBinding2>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_tool_binder_listen_nature
    }


    override fun onBindViewHolder(
        binding: ListenNatureBinding2?,
        item: ListenNatureItem,
        holder: BaseViewHolder
    ) {
        if (binding == null) return
        binding.setItem(item)
        // If no callback was supplied, the tap does nothing.
        binding.root.doubleClickExt {
            onItemClick?.invoke(item)
        }
    }


    /**
     * isCheck is mutable so that code outside this binder can change it on the same instance.
     */
    data class ListenNatureItem(val data: ListenNatureBean, var isCheck: Boolean = false)
}
