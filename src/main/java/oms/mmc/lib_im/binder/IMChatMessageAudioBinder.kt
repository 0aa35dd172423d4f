/*
 * Renders a call-signalling chat message as one line of text with a leading icon, in either the
 * own or the peer bubble. onBindViewHolder first pushes the shared fields (big mode, message, time
 * and default avatar) to the binding. It then picks an icon and a text: a custom element described
 * as "close_notice" is read from its own JSON payload, and every other message is decoded from
 * IMUtilManager's signalling info, whose actionType selects the label. Last, it sets the text and
 * tints the icon before attaching it to the text view for that side.
 */
package oms.mmc.lib_im.binder

import app.multitype.BaseViewHolder
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding4.ChatCallingMessageBinding
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMItemBean
import oms.mmc.lib_im.bean.ImBaseNotice
import oms.mmc.lib_im.bean.SignallingData

/**
 * 聊天中讯息内容语音
 */
class IMChatMessageAudioBinder : IMMessageBaseBinder<ChatCallingMessageBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.im_binder_chat_message_calling
    }

    override fun onBindViewHolder(
        binding: ChatCallingMessageBinding?,
        bean: IMItemBean,
        holder: BaseViewHolder
    ) {
        val message = bean.message
        binding?.setIsBigMode(bean.isBigMode)
        binding?.setMessage(message)
        binding?.setTimeStr(getTimeStr(holder.adapterPosition, bean))
        binding?.setDefaultIcon(getDefaultSexIcon(message.isSelf))
        val iconDrawable: Drawable?
        val text: String
        // Close notices skip signalling entirely. If the payload is empty, fails to parse or has
        // no msg, the text falls back to the generic call-finished string.
        if (message.customElem?.description == "close_notice") {
            iconDrawable =
                getDrawableForResExt(R.drawable.im_message_calling_success)
            val noticeJson = String(message.customElem.data)
            // This local bean shadows the item bean parameter until the end of the branch. A parse
            // exception gives null instead of propagating.
            val bean = if (noticeJson.isNotEmpty()) {
                try {
                    Gson().fromJson<ImBaseNotice?>(
                        noticeJson,
                        object : TypeToken<ImBaseNotice>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
            } else null
            text = bean?.msg ?: getStringForResExt(R.string.im_message_audio_finish)
        } else {
            // Speaker prefix for actions 1 to 4: the "me" string for own messages and the "user"
            // string otherwise.
            val name = if (message.isSelf) {
                getStringForResExt(R.string.im_me)
            } else {
                getStringForResExt(R.string.im_user)
            }
            val signalingInfo = IMUtilManager.getSignalingInfo(message)
            // Empty or unparseable signalling data leaves command null, which sends actions 1 and
            // 4 to their ordinary labels.
            val command = signalingInfo?.data?.let {
                if (it.isNotEmpty()) {
                    try {
                        Gson().fromJson<SignallingData?>(
                            it,
                            object : TypeToken<SignallingData>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                } else null
            }
            // A missing signalling info, or any code not listed here, gives no icon and empty
            // text.
            when (signalingInfo?.actionType) {
                // 邀请
                1 -> {
                    // An invite whose cmd is cmd_hand_up reads as a finished call, with no speaker
                    // prefix.
                    if (command?.cmd == "cmd_hand_up") {
                        iconDrawable =
                            getDrawableForResExt(R.drawable.im_message_calling_success)
                        text = getStringForResExt(R.string.im_message_audio_finish)
                    } else {
                        iconDrawable =
                            getDrawableForResExt(R.drawable.im_message_calling_success)
                        text = name + getStringForResExt(R.string.im_message_audio_call)
                    }
                }
                // 接受
                3 -> {
                    iconDrawable =
                        getDrawableForResExt(R.drawable.im_message_calling_success)
                    text = name + getStringForResExt(R.string.im_message_audio_accept)
                }
                // 取消
                2 -> {
                    iconDrawable =
                        getDrawableForResExt(R.drawable.im_message_calling_success)
                    text = name + getStringForResExt(R.string.im_message_calling_cancel)
                }
                // 超时
                5 -> {
                    iconDrawable =
                        getDrawableForResExt(R.drawable.im_message_calling_success)
                    // Timeout text names the other party, so the prefix is swapped: "user" for own
                    // messages and "me" for others. The busy label appears only on a user client
                    // for a peer message, so that branch always uses "me". For example, an own
                    // timeout reads "user" plus missed.
                    text =
                        if (LoginManage.isUserClient() && !message.isSelf)
                            getStringForResExt(
                                if (message.isSelf) R.string.im_user else R.string.im_me
                            ) + getStringForResExt(
                                R.string.im_message_calling_busy
                            )
                        else {
                            getStringForResExt(
                                if (message.isSelf) R.string.im_user else R.string.im_me
                            ) + getStringForResExt(R.string.im_message_calling_missed)
                        }
                }
                // 拒绝
                4 -> {
                    // A reject carrying cmd_busy is labelled busy instead of rejected.
                    if (command?.cmd == "cmd_busy") {
                        iconDrawable =
                            getDrawableForResExt(R.drawable.im_message_calling_success)
                        text = name + getStringForResExt(R.string.im_message_calling_busy)
                    } else {
                        iconDrawable =
                            getDrawableForResExt(R.drawable.im_message_calling_success)
                        text = name + getStringForResExt(R.string.im_message_calling_reject)
                    }
                }
                else -> {
                    iconDrawable = null
                    text = ""
                }
            }
        }
        binding?.setText(text)
        // The icon is tinted white for own bubbles and black for peer bubbles. Only the text view
        // on the message's side gets the drawable.
        if (message.isSelf) {
            iconDrawable?.setTint(Color.WHITE)
            binding?.vATvMessageSelf?.setCompoundDrawablesWithIntrinsicBounds(
                iconDrawable,
                null,
                null,
                null
            )
        } else {
            iconDrawable?.setTint(Color.BLACK)
            binding?.vATvMessageUser?.setCompoundDrawablesWithIntrinsicBounds(
                iconDrawable,
                null,
                null,
                null
            )
        }
    }
}
