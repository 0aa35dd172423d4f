/*
 * Swaps new pages of menu items into the pager grid adapter, then marks every item changed.
 */
package oms.mmc.lib_im.fragment

import app.multitype.ItemAdapter
import oms.mmc.lib_im.bean.IMMenuBean

internal class MenuListUpdateAction(private val pagerGridMenuAdapter: ItemAdapter) :
    (List<List<IMMenuBean>>) -> Unit {
    override fun invoke(list: List<List<IMMenuBean>>) {
        pagerGridMenuAdapter.swapData(list)
        pagerGridMenuAdapter.notifyItemRangeChanged(0, pagerGridMenuAdapter.itemCount)
    }
}
