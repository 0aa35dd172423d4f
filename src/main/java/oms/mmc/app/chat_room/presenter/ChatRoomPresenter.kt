/*
 * Runs the logic behind a chat room screen. It parses incoming JSON messages, keeps only certain
 * msg_type values and passes them to the view, runs a once-per-second countdown of the remaining
 * service time, and uploads photos and voice recordings. Both "highServiceInfo" results and type-9
 * messages start startCountdown, whose Timer task changes the hours, minutes and seconds fields
 * and reports "HH:MM:SS" strings through dealServiceInfo. Voice messages that arrive without a
 * media source are kept in pendingVoiceMessages by id, so a later copy carrying the source updates
 * the shown entry. Call initPermissionsLauncher before openCamera.
 */
package oms.mmc.app.chat_room.presenter

import android.Manifest
import android.os.Build
import app.http.callback.JsonCallback
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.util.Timer
import java.util.TimerTask
import app.login.MsgHandler as MsgHandlerHolder
import app.http3.ApiResponse
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.ReceiveDataBean
import oms.mmc.app.chat_room.bean.TokenBean
import oms.mmc.fortunetelling.baselibrary.base.SuperSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.requestPermissionExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import org.json.JSONArray
import org.json.JSONObject
import app.audio.ChatMessageFormatter
import app.audio.UnicodeHelper
import app.chatroom.ChatRoomView

class ChatRoomPresenter : SuperSuperPresenter<ChatRoomView>() {

    // 上一页id
    private var prevId = 0

    // 定时器
    private var countdownTimer: Timer? = null

    // 还剩多少剩余时分秒
    private var hours = 0
    /**
     * The Timer's background thread changes these fields once per tick, and after a borrow each
     * field is brought back to 0..59.
     */
    private var minutes = 0
    private var seconds = 0

    // 服务名称
    var serviceName: String? = null
    /**
     * Only the "highServiceInfo" branch of dealReceiveMessage sets this, taking it from
     * first_service.
     */
    var serviceId: String? = null

    /**
     * Stays null until initPermissionsLauncher is called, and openCamera passes it to
     * requestPermissionExt as it is.
     */
    private var permissionLauncher: ActivityResultRequester? = null
    // 暂存的语音消息
    private val pendingVoiceMessages = HashMap<Int, ReceiveDataBean>()

    /**
     * 计算时分秒剩余时间
     */
    fun startCountdown(endTime: String) {
        // 结束时间-现在的时间
        val remaining: Long =
            endTime.toLong() - System.currentTimeMillis() / 1000

        // Splits remaining seconds into h:m:s by integer division; e.g. 3725 s gives 1:2:5.
        hours = (remaining / 3600).toInt()
        minutes = ((remaining % 3600) / 60).toInt()
        seconds = (remaining % 60).toInt()
        "时分秒分别为：$hours:$minutes:$seconds"
        //先取消定时器
        countdownTimer?.cancel()
        // A new Timer is created on every call because a cancelled java.util.Timer cannot take new
        // tasks.
        countdownTimer = Timer()
        // With a delay of 0 and a period of 1000 ms, the first tick runs at once, so the first
        // value shown is one second less than the computed remainder: 3725 s first shows as
        // 01:02:04.
        countdownTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // Decrements, then borrows upward. For example, 1:00:00 becomes seconds -1, then
                // 59 with minutes -1, then 59 with hours 0, which shows as 00:59:59.
                seconds--
                if (hours == 0 && minutes == 0 && seconds < 0) {
                    // 剩余0秒
                    seconds = 0
                } else if (seconds < 0) {
                    // 秒借位
                    seconds = 59
                    // 上一位分钟-1
                    minutes--
                    if (hours == 0 && minutes < 0) {
                        // 如果没有小时，判断分钟是否为负数，重置分钟.
                        minutes = 0
                    } else if (minutes < 0) {
                        // 分钟借位
                        minutes = 59
                        hours--
                        if (hours < 0) {
                            hours = 0
                        }
                    }
                }
                // If endTime was already past, remaining is negative. For example, -5 gives
                // 0:0:-5, the first tick clamps seconds to 0 and this branch reports the end. The
                // task then cancels its own timer.
                if (hours == 0 && minutes == 0 && seconds == 0) {
                    mView?.dealServiceInfo(serviceName, true, "00:00:00")
                    countdownTimer?.cancel()
                } else {
                    sendMessage(serviceName)
                }
            }

