/*
 * Provides shared binding logic for chat-message rows in a multi-type list, where each row is an
 * IMItemBean that wraps an IM SDK V2TIMMessage. Subclasses call these helpers while binding: one
 * decides whether a time header appears, and others show the revoked tip, the quoted-reply block,
 * the intervention label and the read state. A long press on the revoked tip opens an action
 * dialog, and its results flow back through caller-supplied callbacks or through adapter
 * refreshes. State is kept on the bean (isRevoked, voiceToTextData, isPlayVoice), and the helpers
 * re-read it on every bind, so each action changes the bean first and then notifies the adapter.
 */
package oms.mmc.lib_im.binder

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.findFragment

import app.multitype.BaseViewHolder

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMMessage

import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.dealViewVisibilityExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.isNotNullOrEmpty
import oms.mmc.fortunetelling.baselibrary.ext.jsonConvertBeanExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TIMManager
import oms.mmc.lib_im.activity.SeeMessageActivity
import oms.mmc.lib_im.bean.IMCloudCustomData
import oms.mmc.lib_im.bean.IMCloudCustomReplyMessageType
import oms.mmc.lib_im.bean.IMItemBean
import oms.mmc.lib_im.dialog.IMMessageTopDealDialog
import oms.mmc.lib_im.fragment.IMChatFragment

import download.DownloadMessageProvider
import im.download.MessageDownloader

import binder.BaseBinder

import downloadproxy.DownloadProxyFactory

/**
 * Base binder for chat rows, generic over the row's data-binding type; it holds the shared voice
 * animation drawable and the per-row helper methods.
 */
abstract class IMMessageBaseBinder<B : ViewDataBinding> : BaseBinder<IMItemBean, B>() {
    /**
     * 语音气泡动画
     */
    @JvmField
    val voiceLeftDrawable: Drawable? =
        getDrawableForResExt(R.drawable.service_frame_voice_left)

    /**
     * 处理时间展示，两条消息效率大于１分钟,显示时间；
     */
    fun getTimeStr(position: Int, bean: IMItemBean): String {
        // Message timestamps are in seconds here, which is why they are compared against 60 and
        // multiplied by 1000 before formatting.
        var timestamp = bean.message.timestamp
        var str = ""
        // If the item at position - 1 is missing or is not an IMItemBean, last becomes 0, so the
        // first row normally gets a header.
        val last =
            (adapterItems.getListItemExt(position - 1) as? IMItemBean)?.message?.timestamp ?: 0L
        // Example: timestamp 1000 with previous 950 gives a gap of 50, so the result is an empty
        // string; with previous 900 the gap is 100, so a formatted time is returned.
        if (timestamp - last > 60) {
            val timeMillis = timestamp * 1000L
            str = SuperDateManage.longToChatMessageStr(timeMillis)
        }
        return str
    }

