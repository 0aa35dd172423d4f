/*
 * Fills a voice-message chat row and wires its clicks. It first copies the message, time, default
 * avatar and a padded duration label into the binding. A click on either bubble is routed to
 * onVoiceClick. The speaker icons are always reset to static frames, and they switch to private
 * animated copies only while bean.isPlayVoice is true. Revoke and reply handling, the read and
 * involved markers and the voice-to-text trigger are then handed to the base-class helpers.
 */
package oms.mmc.lib_im.binder

import android.view.View
import android.animation.AnimatorSet
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSoundElem
import app.databinding4.ChatMessageVoiceBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.dealClickMultiExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMItemBean

/**
 *    功能介绍：IM语音消息类型的binder
 */
class IMChatMessageVoiceBinder(
    private val deleteSuccessCallback: (V2TIMMessage) -> Unit,
    private val replyMsgCallback: (V2TIMMessage) -> Unit,
    private val onVoiceClick: ((V2TIMSoundElem, Int) -> Unit)? = null
) : IMMessageBaseBinder<ChatMessageVoiceBinding>() {

    /**
     * One drawable instance per binder serves as a template; each playing row gets its own copy, so
     * starting or stopping it in one row leaves other rows alone.
     */
    private val rightFrameDrawable: Drawable =
        getDrawableForResExt(R.drawable.service_frame_voice_right)
    private val leftFrameDrawable: Drawable =
        getDrawableForResExt(R.drawable.service_frame_voice_left)
    private val animatorSets: MutableMap<Int, AnimatorSet> = mutableMapOf()

    override fun getLayoutId(): Int = R.layout.im_binder_chat_message_voice

    override fun onBindViewHolder(
        binding: ChatMessageVoiceBinding?, bean: IMItemBean, holder: BaseViewHolder
    ) {
        val message = bean.message
        binding?.message = message
        binding?.voiceToTextData = bean.voiceToTextData
        binding?.timeStr = getTimeStr(holder.adapterPosition, bean)
        binding?.defaultIcon = getDefaultSexIcon(message.isSelf)

        val soundElem: V2TIMSoundElem? = message.soundElem
        // A message without a sound element shows 0 seconds rather than skipping the label.
        val duration = soundElem?.duration ?: 0 //消息中的录音秒数

        // 使用 apply 块简化空安全调用
        binding?.apply {
            // The spaces go on the side facing the bubble's tail. A 5-second self message reads
            // six spaces then 5'', and the other side's reads 5'' then six spaces.
            seconds = if (message.isSelf) "      $duration''" else "$duration''      "
        }

        // Both bubbles share one handler. The sound element and adapter position are read when the
        // click happens, so a row that has moved reports its current position, and a message with
        // no sound element sends nothing.
        listOfNotNull<View>(binding?.vLlVoiceUser, binding?.vLlVoiceSelf).dealClickMultiExt { _, _ ->
            message.soundElem?.let {
                onVoiceClick?.invoke(it, holder.adapterPosition)
            }
        }

        // Recycled rows may still hold a running animation from an earlier message, so it is
        // stopped and the idle icon set before deciding whether this row plays.
        binding?.apply {
            // 停止并清理旧动画和资源
            (vAIvVoiceSelf.drawable as? AnimationDrawable)?.stop()
            (vAIvVoiceUser.drawable as? AnimationDrawable)?.stop()

            vAIvVoiceSelf.setImageResource(R.drawable.service_icon_voice_right_white3)
            vAIvVoiceUser.setImageResource(R.drawable.teacher_icon_voice3)

            // 只有当 bean.isPlayVoice 为 true 时才开始播放动画
            if (bean.isPlayVoice) {
                // A copy is made from the template's constant state; only when there is none is
                // the shared template itself used.
                vAIvVoiceSelf.setImageDrawable(rightFrameDrawable.constantState?.newDrawable() ?: rightFrameDrawable)
                vAIvVoiceUser.setImageDrawable(leftFrameDrawable.constantState?.newDrawable() ?: leftFrameDrawable)
                (vAIvVoiceSelf.drawable as? AnimationDrawable)?.start()
                (vAIvVoiceUser.drawable as? AnimationDrawable)?.start()
            }
        }

        /**
         * 处理撤回任务
         */
        val realDealView = if (message.isSelf) binding?.vLlVoiceSelf else binding?.vLlVoiceUser
        val vATvRevokeView: AppCompatTextView? = binding?.vATvRevoke
        dealRevokeTask(
            holder,
            bean,
            realDealView,
            vATvRevokeView,
            arrayListOf(binding?.vLlContent),
            null,
            deleteSuccessCallback,
            replyMsgCallback
        )

        /**
         * 处理未读数、群内未参与
         */
        dealRead(binding?.vATvReadSelf, bean)
        dealInvolved(binding?.tvInvolved, bean)

        // Converting speech to text is delegated to the base class with this row's holder and
        // bean.
        binding?.vATvVoiceChange.doubleClickExt {
            voiceToText(holder, bean)
        }

        // The change-to-text control is bound true only while localCustomInt is below 1, e.g. 0
        // shows it and 1 hides it.
        binding?.isShowChangeText = message.localCustomInt < 1


        binding?.root.showForLayoutParamsExt(true)
    }
}
