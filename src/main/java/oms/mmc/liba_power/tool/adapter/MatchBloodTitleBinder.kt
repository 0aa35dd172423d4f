package oms.mmc.liba_power.tool.adapter

import app.databinding2.ToolBinderMatchBloodTitleBinding
import app.multitype.BaseViewHolder
import oms.mmc.liba_power.R
import binder.BaseBinder

/**
 * Binds one MatchBloodItem to the match-blood title layout; all display logic lives in the layout, which
 * reads the item through its bean variable.
 */
class MatchBloodTitleBinder : BaseBinder<MatchBloodTitleBinder.MatchBloodItem, ToolBinderMatchBloodTitleBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_match_blood_title

    override fun onBindViewHolder(binding: ToolBinderMatchBloodTitleBinding?, item: MatchBloodItem, holder: BaseViewHolder) {
        binding?.bean = item
    }

    data class MatchBloodItem(val boyBlood:String?,
                    val girlBlood:String?,
                    val scoreStr:String?,
                    val contentStr:String?)
}
