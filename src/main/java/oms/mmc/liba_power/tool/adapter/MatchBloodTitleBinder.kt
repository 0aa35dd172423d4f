package oms.mmc.liba_power.tool.adapter

import app.databinding2.ToolBinderMatchBloodTitleBinding
import app.multitype.BaseViewHolder
import oms.mmc.liba_power.R
import binder.BaseBinder

/**
 * Binds one Item to the match-blood title layout; all display logic lives in the layout, which
 * reads the item through its bean variable.
 */
class MatchBloodTitleBinder : BaseBinder<MatchBloodTitleBinder.Item, ToolBinderMatchBloodTitleBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_match_blood_title

    override fun onBindViewHolder(binding: ToolBinderMatchBloodTitleBinding?, item: Item, holder: BaseViewHolder) {
        binding?.bean = item
    }

    data class Item(val boyBlood:String?,
                    val girlBlood:String?,
                    val scoreStr:String?,
                    val contentStr:String?)
}
