/*
 * Binds one predestination row: the item itself goes to the layout's bean variable, and the first
 * six entries of the bean's tags list go to six separate flower variables, one per slot.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.PredestinationContentBinding
import binder.BaseBinder
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolPredestinationBean

class ToolPredestinationBinder :
    BaseBinder<ToolPredestinationBinder.PredestinationItem, PredestinationContentBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_predestination_content

    data class PredestinationItem(val bean: ToolPredestinationBean?)

    override fun onBindViewHolder(
        binding: PredestinationContentBinding?,
        item: PredestinationItem,
        holder: BaseViewHolder
    ) {
        /**
         * The whole PredestinationItem, not its bean, goes to the layout, so a null bean still binds.
         */
        binding?.bean = item
        /**
         * Slots take tags by position 0 through 5, so tags past the sixth are never bound; a null
         * bean or null tags list reaches getListItemExt as a null receiver.
         */
        binding?.flower1 = item.bean?.tags.getListItemExt(0)
        binding?.flower2 = item.bean?.tags.getListItemExt(1)
        binding?.flower3 = item.bean?.tags.getListItemExt(2)
        binding?.flower4 = item.bean?.tags.getListItemExt(3)
        binding?.flower5 = item.bean?.tags.getListItemExt(4)
        binding?.flower6 = item.bean?.tags.getListItemExt(5)
    }
}
