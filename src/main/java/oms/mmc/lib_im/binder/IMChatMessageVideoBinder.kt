/*
 * Binds chat rows that hold video messages, choosing the sender-side or receiver-side views by
 * whether the message is the user's own. bindVideoContent sizes and loads the snapshot,
 * downloading it first when it is not on disk, then registers a per-message progress listener with
 * DownloadProgressManager. It then either reports 100 at once or starts the video download, whose
 * callbacks feed that listener. Callbacks and progress updates check a message-ID tag on the image
 * view so a reused row is not painted with another message's state. onViewRecycled unregisters the
 * listener by a second tag set on the item view during binding.
 */
package oms.mmc.lib_im.binder

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding4.ChatVideoMessageBinding
import app.multitype.BaseViewHolder
import util.DensityUtils
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import oms.mmc.lib_im.manage.DownloadProgressManager
import java.io.File
import oms.mmc.centerservice.util.FileUtils.isFileExists
import oms.mmc.centerservice.util.LoggerUtils
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getActivity
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.widget.CircularProgressView
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMItemBean
import downloadtask.DownloadTaskManager.isDownloading

/**
 * actionCallback receives an action string ("delete", "reply" or "resend", the same values as the
 * companion constants) together with the row's bean.
 */
class IMChatMessageVideoBinder(private val actionCallback: (String, IMItemBean) -> Unit) : IMMessageBaseBinder<ChatVideoMessageBinding>() {

    private val TAG = "IMChatMessageVideoBinder"

    /**
     * Bound for the longer side of the snapshot; sizeSnapshotLayout scales the other side from it.
     */
    private val maxSize = DensityUtils.getDp(177)

    override fun getLayoutId(): Int {
        return R.layout.im_binder_chat_message_video
    }

    override fun onBindViewHolder(binding: ChatVideoMessageBinding?, bean: IMItemBean, holder: BaseViewHolder) {
        if (null == binding) return

        val itemView = holder.itemView
        // onViewRecycled reads this tag back to find which message's progress listener to
        // unregister, so it must be set on every bind.
        itemView.setTag(R.id.holder_tag, bean.message.msgID)

        val message = bean.message

        binding.setTimeStr(getTimeStr(holder.bindingAdapterPosition, bean))
        binding.setIsSending(message.status == V2TIMMessage.V2TIM_MSG_STATUS_SENDING)
        binding.setIsSendError(message.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL)
        binding.setIsSelf(message.isSelf)
        binding.setFaceUrl(message.faceUrl)
        binding.setDefaultIcon(getDefaultSexIcon(message.isSelf))

        val imageView = if (message.isSelf) {
            binding.vAIvPhotoSelf
        } else {
            binding.vAIvPhotoUser
        }

        val durationView = if (message.isSelf) {
            binding.tvDurationSelf
        } else {
            binding.tvDurationUser
        }

        val progressView = if (message.isSelf) {
            binding.progressSelf
        } else {
            binding.progressUser
        }

        val progressTextView = if (message.isSelf) {
            binding.tvProgressSelf
        } else {
            binding.tvProgressUser
        }

        val progressContainer = if (message.isSelf) {
            binding.ivPlayerSelf
        } else {
            binding.ivPlayerUser
        }

        // Recycled rows may still show the progress ring or play icon of an earlier message, so
        // both start hidden and bindVideoContent shows what applies.
        progressView.visibility = View.GONE
        progressContainer.visibility = View.GONE
        bindVideoContent(bean, imageView, durationView, progressView, progressTextView, progressContainer)

        dealRead(binding.vATvReadSelf, bean)

        dealInvolved(binding.tvInvolved, bean)

        // The delete and reply callbacks are forwarded to actionCallback with the matching action
        // string.
        dealRevokeTask(holder, bean, if (message.isSelf) binding.vAIvPhotoSelf else binding.vAIvPhotoUser, binding.vATvRevoke, arrayListOf(binding.vLlContent), deleteSuccessCallback = { actionCallback.invoke("delete", bean) }, replyCallback = { actionCallback.invoke("reply", bean) })

        binding.errorIconView.doubleClickExt {
            actionCallback.invoke("resend", bean)
        }

        if (message.isSelf) {
            binding.vAIvPhotoSelf
        } else {
            binding.vAIvPhotoUser
        }.doubleClickExt {
            val videoPath = IMUtilManager.getVideoPath(bean.message)
            // The preview opens only once the video exists locally and the message is no longer
            // sending.
            if (videoPath.isFileExists() && bean.message.status != V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
                openImagePreview(it.getActivity(), bean.message.msgID)
            }
        }
    }

