/*
 * Binds a talent card: the item goes to the layout, each wuxing entry becomes one arc in the
 * RArcView, and the first five entries are also bound to five separate item variables.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.ToolTalentBindingBase
import binder.BaseBinder
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.widget.RArcView
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolTalentBean
import oms.mmc.liba_power.bean.ToolTalentData

class ToolTalentBinder :
    BaseBinder<ToolTalentBinder.TalentItem, ToolTalentBindingBase>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_talent_content

    data class TalentItem(
        val bean: ToolTalentBean?
    )

    override fun onBindViewHolder(binding: ToolTalentBindingBase?, item: TalentItem, holder: BaseViewHolder) {
        binding?.setBean(item)

        val list = arrayListOf<RArcView.ArcItem>()
        /**
         * Arc values are count times 100 as a Double, so a count of 2 gives 200.0. A null count
         * gives a null value, and a null bean or wuxing list leaves the list empty, which is still
         * passed to setData.
         */
        item.bean?.wuxing?.forEachIndexed { _, toolTalentData ->
            list.add(
                RArcView.ArcItem(
                    toolTalentData.count?.toDouble()
                        ?.times(100),
                    toolTalentData.color
                )
            )
        }

        binding?.rarcView?.setData(list, "#FEF7E8", 50f)

        binding?.setItem1(item.bean?.wuxing.getListItemExt(0))
        binding?.setItem2(item.bean?.wuxing.getListItemExt(1))
        binding?.setItem3(item.bean?.wuxing.getListItemExt(2))
        binding?.setItem4(item.bean?.wuxing.getListItemExt(3))
        binding?.setItem5(item.bean?.wuxing.getListItemExt<ToolTalentData>(4))
    }
}
