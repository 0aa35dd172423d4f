/*
 * Renders one user message row: the avatar is loaded from iconUrl with a round border, with a
 * default user icon resource passed along, and the message text is set on each bind.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding2.AskBinderAiUserContentBinding
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.liba_power.R
import app.multitype.BaseViewHolder

class UserIconAdapter : BaseBindingAdapter2<UserIconAdapter.UserIconItem, AskBinderAiUserContentBinding>() {

    override fun onBindViewHolder(
        binding: AskBinderAiUserContentBinding?,
        item: UserIconItem,
        holder: BaseViewHolder
    ) {
        SuperImageManage.loadImgForRoundBorder(
            item.iconUrl,
            binding?.vAIvIcon,
            R.drawable.lj_service_default_user_icon
        )
        binding?.vATvContent?.text = item.content
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
     */
    override fun setupViewBinding(context: Context, parent: ViewGroup): AskBinderAiUserContentBinding {
        return AskBinderAiUserContentBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Both fields are nullable and are passed straight to the image loader and the text view.
     */
    data class UserIconItem(
        val iconUrl: String?,
        val content: String?,
    )

}
