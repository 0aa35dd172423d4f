package oms.mmc.lib_im.binder

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.multitype.BaseBindingAdapter2
import com.tencent.imsdk.v2.V2TIMConversation
import app.databinding4.ImBinderMessageConversationBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflaterExt
import oms.mmc.fortunetelling.baselibrary.manage.EmojiSpanUtils
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.dialog.IMConversationDealDialog

/**
 * 会话列表
 */
internal class IMMessageConversationBinder(private val callback: (position: Int, data: V2TIMConversation, dealType: Int) -> Unit) :
    BaseBindingAdapter2<V2TIMConversation, ImBinderMessageConversationBinding>() {

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): ImBinderMessageConversationBinding =
        ImBinderMessageConversationBinding.inflate(parent.layoutInflaterExt, parent, false)


    override fun onBindViewHolder(
        vb: ImBinderMessageConversationBinding?,
        item: V2TIMConversation,
        holder: BaseViewHolder
    ) {
        vb ?: return

        // 显示会话设置项
        if (item.isPinned) {
            vb.root.setBackgroundColor(Color.parseColor("#CCEEEEEE"))
        } else {
            // Reset explicitly: row views are recycled, so a row last bound to a pinned
            // conversation would otherwise keep the grey.
            vb.root.setBackgroundColor(Color.WHITE)
        }

        SuperImageManage.loadImgForRound(
            item.faceUrl,
            vb.vAIvAvatar,
            IMUtilManager.getDefaultAvatar()
        )
        vb.vATvName.text = EmojiSpanUtils.supportUnicodeStr(item.showName)
        // The badge shows only for a positive count, but its text is set either way.
        vb.vATvMessageCount.isVisible = item.unreadCount > 0
        vb.vATvMessageCount.text = ServiceMessageManage.formatUnReadMsgCount(item.unreadCount.toLong())
        // With no last message, the date and preview text are left as they were.
        item.lastMessage?.apply {
            vb.vATvDate.text = IMUtilManager.getMessageLastTime(this)
            vb.vATvMessage.text = IMUtilManager.getMessageText(this)
        }
        vb.root.doubleClickExt {
            // Position is read at click time so it follows later list changes; dealType 1 reports
            // the click.
            callback(holder.bindingAdapterPosition, item, 1)
        }

        vb.root.setOnLongClickListener {
            val context = holder.context
            IMConversationDealDialog(context, if (item.isPinned) 2 else 1) {
                // Dialog choices 1 to 3 are forwarded as dealType 2 to 4; any other value is
                // dropped.
                when (it) {
                    1 -> {
                        callback(holder.bindingAdapterPosition, item, 2)
                    }

                    2 -> {
                        callback(holder.bindingAdapterPosition, item, 3)
                    }

                    3 -> {
                        callback(holder.bindingAdapterPosition, item, 4)
                    }
                }
            }.showAtView(vb.root)
            // Consuming the long press keeps it from also counting as a click.
            true
        }
    }
}