    companion object {
        /**
         * Builds and shows the long-press action menu for a message and always returns true, so
         * the long click counts as handled.
         */
        private fun showMessageActionDialog(
            bean: IMItemBean,
            holder: BaseViewHolder,
            view: View,
            binder: IMMessageBaseBinder<*>,
            replyCallback: ((V2TIMMessage) -> Unit)?,
            deleteSuccessCallback: ((V2TIMMessage) -> Unit)?,
            longClickedView: View,
        ): Boolean {
            val canRevoke = IMUtilManager.isCanRevoke(bean)
            // Voice-to-text is offered only for sound messages that have no transcription stored
            // on the bean yet.
            val canVoiceToText =
                (bean.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) && bean.voiceToTextData.isNullOrEmpty()

            val isTextView = bean.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
            // Reply is offered only for messages that were sent successfully and are text, sound,
            // image or video.
            val isReply =
                (bean.message.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) && (
                        (bean.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) || (bean.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND)
                                || (bean.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) || (bean.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO)
                        )

            // 1-撤回 2-语音转文字 3-复制 4-删除 5-回复
            IMMessageTopDealDialog(holder.context, canRevoke, canVoiceToText, isTextView, true, isReply) {
                when (it) {
                    1 -> {
                        // Revoking asks for confirmation first and only proceeds when the dialog
                        // reports the left button.
                        SuperDialogManage.showContentDialog(holder.context, "是否撤回该条消息?", { isLeft, dialog ->
                            dialog.dismissWith {
                                if (isLeft) {
                                    (holder.context as? BaseLazyFragment<*>)?.showLoading()
                                    TIMManager.revokeMessage(
                                        bean.message,
                                        object : V2TIMCallback {
                                            override fun onSuccess() {
                                                (holder.context as? BaseLazyFragment<*>)?.hideLoading()
                                                // Marks the bean before the refresh so the rebind,
                                                // through dealRevokeTask, hides the content views
                                                // and shows the revoked tip.
                                                bean.isRevoked = true
                                                binder.adapter.notifyItemChanged(holder.bindingAdapterPosition)
                                            }

                                            override fun onError(code: Int, desc: String?) {
                                                (holder.context as? BaseLazyFragment<*>)?.hideLoading()
                                                "撤回失败${desc}".showToastExt()
                                            }
                                        })
                                }
                            }
                        })
                    }
                    2 -> {
                        binder.voiceToText(holder, bean)
                    }
                    3 -> {
                        // Copies the text element; a toast reports the result through the
                        // callback's boolean.
                        copyTextExt(holder.context, bean.message.textElem?.text) {
                            (if (it) {
                                R.string.service_copy_success
                            } else {
                                R.string.service_copy_fail
                            }).showToastExt()
                        }
                    }
                    4 -> {
                        SuperDialogManage.showContentDialog(
                            holder.context,
                            "是否删除该条消息?",
                            { isLeft, dialog ->
                                dialog.dismissWith {
                                    if (isLeft) {
                                        // On success, removing the row is left to the caller
                                        // through deleteSuccessCallback; on failure, the SDK
                                        // description is shown.
                                        TIMManager.deleteMessage(bean.message) { isSuccess, descMsg ->
                                            if (isSuccess) {
                                                deleteSuccessCallback?.invoke(bean.message)
                                            } else {
                                                descMsg.showToastExt()
                                            }
                                        }
                                    }
                                }
                            })
                    }
                    5 -> {
                        replyCallback?.invoke(bean.message)
                    }
                }
            }.showAtView(view)
            return true
        }
    }


    /**
     * 处理撤回
     */
    fun dealRevokeTask(
        holder: BaseViewHolder,
        bean: IMItemBean,
        revokedTips: View?,
        revokedTipsTxt: TextView?,
        otherNoRevokeViewList: MutableList<View?>,
        retryEditCallback: ((V2TIMMessage) -> Unit)? = null,
        deleteSuccessCallback: ((V2TIMMessage) -> Unit)? = null,
        replyCallback: ((V2TIMMessage) -> Unit)? = null,
    ) {
        // Captured so the listener lambda can hand this binder to the companion function, which
        // needs its adapter and voiceToText.
        val binder = this
        // The long-press menu is attached only to revokedTips, the view passed in by the subclass,
        // and is re-registered on each bind.
        revokedTips?.setOnLongClickListener { longClickedView ->
            showMessageActionDialog(
                bean,
                holder,
                revokedTips,
                binder,
                replyCallback,
                deleteSuccessCallback,
                longClickedView
            )
        }
        val isRevoked = bean.isRevoked
        // Content views and the revoked text are toggled opposite to each other, so exactly one of
        // the two is visible for a row.
        otherNoRevokeViewList.dealViewVisibilityExt(if (isRevoked) View.GONE else View.VISIBLE)
        revokedTipsTxt.visibleOrGoneExt(isRevoked)
        //用户撤回了一条消息
        if (isRevoked) {
            var str = if (bean.message.isSelf) {
                "你"
            } else {
                "对方"
            }
            str += "撤回了一条消息"
            // A clickable re-edit link is offered only for your own text messages within 240
            // seconds of sending; otherwise the tip is plain text.
            if (bean.message.isSelf && (bean.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) && (SuperDateManage.getNowTimeInSeconds() - bean.message.timestamp) <= 240) {
                revokedTipsTxt.setColorTextClickExt(
                    "$str 重新编辑",
                    "重新编辑",
                    Color.parseColor("#6377FF")
                ) {
                    // Passes the original message back so the caller can refill its input box.
                    retryEditCallback?.invoke(bean.message)
                }
            } else {
                revokedTipsTxt?.text = str
            }
        }
    }