            private fun sendMessage(serviceName: String?) {
                // Each part is padded to two digits. A value of 100 or more is printed as it is.
                val hoursStr = if (hours < 10) "0$hours" else "$hours"
                val minutesStr = if (minutes < 10) "0$minutes" else "$minutes"
                val secondsStr = if (seconds < 10) "0$seconds" else "$seconds"
                mView?.dealServiceInfo(
                    serviceName,
                    false,
                    "$hoursStr:$minutesStr:$secondsStr"
                )
            }
        }, 0, 1000)
    }

    fun getStoragePermissions(): Array<String> {
        // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES for picking images. Older versions
        // need READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    fun getCameraPermissions(): Array<String> {
        return arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * 创建聊天室
     */
    fun createRoom(uid: String) {
        doUILaunch {
            // The request runs on IO and is awaited here. A null result and a missing data field
            // both end in createRoomSuccess(null), so the view treats null as a failed creation.
            val bean = doIOAsyncAndAwait {
                PlusNetManager.requestCreateRoom(uid)
            }
            bean?.bean?.data?.let {
                mView?.createRoomSuccess(it)
            } ?: kotlin.run {
                mView?.createRoomSuccess(null)
            }
        }
    }

    fun dealReceiveMessage(message: String? = "") {
        if (message.isNullOrEmpty()) {
            return
        }
        // JSONObject throws if the text is not valid JSON or has no "data" key, and in that case
        // nothing below runs.
        val dataJson = JSONObject(message).get("data")
        var newMq = message
        if (dataJson is JSONArray) {// 有可能出现上一页没有历史数据的时候，出现data为数组，修改为正常json
            // Only the first exact, unspaced "\"data\":[]" is rewritten to an empty object before
            // ChatMessageFormatter parses it.
            newMq = message.replaceFirst("\"data\":[]", "\"data\":{}")
        }
        // 处理接收到的数据
        val result = ChatMessageFormatter.getReceiveData(newMq)
        result?.let {
            if (result.data == null) {
                // 没有数据时不处理
                return
            }
            // This check runs before the type switch, so it applies to the top-level data of every
            // result type.
            if (result.data?.msg_type == 3) {
                // 语音缺少媒体地址时先暂存
                if (result.data?.media?.media_src.isNullOrEmpty()) {
                    pendingVoiceMessages[result.data!!.id] = result.data!!
                }
            }
            when (result.type) {
                "msgList" -> {
                    prevId = result.data.prev_id
                    val list = arrayListOf<ReceiveDataBean>()
                    result.data.list?.let { msgList ->
                        // 倒序遍历，只保留可显示的消息类型
                        for (i in msgList.indices) {
                            // Reads the list from the end, so the list handed to the view is in
                            // reverse server order: ids [5,4,3] become [3,4,5].
                            val position = msgList.size - 1 - i
                            val item = msgList[position]
                            // History keeps types 1, 2, 3, 6, 7, 11, 14 and 18. Type 9, the timer
                            // message, is never added from history.
                            if (item.msg_type == 1 || item.msg_type == 2 || item.msg_type == 3 || item.msg_type == 14 || item.msg_type == 7
                                || item.msg_type == 18 || item.msg_type == 11 || item.msg_type == 6
                            ) {
                                list.add(item)
                            }
                        }
                    }
                    // A prev_id of 0 means there is no earlier page. The stored prevId is still
                    // updated above, so later paging requests get 0.
                    if (result.data.prev_id == 0) {
                        // 没有上一页时deleteLast参数传false
                        mView?.dealMessageDone(true, false, list, prevId)
                    } else {
                        mView?.dealMessageDone(true, true, list, prevId)
                    }
                }
                "highServiceInfo" -> {
                    // 处理服务计时信息
                    serviceId = result.data.first_service?.service_id
                    // service_end_at is in seconds and is converted to milliseconds here. When it
                    // is null, endTime is 0, so the comparison below always takes the expired
                    // branch.
                    val endTime = result.data.service_end_at?.let { it.toLong() * 1000 } ?: 0L
                    serviceName = if (result.data.service_list == null) {
                        result.data.first_service?.service_name
                    } else {
                        if (result.data.service_list.size == 1)
                            result.data.first_service?.service_name
                        else {
                            // With more than one service, the last service's name is shown with
                            // the count. For 3 services this gives "<name>...等3个服务".
                            result.data.last_service?.service_name + "...等${result.data.service_list.size}个服务"
                        }
                    }

                    // Compares in milliseconds, but startCountdown receives the original seconds
                    // string, which it compares against seconds itself.
                    if (System.currentTimeMillis() > endTime) {
                        mView?.dealServiceInfo(serviceName, true, "00:00:00")
                    } else {
                        result.data.service_end_at?.let {
                            startCountdown(it)
                        }
                    }
                }
                "warning" -> {
                    // 提示信息
                    showToastExt(UnicodeHelper.unicodeToChinaStr(result.msg), true)
                }
                else -> {
                    // Any msg_type not listed here, such as 4, is dropped without notifying the
                    // view.
                    when (result.data.msg_type) {
                        1,
                        2,
                        // 语音
                        3,
                        // 计时消息
                        9,
                        11,
                        6,
                        7,
                        14,
                        18 -> {
                            when (result.data.msg_type) {
                                9 -> {
                                    // 计时消息，开始计时
                                    result.data.delaytime?.let {
                                        startCountdown(it.overtime)
                                    }
                                }
                                3 -> {
                                    if (result.data.media?.media_src == null) {
                                        mView?.dealMessageDone(isHistoryMessage = false, deleteLast = false, arrayListOf(result.data), prevId)
                                        return
                                    }
                                    // 已暂存的语音收到媒体地址后更新原消息
                                    pendingVoiceMessages[result.data.id]?.let {
                                        mView?.notificationHistoryChange(result.data)
                                        pendingVoiceMessages.remove(result.data.id)
                                    } ?: kotlin.run {
                                        mView?.dealMessageDone(isHistoryMessage = false, deleteLast = false, arrayListOf(result.data), prevId)
                                    }
                                }
                                else -> {
                                    mView?.dealMessageDone(isHistoryMessage = false, deleteLast = false, arrayListOf(result.data), prevId)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 保存权限申请器
     */
    fun initPermissionsLauncher(permissionLauncher: ActivityResultRequester) {
        this.permissionLauncher = permissionLauncher
    }

    override fun onLifeDestroy() {
        super.onLifeDestroy()
        // Cancelling here stops the Timer thread from calling the view after the screen is
        // destroyed.
        countdownTimer?.cancel()
    }

    /**
     * 打开相机或者相册
     * @param type 1是拍照 2是相册
     * @param callback 返回是否成功，图片地址集合（多张逗号拼接）
     */
    fun openCamera(type: Int, callback: (isSuccess: Boolean, uploadPhotoUrl: String?, error: String?) -> Unit) {
        mActivity?.apply {
            // Type 1 asks for the camera permission. Any other type asks for the storage or media
            // permission.
            permissionLauncher.requestPermissionExt(if (type == 1) getCameraPermissions() else getStoragePermissions(), { isAllPermissionsGranted ->
                SuperImageManage.openCamera(
                    mActivity,
                    type,
                    1,
                    false,
                    object : OnResultCallbackListener<LocalMedia> {
                        // A null result does nothing. onCancel below is empty, so callback is
                        // never called when the picker is cancelled.
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.also {
                                uploadPhoto(result, callback)
                            }
                        }

                        override fun onCancel() {
                        }
                    }
                )
            })
        }
    }

    // 上传图片
    fun uploadPhoto(list: List<LocalMedia>, callback: (isSuccess: Boolean, uploadPhotoUrl: String?, error: String?) -> Unit) {
        doUILaunch {
            val mImgList = arrayListOf<String>()
            // 逐张上传图片
            list.forEachIndexed { _, localMedia ->
                localMedia?.let {
                    val coroutineResultBean = doIOAsyncAndAwait {
                        PlusNetManager.requestUploadPhoto(it)
                    }
                    coroutineResultBean?.bean?.data?.url?.also { url -> mImgList.add(url) }
                }
            }
            // The result counts as success only if every item returned a URL. For example, 3
            // picked images with 2 URLs gives the failure message. An empty list gives success
            // with a null URL string.
            if (mImgList.size == list.size) {
                callback(true, if (mImgList.isEmpty()) null else mImgList.listJointToStringExt(","), null)
            } else {
                callback(false, null, getStringForResExt(R.string.lj_update_photo_fail))
            }
        }
    }

    // 上传语音
    fun uploadVoice(roomId: String, voiceDuration: Int, voicePath: String) {
        // 获取token
        PlusNetManager.getYqwToken(
            object : JsonCallback<TokenBean>() {
                // The upload needs a token, so it can only start after getYqwToken succeeds. The
                // token is taken from this response's body.
                override fun onSuccess(response: ApiResponse<TokenBean>?) {
                    doUILaunch {
                        val coroutineResultBean = doIOAsyncAndAwait {
                            PlusNetManager.requestUploadVoice(
                                roomId, voiceDuration, voicePath,
                                response!!.body().data.token
                            )
                        }
                        // The local recording is deleted once the upload call returns, whatever
                        // its outcome.
                        val file = File(voicePath)
                        if (file.exists()) {
                            file.delete()
                        }
                        "上传情况：${coroutineResultBean?.bean}"

                    }
                }
            },
            MsgHandlerHolder.getMsgHandler().token
        )
    }

}
