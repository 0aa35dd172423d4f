/*
 * Renders a message row through view binding. setupViewBinding inflates HomeMessageBinding without
 * attaching it to the parent, and onBindViewHolder fills the avatar, name, unread badge and
 * preview text from an Item. Taps are passed to the constructor callback with the holder's adapter
 * position and the bound Item, so the owner decides what a tap does.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding5.HomeMessageBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflaterExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.corelibrary.R

class HomeMessageNormalBinder(private val callback: (Int, HomeMessageNormalBinder.Item) -> Unit) :
    BaseBindingAdapter2<HomeMessageNormalBinder.Item, HomeMessageBinding>() {

    override fun onBindViewHolder(
        binding: HomeMessageBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        binding?.apply {
            SuperImageManage.loadImgForRound(
                item.avatarUrl, vAIvAvatar, R.drawable.lj_service_default_user_icon
            )
            vATvName.text = item.title
            // A count of zero or below hides the badge, but its text is still formatted either
            // way.
            vATvMessageCount.visibility = if (item.unReadCount > 0) View.VISIBLE else View.GONE
            vATvMessageCount.text = ServiceMessageManage.formatUnReadMsgCount(item.unReadCount)
            vATvMessage.text = item.message
            root.doubleClickExt {
                // adapterPosition is read when the click happens, not at bind time, so it reflects
                // any moves that happened after binding.
                callback.invoke(holder.adapterPosition, item)
            }
        }

    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): HomeMessageBinding {
        return HomeMessageBinding.inflate(parent.layoutInflaterExt, parent, false)
    }

    data class Item(
        val type: Int,
        val title: String?,
        val message: String?,
        val avatarUrl: String?,
        var unReadCount: Long = 0
    )
}
