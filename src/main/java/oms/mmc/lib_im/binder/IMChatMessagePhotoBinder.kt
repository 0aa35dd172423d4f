/*
 * Renders an image chat message and, when a photo is clicked, opens a full-screen gallery of the
 * conversation's media. onBindViewHolder fills the data-binding fields and passes the photo view
 * to the base binder's revoke, read and involved helpers. It also wires the click listeners.
 * showImagePreview walks adapterItems in order, collecting one URL per image and one path per
 * video whose file is on disk. It then finds where the clicked message falls in that list. The
 * error icon hands the message back through reSendErrorMsgCallback.
 */
package oms.mmc.lib_im.binder

import android.app.Activity
import android.content.Context
import android.view.View
import com.tencent.imsdk.v2.V2TIMMessage
import app.databinding4.ChatMessagePhotoBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.util.FileUtils
import oms.mmc.fortunetelling.baselibrary.ext.dealClickMultiExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMItemBean
import kotlin.math.max

/**
 * deleteSuccessCallback and replyMsgCallback are only forwarded to dealRevokeTask;
 * reSendErrorMsgCallback is fired by the error icon.
 */
class IMChatMessagePhotoBinder(
    private val deleteSuccessCallback: (msg: V2TIMMessage) -> Unit,
    private val reSendErrorMsgCallback: (msg: V2TIMMessage) -> Unit,
    private val replyMsgCallback: (msg: V2TIMMessage) -> Unit,
) : IMMessageBaseBinder<ChatMessagePhotoBinding>() {

    override fun getLayoutId(): Int = R.layout.im_binder_chat_message_photo

    override fun onBindViewHolder(
        binding: ChatMessagePhotoBinding?,
        bean: IMItemBean,
        holder: BaseViewHolder
    ) {
        val message = bean.message
        //设置数据
        binding?.message = message
        binding?.timeStr = getTimeStr(holder.bindingAdapterPosition,bean)
        binding?.defaultIcon = getDefaultSexIcon(message.isSelf)
        //动态正常数据
        var photoUrl: String? = null
        var photoPath: String? = null
        //图片类型：1为缩略图，2为大图
        message.imageElem?.imageList?.forEach {
            // Only the thumbnail (type 1) is bound for display; if several entries share a type,
            // the last one in the list wins.
            if (it.type == 1) photoUrl = it.url
            if (it.type == 2) photoPath = it.url
        }
        binding?.photoUrl = photoUrl
        // Own messages and others' messages use separate image views, and the one matching the
        // sender is the one given to dealRevokeTask.
        val imagePhoto = if (message.isSelf) binding?.vAIvPhotoSelf else binding?.vAIvPhotoUser
        dealRevokeTask(holder, bean,
            imagePhoto,
            binding?.vATvRevoke,
            arrayListOf(binding?.vLlContent), null, deleteSuccessCallback, replyMsgCallback)
        dealRead(binding?.vATvReadSelf, bean)
        dealInvolved(binding?.tvInvolved, bean)

        // Both photo views share one listener, so whichever is visible opens the gallery at this
        // message.
        listOfNotNull<View>(binding?.vAIvPhotoSelf, binding?.vAIvPhotoUser).dealClickMultiExt { _, _ ->
            showImagePreview(holder.context, message.msgID)
        }
        binding?.errorIconView.doubleClickExt {
            reSendErrorMsgCallback(message)
        }
    }

    /**
     *查看大图看片
     */
    private fun showImagePreview(context: Context?, msgId: String?) {
        // Without a message id the clicked item cannot be located, so no gallery opens.
        if (msgId.isNullOrEmpty()) return
        val urls = mutableListOf<String>()
        var position = -1
        adapterItems.forEach { item ->
            if (item is IMItemBean) {
                if (item.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                    var photoUrl1: String? = null
                    var photoUrl2: String? = null
                    var photoUrl3: String? = null
                    //图片类型：0为原图，2为大图，1为缩略图
                    item.message.imageElem?.imageList?.forEach {
                        if (it.type == 0) photoUrl1 = it.url
                        if (it.type == 2) photoUrl2 = it.url
                        if (it.type == 1) photoUrl3 = it.url
                    }
                    when {
                        !photoUrl1.isNullOrEmpty() -> photoUrl1
                        !photoUrl2.isNullOrEmpty() -> photoUrl2
                        !photoUrl3.isNullOrEmpty() -> photoUrl3
                        else -> null
                    }?.apply { urls.add(this) }
                } else if (item.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                    // Videos join the gallery only if their local file exists.
                    IMUtilManager.getVideoPath(item.message).apply {
                        if (with(FileUtils) { this@apply.isFileExists() }) {
                            urls.add(this)
                        }
                    }
                }
                // The index is taken after this item's URL is added, so it points at that entry;
                // for example, clicking the third collected image gives urls.size 3 and position
                // 2.
                if (item.message.msgID == msgId) position = max(urls.size - 1, -1)

            }
        }
        // Position stays -1 when no message id matched, and then nothing opens; a context that is
        // not an Activity is passed on as null.
        if (position>=0){
            SuperImageManage.openSeeImage(context as? Activity,position,urls)
        }
    }
}
