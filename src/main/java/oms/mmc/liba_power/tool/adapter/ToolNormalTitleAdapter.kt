/*
 * Feeds NormalTitleItem entries to a binding adapter by handing each entry to the layout's item
 * variable; holder and position are not used.
 */
package oms.mmc.liba_power.tool.adapter

import app.multitype.BaseViewHolder
import app.databinding2.NormalTitleBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_power.R

class ToolNormalTitleAdapter : BaseXRvBindingAdapter<ToolNormalTitleAdapter.NormalTitleItem, NormalTitleBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_adapter_normal_title

    override fun convertData(
        holder: BaseViewHolder?, binding: NormalTitleBinding?, entity: NormalTitleItem, position: Int
    ) {
        // A null binding leaves the row unbound rather than failing.
        binding?.item = entity
    }

    /**
     * Both fields are nullable, so an item may carry no title or no content.
     */
    data class NormalTitleItem(val title: String?, val content: String?)

}
