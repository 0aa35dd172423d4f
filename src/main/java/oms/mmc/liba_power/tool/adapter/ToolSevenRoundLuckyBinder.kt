/*
 * Binds a card whose title, icon URL and content the layout reads from binding.item, and wires its
 * lock view to the optional onLockClick callback.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.SevenRoundLuckyBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.liba_power.R

class ToolSevenRoundLuckyBinder(
    private val onLockClick: (() -> Unit)? = null,
) : BaseBinder<ToolSevenRoundLuckyBinder.Item, SevenRoundLuckyBinding>() {

    data class Item(
        val title: String? = null,
        val iconResUrl: String? = null,
        val content: String? = null,
        val isPay: Boolean = false,
        val lockStr: String? = null,
    )

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_seven_round_lucky


    override fun onBindViewHolder(binding: SevenRoundLuckyBinding?, item: Item, holder: BaseViewHolder) {
        binding ?: return
        binding.item = item

        // As in the other round binders, lockStr is passed on each bind and the tap handler only
        // forwards to onLockClick, so a binder built without a callback ignores taps.
        binding.lockView.configData(item.lockStr)
        binding.lockView.doubleClickExt { onLockClick?.invoke() }
    }
}
