/*
 * Binds a text card whose title, second title, content and pay flag the layout reads through
 * binding.item, then sets up the card's lock view.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.SevenRoundContentBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.liba_power.R

class ToolSevenRoundContentBinder(
    private val onLockClick: (() -> Unit)? = null,
) : BaseBinder<ToolSevenRoundContentBinder.Item, SevenRoundContentBinding>() {

    data class Item(
        val title: String? = null,
        val secondTitle: String? = null,
        val content: String? = null,
        val isPay: Boolean = false,
        val lockStr: String? = null,
    )

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_seven_round_content


    override fun onBindViewHolder(binding: SevenRoundContentBinding?, item: Item, holder: BaseViewHolder) {
        binding ?: return
        binding.item = item

        // The lock view is configured on every bind, even when lockStr is null. Taps go through
        // doubleClickExt to the optional onLockClick, which does nothing when no callback was
        // passed.
        binding.lockView.configData(item.lockStr)
        binding.lockView.doubleClickExt { onLockClick?.invoke() }
    }
}
