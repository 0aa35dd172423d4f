/*
 * Binds a text chat message. Its text comes from the text element, or else from the msg field of
 * JSON in the custom element. It goes into the bubble for the sender's side. Base-class helpers
 * then handle revoking, read state, related features and the quoted reply, receiving the
 * constructor callbacks.
 */
package oms.mmc.lib_im.binder

import app.databinding4.TextMessageBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.jsonConvertBeanExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMItemBean
import oms.mmc.lib_im.bean.ImBaseNotice
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 文本消息
 */
class IMChatMessageTextBinder(
    val deleteSuccessCallback: (V2TIMMessage) -> Unit,
    val onRevokeSuccess: ((V2TIMMessage) -> Unit)? = null,
    val onDeleteFailed: ((V2TIMMessage) -> Unit)? = null,
    val onReplyClick: ((V2TIMMessage, String?, Int) -> Unit)? = null,
) : IMMessageBaseBinder<TextMessageBinding>() {

    override fun getLayoutId(): Int = R.layout.im_binder_chat_message_text

    override fun onBindViewHolder(binding: TextMessageBinding?, bean: IMItemBean, holder: BaseViewHolder) {
        val message = bean.message
        binding?.isBigMode = bean.isBigMode
        binding?.message = message
        // Uses adapterPosition, unlike the super card binder, which uses bindingAdapterPosition.
        binding?.timeStr = getTimeStr(holder.adapterPosition, bean)
        binding?.defaultIcon = getDefaultSexIcon(message.isSelf)
        // A null text element falls back to the custom payload; when both are absent or the JSON
        // does not parse, the text is empty.
        val messageText = message.textElem?.text
            ?: message.customElem?.data?.let {
                String(it).jsonConvertBeanExt<ImBaseNotice>()?.msg.orEmpty()
            }.orEmpty()
        // 处理是否撤回，如果是，展示撤回内容
        val messageView = if (message.isSelf) binding?.vATvMessageSelf else binding?.vATvMessageUser
        messageView?.text = messageText
        // The plain text is set before dealRevokeTask receives the same view, so revoke handling
        // acts on a view already holding the message text. The content layout is passed in a list
        // alongside it.
        dealRevokeTask(
            holder,
            bean,
            messageView,
            binding?.vATvRevoke,
            arrayListOf(binding?.vLlContent),
            onRevokeSuccess,
            deleteSuccessCallback,
            onDeleteFailed,
        )

        // 处理已读状态
        dealRead(binding?.vATvReadSelf,bean)
        // 处理相关玩法
        dealInvolved(binding?.tvInvolved, bean)
        //回复消息区域
        dealReplyMessage(holder,binding?.replyLayout,binding?.replyView,binding?.replyVoiceView,binding?.replyVoiceStrView,bean,onReplyClick)
    }
}