    /**
     * Builds one gallery from every adapter item in adapter order and opens it at the tapped
     * message's entry. An empty or null msgId opens nothing.
     */
    private fun openImagePreview(activity: Activity?, msgId: String?) {
        if (msgId.isNullOrEmpty()) return

        val imageUrlList: ArrayList<String?> = arrayListOf()
        var openImageIndex = -1

        adapterItems.forEach {
            if (it is IMItemBean) {
                when (it.message.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                        val imageElem = it.message.imageElem
                        var largeImageUrl: String? = null
                        var thumbImageUrl: String? = null
                        imageElem?.imageList?.forEach { imageInfo ->
                            when (imageInfo.type) {
                                V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB -> {
                                    thumbImageUrl = imageInfo.url
                                }

                                V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE -> {
                                    largeImageUrl = imageInfo.url
                                }
                            }
                        }

                        when {
                            // The large image is preferred; the thumbnail is used only when no
                            // large URL exists, and an image with neither adds no entry.
                            !largeImageUrl.isNullOrEmpty() -> {
                                imageUrlList.add(largeImageUrl!!)
                            }

                            !thumbImageUrl.isNullOrEmpty() -> {
                                imageUrlList.add(thumbImageUrl!!)
                            }

                            else -> {
                            }
                        }
                    }

                    V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                        val videoPath = IMUtilManager.getVideoPath(it.message)
                        // Videos not yet downloaded add no entry, so gallery indices count only
                        // playable items.
                        if (videoPath.isFileExists()) {
                            imageUrlList.add(videoPath)
                        }
                    }

                    else -> {
                    }
                }

                // The index is taken right after this message's own entry was added, so it points
                // at that entry. If nothing has been added yet, size - 1 is -1 and the check below
                // opens no preview.
                if (it.message.msgID == msgId) {
                    openImageIndex = maxOf(imageUrlList.size - 1, -1)
                }
            }
        }

        if (openImageIndex >= 0) {
            SuperImageManage.openSeeImage(activity, openImageIndex, imageUrlList)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val tag = holder.itemView.getTag(R.id.holder_tag)
        if (tag is String) {
            // remove returns the listener kept for this message, which is then unregistered from
            // the manager; if none was kept, nothing is unregistered.
            progressListeners.remove(tag)?.let { DownloadProgressManager.unregisterProgressListener(tag, it) }
        }
        progressListener = null
    }

    /**
     * Shared by the whole binder and overwritten on each bind that needs a snapshot download. Each
     * callback captures its own imageView and message, and loadSnapshot checks the tag.
     */
    private var snapshotCallback: V2TIMDownloadCallback? = null
    /**
     * One listener field is shared by the whole binder, so each bind overwrites it. onViewRecycled
     * unregisters the listener kept in progressListeners for the recycled row's message.
     */
    private var progressListener: DownloadProgressManager.ProgressListener? = null
    /**
     * Maps message ID to the listener registered for it, so rebinding or recycling can unregister
     * the right one.
     */
    private val progressListeners = mutableMapOf<String, DownloadProgressManager.ProgressListener>()

    private fun bindVideoContent(
        bean: IMItemBean,
        imageView: ImageView,
        durationView: TextView,
        progressView: CircularProgressView,
        progressTextView: TextView,
        progressContainer: View
    ) {
        // The message ID stored here is what loadSnapshot and updateProgress compare against
        // before touching the view.
        imageView.setTag(R.id.vAIvPhotoSelf, bean.message.msgID)
        imageView?.apply {
            val layoutParams = layoutParams
            // The layout params object is resized in place and set back so the view lays out at
            // the new size.
            setLayoutParams(sizeSnapshotLayout(layoutParams, bean.message))

            val snapShotPath = IMUtilManager.getVideoSnapshotPath(bean.message)
            if (snapShotPath.isFileExists()) {
                loadSnapshot(bean.message, snapShotPath, imageView)
            } else {
                // Clears any image left from a previous message while the snapshot downloads.
                SuperImageManage.clear(this)
                snapshotCallback = object : V2TIMDownloadCallback {
                    override fun onError(code: Int, desc: String) {
                        LoggerUtils.printlnE(TAG, "code:${code}, desc:${desc}")
                    }

                    override fun onProgress(progress: V2TIMElem.V2ProgressInfo?) {
                        LoggerUtils.printlnI(TAG, "downloadSnapshot progress current:${progress?.currentSize}, total:${progress?.totalSize}")
                    }

                    override fun onSuccess() {
                        loadSnapshot(bean.message, snapShotPath, imageView)
                    }
                }
                getDownloadProvider(bean.message).downloadVideoSnapshot(snapShotPath, snapshotCallback)
            }
        }

        durationView.apply {
            // The duration is multiplied by 1000 before formatting, so 75 becomes 75000; a
            // duration of 0 hides the label.
            if (bean.message.videoElem.duration > 0) {
                visibleOrGoneExt(true)
                text = SuperDateManage.timerFormat(bean.message.videoElem.duration * 1000L)
            } else {
                visibleOrGoneExt(false)
            }
        }

        val videoPath = IMUtilManager.getVideoPath(bean.message)
        val videoFileExists = videoPath.isFileExists()
        LoggerUtils.printlnE(TAG, "msg:${bean.message.msgID}, videoPath:$videoPath")
        // With no local file, or while the message is still sending, the row starts at 0%: dimmed,
        // with the ring and percent shown.
        if (!videoFileExists) {
            resetProgress(bean.message, imageView, progressView, progressTextView, progressContainer)
        }

        if (videoFileExists && bean.message.status == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
            resetProgress(bean.message, imageView, progressView, progressTextView, progressContainer)
        }

        // Registered before any download or completion update below, so those updates have a
        // listener to reach.
        progressListener = object : DownloadProgressManager.ProgressListener {
            override fun onProgress(progress: Int) {
                updateProgress(bean.message, imageView, progressView, progressTextView, progressContainer, progress)
            }
        }
        DownloadProgressManager.registerProgressListener(bean.message.msgID, progressListener)
        // put returns any listener already kept for the same message ID; that older one is
        // unregistered so only the newest stays attached.
        progressListeners.put(bean.message.msgID, progressListener!!)?.let { DownloadProgressManager.unregisterProgressListener(bean.message.msgID, it) }

        // An existing file of the expected size that is not being downloaded counts as complete. A
        // missing or incomplete file, or one still downloading, goes to downloadVideo, which feeds
        // the same listener registered above.
        if (videoFileExists && !isDownloading(videoPath) && File(videoPath).length() == bean.message.videoElem.videoSize.toLong()) {
            DownloadProgressManager.updateProgress(bean.message.msgID, 100)
        } else {
            getDownloadProvider(bean.message).downloadVideo(videoPath, object : V2TIMDownloadCallback {
                override fun onError(code: Int, desc: String) {
                    LoggerUtils.printlnE(TAG, "msg:${bean.message.msgID}, downloadVideo failed. code:${code} msg:${desc}")
                }

                override fun onProgress(progress: V2TIMElem.V2ProgressInfo?) {
                    LoggerUtils.printlnI(TAG, "msg:${bean.message.msgID}, downloadVideo progress. current:${progress?.currentSize}, total:${progress?.totalSize}")
                    // The percent is currentSize * 100 / totalSize with integer division, e.g. 512
                    // of 2048 bytes gives 25. A null progress reports 0.
                    DownloadProgressManager.updateProgress(bean.message.msgID, progress?.currentSize?.let { it * 100 / (progress.totalSize) }?.toInt() ?: 0)
                }

                override fun onSuccess() {
                    LoggerUtils.printlnI(TAG, "msg:${bean.message.msgID}, downloadVideo onSuccess.")
                    DownloadProgressManager.updateProgress(bean.message.msgID, 100)
                }
            })
        }
    }

    // Fits the snapshot into a maxSize square, keeping its aspect ratio when the size is known.
    private fun sizeSnapshotLayout(params: ViewGroup.LayoutParams, message: V2TIMMessage): ViewGroup.LayoutParams {
        // An unknown size (either side 0) falls back to a maxSize square.
        if (message.videoElem.snapshotWidth == 0 || message.videoElem.snapshotHeight == 0) {
            params.width = maxSize
            params.height = maxSize
            return params
        } else {
            // The longer side takes maxSize and the shorter side scales with integer division.
            // With maxSize 531 and a 1280x720 snapshot, the height is 531 * 720 / 1280 = 298; a
            // 720x1280 snapshot gives width 298 and height 531.
            if (message.videoElem.snapshotWidth > message.videoElem.snapshotHeight) {
                params.width = maxSize
                params.height = maxSize * message.videoElem.snapshotHeight / message.videoElem.snapshotWidth
            } else {
                params.width = maxSize * message.videoElem.snapshotWidth / message.videoElem.snapshotHeight
                params.height = maxSize
            }
        }

        return params
    }

    // Only loads when the view is still bound to this message.
    private fun loadSnapshot(message: V2TIMMessage, snapShotPath: String, imageView: ImageView) {
        // Download callbacks can finish after the row was rebound to another message, in which
        // case the tag no longer matches and nothing is loaded.
        if (imageView.getTag(R.id.vAIvPhotoSelf) == message.msgID) {
            SuperImageManage.loadImg(snapShotPath, imageView, R.drawable.service_default_image_round)
        }
    }

    /**
     * Shows the in-progress state at 0%, using the same path as real updates.
     */
    private fun resetProgress(
        message: V2TIMMessage,
        imageView: ImageView,
        progressView: CircularProgressView,
        progressTextView: TextView,
        progressContainer: View
    ) {
        updateProgress(message, imageView, progressView, progressTextView, progressContainer, 0)
    }

    private fun updateProgress(
        message: V2TIMMessage,
        imageView: ImageView,
        progressView: CircularProgressView,
        progressTextView: TextView,
        progressContainer: View,
        progress: Int
    ) {
        // Listener callbacks keep their captured views, so updates for a message whose row now
        // shows something else are dropped here.
        if (imageView.getTag(R.id.vAIvPhotoSelf) != message.msgID) return

        progressTextView.text = "$progress"
        progressTextView.append("%")

        // At 100 the dimming is removed and the play icon is shown in place of the ring and
        // percent text.
        if (progress == 100) {
            imageView?.colorFilter = null
            progressContainer.visibility = View.VISIBLE

            progressView.visibility = View.GONE
            progressTextView.visibility = View.GONE
        } else {
            // Any value below 100 dims the snapshot with a translucent black filter, shows the
            // ring and percent, and hides the play icon.
            imageView?.setColorFilter(Color.parseColor("#88000000"))
            progressView.visibility = View.VISIBLE
            progressTextView.visibility = View.VISIBLE
            progressView.setProgress(progress)

            progressContainer.visibility = View.GONE
        }
    }

    /**
     * The same strings are passed to actionCallback as literals in onBindViewHolder.
     */
    companion object {
        const val ACTION_DELETE = "delete"
        const val ACTION_RESEND = "resend"
        const val ACTION_REPLY = "reply"
    }
}
