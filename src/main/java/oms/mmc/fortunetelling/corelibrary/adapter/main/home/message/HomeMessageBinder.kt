/*
 * Binds one home-message row, whose layout holds a nested RecyclerView (vRv), to a MessageItem
 * list of power items. On each bind it feeds the list to the nested HomeMessagePowerBinder, then
 * reattaches its click handler. Clicks are forwarded to the optional constructor callback with the
 * position and the item at that position.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding5.HomeMessagePowerBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.message.HomeMessagePowerBinder.Item as MessagePowerItem

/**
 * 首页消息下面的信息查看
 */
class HomeMessageBinder(private val itemClickListener: ((Int, MessagePowerItem?) -> Unit)? = null) : BaseBindingAdapter2<HomeMessageBinder.MessageItem, HomeMessagePowerBinding>() {

    override fun onBindViewHolder(binding: HomeMessagePowerBinding?, item: MessageItem, holder: BaseViewHolder) {
        if (binding != null) {
            val adapter = binding.vRv.adapter
            // A recycled row already has its adapter, so only its data is replaced instead of
            // building a new adapter.
            if (adapter is HomeMessagePowerBinder) {
                adapter.upData(item.list)
            } else {
                // First bind for this view: create the adapter, load the list with the extra false
                // argument, then attach it.
                val powerBinder = HomeMessagePowerBinder()
                powerBinder.upData(item.list, false)
                binding.vRv.adapter = powerBinder
            }
            (binding.vRv.adapter as? HomeMessagePowerBinder)?.let { powerBinder ->
                powerBinder.setAdapterItemOnClickListener { _, position ->
                    itemClickListener?.invoke(position, powerBinder.list.getListItemExt(position))
                }
            }
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): HomeMessagePowerBinding {
        return HomeMessagePowerBinding.inflate(LayoutInflater.from(context), parent, false)
    }


    /**
     * The list may be null and is passed as-is to upData.
     */
    data class MessageItem(val list: List<MessagePowerItem>?)

}