    /**
     * 语音转文字
     */
    fun voiceToText(holder: BaseViewHolder, bean: IMItemBean) {
        // Transcription is attempted only when the message is more than 5 seconds old; newer
        // messages get a retry-later toast.
        if ((SuperDateManage.getNowTimeInSeconds() - bean.message.timestamp) > 5) {
            (holder.context as? BaseLazyFragment<*>)?.showLoading()
            TIMManager.voiceToText(bean.message.soundElem?.getUUID()) { voiceText, failMessage ->
                (holder.context as? BaseLazyFragment<*>)?.hideLoading()
                // Set on every callback, whether or not recognition produced text.
                bean.message.localCustomInt = 1
                // An empty or null result is stored as a fixed "no sound recognized" text, so the
                // bean always holds a non-empty value afterwards.
                bean.voiceToTextData = if (voiceText.isNullOrEmpty()) {
                    "没有识别到声音"
                } else {
                    voiceText
                }
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
                // When the transcribed row is the last item, the chat is asked to scroll, because
                // the row grows after the rebind.
                if (holder.bindingAdapterPosition == (adapter.itemCount - 1)) {
                    // findFragment throws when the item view is not hosted in an IMChatFragment;
                    // the catch only logs that case.
                    try {
                        holder.itemView.findFragment<IMChatFragment>().scrollToChat(-1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Called after every result, including successful ones.
                failMessage.showToastExt()
            }
        } else {
            "系统正在识别中，请稍后重试！".showToastExt()
        }
    }

    /**
     * 处理引用回复消息的展示
     */
    fun dealReplyMessage(
        holder: BaseViewHolder,
        replyMessageLayout: View?,
        replyMessageTxt: TextView?,
        replyMessageVoiceIcon: ImageView?,
        replyMessageVoiceTxt: TextView?,
        bean: IMItemBean,
        replyMessageCallback: ((V2TIMMessage, String?, Int) -> Unit)? = null
    ) {
        // Both the text view and the layout are required; without them the row is left untouched.
        if (replyMessageTxt == null || replyMessageLayout == null) {
            return
        }
        val cloudCustomData = bean.message.cloudCustomData
        Log.e("IM", "dealReplyMessage:$cloudCustomData")
        // The quoted message is read from the message's cloudCustomData JSON; a parse result
        // without replyMessage hides the block.
        val cloudCustomDataGson = cloudCustomData.jsonConvertBeanExt<IMCloudCustomData>()
        val replyMessage = cloudCustomDataGson?.replyMessage
        replyMessageLayout.visibleOrGoneExt(replyMessage != null)
        if (replyMessage != null) {
            (replyMessageLayout.layoutParams as? LinearLayout.LayoutParams)?.apply {
                // Aligns the quote block with its bubble: end side for your own messages, start
                // side for received ones.
                gravity = if (bean.message.isSelf) Gravity.END else Gravity.START
                replyMessageLayout.layoutParams = this
            }
            replyMessageTxt.text = IMUtilManager.getReplyMessage(replyMessage)

            val voiceUrl = replyMessage.messageVoiceUrl

            if (voiceUrl.isNullOrEmpty()) {
                replyMessageVoiceIcon.visibleOrGoneExt(false)
                replyMessageVoiceTxt.visibleOrGoneExt(false)
            } else {
                replyMessageVoiceIcon.visibleOrGoneExt(true)
                replyMessageVoiceTxt.visibleOrGoneExt(true)
                (replyMessageVoiceIcon?.drawable as? AnimationDrawable)?.stop()
                replyMessageVoiceIcon?.setImageResource(R.drawable.teacher_icon_voice3)
                if (bean.isPlayVoice) {
                    // A new drawable from constantState gives each row its own animation instance;
                    // if there is no constant state, the shared drawable is used directly.
                    replyMessageVoiceIcon?.setImageDrawable(voiceLeftDrawable?.constantState?.newDrawable() ?: voiceLeftDrawable)
                    val mAnimationDrawable =
                        (replyMessageVoiceIcon?.drawable as? AnimationDrawable)
                    mAnimationDrawable?.start()
                }
                // A null duration is shown as "0s".
                replyMessageVoiceTxt?.text = "${replyMessage.messageVoiceDuration ?: "0"}s"
            }

            // Double-tap dispatches on the quoted message type; types that match no branch do
            // nothing.
            replyMessageLayout.doubleClickExt {
                when (replyMessage.messageType) {
                    IMCloudCustomReplyMessageType.TEXT.type -> {
                        SeeMessageActivity.startUI(
                            replyMessageLayout.context,
                            replyMessage.messageTextData
                        )
                    }
                    IMCloudCustomReplyMessageType.IMAGE.type -> {
                        if (replyMessage.messagePhotoUrl.isNullOrEmpty()) {
                            "引用消息图片数据不兼容！".showToastExt()
                        } else {
                            SuperImageManage.openSeeImage(
                                replyMessageLayout.context as? Activity,
                                replyMessage.messagePhotoUrl
                            )
                        }
                    }
                    IMCloudCustomReplyMessageType.VIDEO.type -> {
                        if (replyMessage.messageVideoUrl.isNullOrEmpty()) {
                            "引用消息视频数据不兼容！".showToastExt()
                        } else {
                            // Video URLs are opened through the same image viewer as photos.
                            SuperImageManage.openSeeImage(
                                replyMessageLayout.context as? Activity,
                                replyMessage.messageVideoUrl!!
                            )
                        }
                    }
                    IMCloudCustomReplyMessageType.SOUND.type -> {
                        if (replyMessage.messageVoiceUrl.isNullOrEmpty()) {
                            "引用消息语音数据不兼容！".showToastExt()
                        } else { //点击语音，回复信息
                            // Playback is delegated to the caller, which receives the voice URL
                            // and the row's current adapter position.
                            replyMessageCallback?.invoke(
                                bean.message,
                                replyMessage.messageVoiceUrl,
                                holder.bindingAdapterPosition
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 是否是专家介入发消息,显示一个标识标签，文字"消息由xxxx（专家名称）介入发送"。
     */
    fun dealInvolved(involvedTxt: TextView?, bean: IMItemBean) {
        // For user clients the label is always hidden; otherwise it is shown only when
        // cloudCustomData carries a non-empty sendAnchor.
        if (involvedTxt == null) return
        if (LoginManage.isUserClient()) {
            involvedTxt.visibility = View.GONE
            return
        }
        val cloudCustomData = bean.message.cloudCustomData
        val cloudCustomDataGson = cloudCustomData.jsonConvertBeanExt<IMCloudCustomData>()
        val sendAnchor = cloudCustomDataGson?.sendAnchor
        involvedTxt.visibility = if (sendAnchor.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (sendAnchor.isNotNullOrEmpty()) {
            involvedTxt.text = "消息由${sendAnchor}介入发送"
        }
    }

    /**
     * Shows the read or unread state, and the label is visible only when the message is yours, is
     * not in the failed state and IMUtilManager.isNeedRead accepts it.
     */
    fun dealRead(readTxt: TextView?, bean: IMItemBean) {
        //只有自己发出去的消息才需要显示已读和未读状态.
        readTxt?.visibleOrGoneExt(bean.message.status != V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL && bean.message.isSelf && IMUtilManager.isNeedRead(bean.message))
        val isRead = bean.isRead
        readTxt?.text = if (isRead) {
            "已读"
        } else {
            "未读"
        }
        // Grey is used for read and orange for unread; if the color cannot be parsed, 0 is used,
        // which is a fully transparent color.
        readTxt?.setTextColor(parseColorExt(if (isRead) {
            "#999999"
        } else {
            "#FC9830"
        }) ?: 0)
    }

    /**
     * The avatar comes from the negation of the logged-in user's userDefaultSexIsMan flag.
     */
    fun getDefaultSexIcon(isNormal: Boolean): Int {
        return IMUtilManager.getDefaultAvatar(!LoginManage.userDefaultSexIsMan)
    }

    /**
     * Wraps a per-message download provider in the proxy returned by DownloadProxyFactory.
     */
    fun getDownloadProvider(message: V2TIMMessage): MessageDownloader {
        return DownloadProxyFactory.proxy(DownloadMessageProvider(message))
    }
}
