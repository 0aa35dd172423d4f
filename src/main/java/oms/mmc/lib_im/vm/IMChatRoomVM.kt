/*
 * Drives a one-to-one chat screen with a single partner, whose id comes from the bundle passed to
 * configData. Incoming messages from the IM SDK listener and paged history loads land in
 * mChatItemList, which is reassigned to liveItemList. Changes to single items, such as read
 * receipts, revokes and voice playback state, are signalled by index through
 * liveNotifyItemPosition. Outgoing text, image, voice and custom messages all go through
 * sendCommonMessage; its result reaches handleSendResult and, on success, addNewMessage and the
 * per-partner send quota. configData must run first, since it sets the partner id and registers
 * the listener that onCleared removes.
 */
package oms.mmc.lib_im.vm

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.PayResultCallback as PayCallback
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMSoundElem
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.dramevex.FortunePayFragment as PayConfig
import com.velviria.core.log.Logger
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.ServiceExoPlayer
import oms.mmc.centerservice.manage.ServiceMediaRecorder
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getActivity
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hasPermissionExt
import oms.mmc.fortunetelling.baselibrary.ext.requestPermissionExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.lib_im.CanSendMessageManage
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.MessageLogTag
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TIMManager
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.bean.IMCloudCustomData
import oms.mmc.lib_im.bean.IMCloudCustomReplyMessage
import oms.mmc.lib_im.bean.IMCustomReportBean
import oms.mmc.lib_im.bean.IMGiftBean
import oms.mmc.lib_im.bean.IMItemBean
import oms.mmc.lib_im.bean.IMMessageInputBean
import oms.mmc.lib_im.dialog.IMEditDialog
import oms.mmc.lib_im.dialog.IMRecordDialog
import java.io.File

/**
 * Holds per-screen chat state. The LiveData fields near the end are what the view observes, and
 * mChatItemList is the backing list that most methods change before reassigning it to
 * liveItemList.
 */
class IMChatRoomVM : BaseSuperXViewModel() {

    // 是否正在获取录音权限
    private var mRecordRequesting = false
    /**
     * Set each time a recording starts after permission is granted. The move gesture updates its
     * cancel hint, and the recorder callbacks dismiss it.
     */
    internal var recordDialog: IMRecordDialog? = null

    // 通用的toast对象
    private var toast: Toast? = null

    /**
     * Supplied by configData. payGift passes it on as it is, while onUnlockClick does nothing when
     * it is null.
     */
    private var payLauncher: StartActivityLauncher? = null

    // 权限
    private var permissionLauncher: ActivityResultRequester? = null

    // 是否有在后台收到的新消息
    var mHasBackgroundMsg = false

    /**
     * Read from the REPORT_BEAN bundle entry. When it is null, loadReportData returns without
     * making a request.
     */
    var reportBean: IMChatReportBean? = null

    // 当前聊天对象的用户 id
    var mToChatUserId: String = ""
        /**
         * Only configData assigns it, so every send, read mark and history query targets the
         * bundle's ID, or the empty string when the bundle lacks one.
         */
        private set

    // 定义一个 CountDownTimer
    private var countDownTimer: CountDownTimer? = null

    // 是否要取消发送
    internal var mUpCancel = false

    // 大字模式
    private var mBigMode = MmkvStore.defaultMMKV()?.getBoolean("kv_key_setting_big_mode", false) ?: false

    /**
     * Requested by dealPower when the button type is 1; other types ask for the permission
     * returned by getImagePermissions.
     */
    private val cameraPermissions = arrayOf("android.permission.CAMERA")

    /**
     * Order matters: the partner id is stored before the listener is registered and messages are
     * marked read, and reportBean is set before loadReportData reads it. The input lock is on only
     * when all four conditions hold, and onUnlockClick clears it after a successful payment.
     */
    fun configData(bundle: Bundle?, payLauncher: StartActivityLauncher?) {
        this.payLauncher = payLauncher
        val toUserId = bundle?.getString("ID") ?: ""
        mToChatUserId = toUserId
        reportBean = bundle?.getSerializable("REPORT_BEAN") as? IMChatReportBean
        // Paired with the removeAdvancedMsgListener call in onCleared.
        V2TIMManager.getMessageManager()?.addAdvancedMsgListener(messageReceiveListener)
        TIMManager.dealMessageRead(mToChatUserId, true)
        loadReportData()
        updateMsgCount()
        liveIsInputLock.value = LoginManage.isUserClient() && ChannelInfo.isXiaoMiChannel() &&
                SuperShieldManage.isShieldQiFu() &&
                !LJSuperPayManage.PayParamsFactory.isUnLockChat()
    }

    fun initPermissionsLauncher(permissionLauncher: ActivityResultRequester) {
        this.permissionLauncher = permissionLauncher
    }

    /**
     * 刷新用户信息
     */
    fun refreshToUserInfo() {
        V2TIMManager.getInstance().getUsersInfo(
            arrayListOf(mToChatUserId),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onError(code: Int, desc: String?) {}
                override fun onSuccess(infoList: List<V2TIMUserFullInfo>?) {}
            }
        )
    }

    /**
     * 加载报告
     */
    fun loadReportData() {
        // Returns without a request when reportBean is null. The request runs in doAsync; success
        // publishes the report to liveIMCustomReportBean and failure shows the message as a toast.
        doUILaunch {
            val bean = reportBean ?: return@doUILaunch
            val response = doAsync {
                reportResult(bean)
            }.await()
            PlusNetManager.checkResultForCode(
                response,
                { data, _ ->
                    liveIMCustomReportBean.value = data
                },
                { msg ->
                    showToastExt(msg)
                }
            )
        }
    }

    /**
     * 弹窗for报告
     */
    fun seeReport(bean: IMChatReportBean?) {
        // Returns silently without an activity or a bean. The callback hides the loading, toasts
        // whatever message came back and passes on the returned bean's action, which is null when
        // the request failed.
        val appt = getAppCompatActivity() ?: return
        bean ?: return
        showLoading()
        requestReportUrl(bean) { codeBean, msg ->
            hideLoading()
            showToastExt(msg)
            SuperIntentManage.openToAction(appt, codeBean?.action)
        }
    }

    /**
     * 请求报告地址
     */
    fun requestReportUrl(bean: IMChatReportBean?, callback: (IMCustomReportBean?, String?) -> Unit) {
        // A null bean makes doAsync yield null, which is handed to checkResultForCode like any
        // other response. Success passes data and message to the callback; failure passes null and
        // the message.
        doUILaunch {
            val response = doAsync {
                bean?.let { requestChatReport(it) }
            }.await()
            PlusNetManager.checkResultForCode(
                response,
                { data, msg ->
                    callback(data, msg)
                },
                { msg ->
                    callback(null, msg)
                }
            )
        }
    }

    /**
     * 调用addAdvancedMsgListener消息监听
     */
    private val messageReceiveListener = object : V2TIMAdvancedMsgListener() {

        // A revoke only sets isRevoked on the matching item and notifies its index; the item stays
        // in the list.
        override fun onRecvMessageRevoked(msgID: String?) {
            super.onRecvMessageRevoked(msgID)
            refreshMessage(msgID, true)
        }

        override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>?) {
            super.onRecvC2CReadReceipt(receiptList)
            // Receipts from other users are skipped. For the partner, every message at or before
            // the receipt timestamp that needs a read flag and is not yet read gets marked. For
            // example, a receipt at 100 marks items stamped 90 and 100 but not 110. Each marked
            // item posts its own index.
            receiptList?.forEachIndexed { _, item ->
                val userId = item.userID
                val timeStamp = item.timestamp
                if (userId == mToChatUserId) {
                    liveItemList.value?.forEachIndexed { index, messageBean ->
                        (messageBean as? IMItemBean)?.let {
                            if (it.message.timestamp <= timeStamp
                                && IMUtilManager.isNeedRead(it.message)
                                && !it.isRead
                            ) {
                                it.isRead = true
                                liveNotifyItemPosition.value = index
                            }
                        }
                    }
                }
            }
        }

        // Only messages from the current partner pass. Typing signals are parsed from the custom
        // data, but the message still goes to addNewMessage, where
        // IMUtilManager.isCanAddMessageToList decides whether it is shown.
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            if (msg != null && msg.userID == mToChatUserId) {
                /**
                 * 处理输入状态
                 */
                msg.customElem?.data?.let { data ->
                    val json = String(data, Charsets.UTF_8)
                    var inputBean: IMMessageInputBean? = null
                    // An empty payload, or JSON that fails to parse, leaves inputBean null, so
                    // typing handling is skipped for that message.
                    if (json.isNotEmpty()) {
                        try {
                            inputBean = Gson().fromJson(json, object : TypeToken<IMMessageInputBean>() {}.type)
                        } catch (e: Exception) {
                        }
                    }
                    inputBean?.apply {
                        if (this.message_type == "c2c_user_typing_status") {
                            // Only the string "1" means typing. Any other value clears the
                            // indicator at once, while "1" also starts a 10-second timer that
                            // clears it if no further signal arrives.
                            val b = this.typing_status == "1"
                            liveUserIsInput.value = b
                            if (b) {
                                // 开始定时器
                                startTypingTimer()
                            }
                        }
                    }
                }
                Logger.i("${MessageLogTag.LOG_TAG_MESSAGE}onRecvNewMessage:${msg}")
                addNewMessage(msg)
            }
        }
    }

    /**
     * 新增一条新的消息
     * @param msg [V2TIMMessage?]
     */
    fun addNewMessage(msg: V2TIMMessage?) {
        // Accepts messages from the partner or sent by this user. The listener supplies incoming
        // ones, and handleSendResult supplies the user's own sent ones.
        if (msg != null && (msg.userID == mToChatUserId || msg.isSelf)
            && IMUtilManager.isCanAddMessageToList(msg)
        ) {
            // status 6：本地已撤回
            val bean = IMItemBean(
                msg,
                msg.status == 6,
                false,
                LoginManage.userDefaultSexIsMan,
                null,
                msg.isPeerRead,
                isBigMode()
            )
            // The item is appended at the end, and the same list instance is reassigned to
            // liveItemList to notify observers.
            mChatItemList.add(bean)
            liveItemList.value = mChatItemList
            // Scrolls to the last item only when the app is in the foreground and this screen's
            // activity is on top; otherwise mHasBackgroundMsg records that something arrived
            // unseen.
            if (!BaseLingJiApplication.getApp().isBackground && AppManager.checkIsTopActivity(getAppCompatActivity())) {
                scrollToPosition(-1, false)
            } else {
                mHasBackgroundMsg = true
            }
            // Incoming messages mark the conversation read right away; the user's own messages do
            // not.
            if (!msg.isSelf) {
                TIMManager.dealMessageRead(mToChatUserId, true)
            }
        }
    }

    /**
     * 加载历史消息
     */
    fun loadChatData(isRefresh: Boolean, callback: (Boolean, String?) -> Unit) {
        // A refresh empties the list, which also makes the anchor below null, so the query starts
        // from the newest messages.
        if (isRefresh) {
            mChatItemList.clear()
        }
        val option = V2TIMMessageListGetOption()
        // 1：从云端拉取更早的消息
        option.setGetType(1)
        option.setUserID(mToChatUserId)
        option.setCount(20)
        // The oldest loaded item is the anchor, so each call fetches up to 20 messages older than
        // it.
        option.setLastMsg(mChatItemList.firstOrNull()?.message)
        V2TIMManager.getMessageManager()?.getHistoryMessageList(
            option,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onError(code: Int, desc: String?) {
                    callback(false, desc)
                }

                // Converts messages with the same flags addNewMessage uses; a null list adds
                // nothing but still reports success.
                override fun onSuccess(list: List<V2TIMMessage>?) {
                    val items = ArrayList<IMItemBean>()
                    list?.forEachIndexed { _, message ->
                        items.add(
                            IMItemBean(
                                message,
                                message.status == 6,
                                false,
                                LoginManage.userDefaultSexIsMan,
                                null,
                                message.isPeerRead,
                                isBigMode()
                            )
                        )
                        Logger.i("${MessageLogTag.LOG_TAG_MESSAGE}getHistoryMessageList:${message}")
                    }
                    // The batch is reversed and placed at index 0, so it sits above what is
                    // already loaded. The SDK returns history newest first, while this list keeps
                    // the newest message at its last index.
                    mChatItemList.addAll(0, items.reversed())
                    liveItemList.value = mChatItemList
                    callback(true, null)
                    // Only the first page, which has no anchor, jumps to the bottom; older pages
                    // leave the scroll position alone.
                    if (option.lastMsg == null) {
                        scrollToPosition(-1, true)
                    }
                }
            }
        )
    }

    /**
     * 滚动到指定位置
     */
    fun scrollToPosition(position: Int = -1, scrollImmediately: Boolean = false) {
        // A position of -1 means the last index: for 25 items that is 24, and for an empty list it
        // stays -1.
        doUILaunchX {
            liveScrollPosition.value = if (position == -1) mChatItemList.size - 1 else position
        }
    }

    /*******************************************录制语音 start***************************************************/

    fun dealPower(itemBtnType: Int) {
        // Does nothing without an activity. After the permission is granted, the same button type
        // goes to sendPhotoMessage; a denial does nothing.
        if (getAppCompatActivity() == null) return
        permissionLauncher.requestPermissionExt(
            if (itemBtnType == 1) cameraPermissions else getImagePermissions()
        , { granted: Boolean ->
            if (granted) {
                sendPhotoMessage(itemBtnType)
            }
        })
    }

    /**
     * Handles the three touch phases of the record button. mUpCancel holds the latest cancel state
     * and is read only when the recorder reports success, so the last move or release before that
     * decides whether the file is sent or deleted.
     */
    fun dealRecord(type: Int, isUpCancel: Boolean) {
        val context = getActivity() ?: return
        when (type) {
            // 按下开始录音
            1 -> {
                // Blocks repeated presses while a permission prompt is pending. The flag is raised
                // only when the permission is missing, and both the grant and the deny callbacks
                // clear it.
                if (mRecordRequesting) return
                if (!getActivity().hasPermissionExt(
                        arrayOf(Manifest.permission.RECORD_AUDIO)
                    )
                ) {
                    mRecordRequesting = true
                }
                permissionLauncher.requestPermissionExt(
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    { granted: Boolean ->
                        mRecordRequesting = false
                        if (granted) {
                            mUpCancel = isUpCancel
                            recordDialog = IMRecordDialog(context) {
                                // Dismissing the dialog stops recording with the cancel flag the
                                // last move set, which ends in onStopRecording like a release does.
                                mediaRecorder.stopRecording()
                            }
                            recordDialog?.let {
                                XPopup.Builder(getActivity())
                                    .dismissOnTouchOutside(false).asCustom(it).show()
                            }
                            // 最长录制 120 秒
                            mediaRecorder.startRecording(
                                120000L,
                                object : ServiceMediaRecorder.RecorderCallback {
                                    // The recorder reports the recorded time (ms) while it runs.
                                    private var recordedMs = 0L

                                    override fun onRecording(duration: Long) {
                                        recordedMs = duration
                                    }

                                    // A cancelled recording deletes its file. Otherwise the last
                                    // reported duration is floored to whole seconds before
                                    // sending; for example, 4700 ms becomes 4.
                                    override fun onSuccess(path: String) {
                                        recordDialog?.dismiss()
                                        if (mUpCancel) {
                                            File(path).delete()
                                        } else {
                                            sendVoiceMessage(path, (recordedMs / 1000).toInt())
                                        }
                                    }

                                    // A failure closes the dialog and shows the recorder's
                                    // description; nothing is sent.
                                    override fun onError(index: Int, description: String) {
                                        recordDialog?.dismiss()
                                        showToastExt(description)
                                    }
                                }
                            )
                        }
                    },
                    { _: String ->
                        mRecordRequesting = false
                        false
                    }
                )
            }

            // 移动手势
            2 -> {
                // A move only updates the flag and the dialog's cancel hint; recording continues.
                mUpCancel = isUpCancel
                recordDialog?.setIsCanCancel(isUpCancel)
            }

            // 松开手指
            3 -> {
                mUpCancel = isUpCancel
                // mUpCancel is set before stopping so that the success callback, which checks it,
                // sees the state at release.
                mediaRecorder.stopRecording()
            }
        }
    }

    /**
     * 处理item的点击事件
     */
    fun dealRecordGo(itemBtnType: Int, recordDetailBean: RecordDetailBean?) {
        // A null record does nothing. Types 1 and 2 request the same report kind, but type 1 does
        // so only for a non-user client. Type 3 opens a chart through the plugin route service,
        // and type 4 requests another report kind built from a different cipher text.
        val record = recordDetailBean ?: return
        when (itemBtnType) {
            4 -> {
                seeReport(IMChatReportBean("nidexingpan", PlusNetManager.getXZPPZXCipherText(record)))
            }

            1 -> {
                // 查看排盘
                if (!LoginManage.isUserClient()) {
                    seeReport(IMChatReportBean("zhuanyepaipan", PlusNetManager.getBaZiPaiPanCipherText(record)))
                }
            }

            3 -> {
                ARouteServices.aRouteServiceForPluginsMain?.goToZWChart(
                    getAppCompatActivity(),
                    record
                )
            }

            2 -> {
                // 查看排盘
                seeReport(IMChatReportBean("zhuanyepaipan", PlusNetManager.getBaZiPaiPanCipherText(record)))
            }
        }

    }

    /**
     * 录音
     */
    internal val mediaRecorder by lazy {
        // Created on first use; onCleared calls releaseRecorder on it, which creates the recorder
        // if nothing was ever recorded.
        ServiceMediaRecorder()
    }

    /**
     * 停止播放器
     */
    fun stopPlayer() {
        // Also used by playRecord to switch off a voice message that is already playing.
        mediaPlayer.stopPlaying()
    }

    /**
     * 点击语音消息
     */
    fun clickVoiceMessage(soundElem: V2TIMSoundElem, voicePlace: Int) {
        // A locally stored file plays directly and marks the conversation read. Otherwise the
        // remote URL is fetched first, and an error or an empty URL shows the play-error toast.
        if (!soundElem.path.isNullOrEmpty()) {
            TIMManager.dealMessageRead(mToChatUserId, false)
            playRecord(soundElem.path, voicePlace)
        } else {
            soundElem.getUrl(object : V2TIMValueCallback<String> {
                override fun onError(code: Int, desc: String?) {
                    showToastExt(getStringForResExt(R.string.service_play_error))
                }

                override fun onSuccess(url: String?) {
                    if (!url.isNullOrEmpty()) {
                        playRecord(url, voicePlace)
                    } else {
                        showToastExt(getStringForResExt(R.string.service_play_error))
                    }
                }
            })
        }
    }

    /**
     * Does nothing for an empty URL or when there is no activity.
     */
    fun playRecord(voiceUrl: String, voicePlace: Int) {
        val context = getActivity() ?: return
        if (voiceUrl.isEmpty()) {
            return
        }
        // If the player is busy and the tapped position equals the last notified item index, the
        // tap stops playback instead of restarting it; any other tap starts the new clip.
        if (mediaPlayer.isPlaying() && voicePlace == liveNotifyItemPosition.value) {
            stopPlayer()
            return
        }
        mediaPlayer.startPlaying(
            voiceUrl,
            callback = object : ServiceExoPlayer.PlayerCallback() {
                // Errors reset the item's playing flag. Without a network a fixed play-error text
                // is shown; otherwise the player's own message is shown.
                override fun onError(code: Int, msg: String) {
                    // 播放错误
                    updatePlayState(voicePlace, false)
                    // -1：无网络
                    if (SuperHttpExt.getNetStateExt(context) == -1) {
                        showToastExt(getStringForResExt(R.string.service_play_error))
                    } else {
                        showToastExt(msg)
                    }
                }

                override fun onFinish(file: String) {
                    // 播放完成
                    updatePlayState(voicePlace, false)
                }

                override fun onStart() {
                    // 播放开始
                    updatePlayState(voicePlace, true)
                }

            }
        )
    }

    /**
     * A null position is ignored. The flag is written to both lists because liveItemList may hold
     * a different list than mChatItemList; when both hold the same list, the second write repeats
     * the first.
     */
    fun updatePlayState(position: Int?, status: Boolean) {
        position ?: return
        getListItemExt(mChatItemList, position)?.isPlayVoice = status
        (getListItemExt(liveItemList.value, position) as? IMItemBean)?.isPlayVoice = status
        liveNotifyItemPosition.value = position
    }

    /**
     * 通话中时提示不能使用语音
     */
    fun isCanSendVoice(type: Int): Boolean {
        // During a call, types 2 and 3 are refused without a toast, and any other type is refused
        // with one; outside a call every type is allowed. The Toast is created once and then
        // reused with fresh text.
        val manager = TRTCManager
        if (manager.isCalling() && (type == 2 || type == 3)) {
            return false
        }
        if (manager.isCalling()) {
            if (toast == null) {
                getAppCompatActivity()?.let {
                    toast = Toast.makeText(
                        it,
                        getStringForResExt(R.string.im_calling_can_user_voice),
                        Toast.LENGTH_SHORT
                    )
                }
            } else {
                toast?.setText(getStringForResExt(R.string.im_calling_can_user_voice))
                toast?.duration = Toast.LENGTH_SHORT
            }
            toast?.show()
            return false
        }
        return true
    }

    /**
     * Uses the same stop call as a finger release, so the value of mUpCancel at that moment
     * decides what happens to the recording if the recorder reports success.
     */
    fun onStop() {
        mediaRecorder.stopRecording()
        mediaPlayer.stopPlaying()
    }

    /*******************************************录制语音 end***************************************************/

    /*******************************************发送消息 start***************************************************/

    /**
     * 删除指定 msgId 的消息
     * @param msgId String?
     */
    fun deleteSuccessMsg(msgId: String?) {
        // Rebuilds the list without the matching id. Entries of liveItemList that are not
        // IMItemBean are dropped too, and a null liveItemList leaves mChatItemList empty.
        if (msgId.isNullOrEmpty()) return
        val messages = ArrayList<IMItemBean>()
        liveItemList.value?.forEach {
            if (it is IMItemBean && it.message.msgID != msgId) {
                messages.add(it)
            }
        }
        mChatItemList.clear()
        mChatItemList.addAll(messages)
        liveItemList.value = mChatItemList
    }


    /**
     * 发送消息回调
     *
     * @param code [Int]
     * @param message [V2TIMMessage]
     * @param desc [String?]
     */
    fun handleSendResult(code: Int, message: V2TIMMessage, desc: String?) {
        // Code -1 toasts the error and re-renders the message's row, 0 appends the sent message,
        // and 1 only re-renders the row through refreshMessage's index notification.
        when (code) {
            -1 -> { // 消息发送失败
                showToastExt(desc)
                refreshMessage(message.msgID)
            }

            0 -> { // 消息发送成功
                // elemType 1：文本，3：图片，4：语音
                if (message.elemType == 1) {
                    // Clearing the input and the reply only for text keeps a typed draft intact
                    // when an image or voice message is sent.
                    liveInputMsg.value = ""
                    liveReplyMessage.value = null
                }
                addNewMessage(message)
                val elemType = message.elemType
                // Only text, image and voice sends use up the partner's quota; custom-element
                // messages built from reports and records do not.
                if (elemType == 1 || elemType == 3 || elemType == 4) {
                    CanSendMessageManage.consumeMessage(mToChatUserId)
                }
            }

            1 -> {
                refreshMessage(message.msgID)
            }
        }
    }

    /**
     * 刷新状态
     *
     * @param msgId [String?]
     * @param isRevoked [Boolean?]
     */
    fun refreshMessage(msgId: String?, isRevoked: Boolean? = null) {
        if (msgId.isNullOrEmpty()) {
            return
        }
        // A null isRevoked leaves the flag untouched. The non-local return stops at the first
        // matching id, so only one index is notified.
        liveItemList.value?.forEachIndexed { index, messageBean ->
            if (messageBean is IMItemBean && messageBean.message.msgID == msgId) {
                if (isRevoked != null) {
                    messageBean.isRevoked = isRevoked
                }
                liveNotifyItemPosition.value = index
                return
            }
        }
    }

    /**
     * 文本输入改变
     *
     * @param text [String?]
     */
    fun inputTextChange(text: String?) {
        // Text that is only whitespace counts as empty, so "  " hides the send button and reports
        // not typing. Every change also sends a typing-status message to the partner.
        val isShow = !text.isNullOrEmpty() && text.trim().isNotEmpty()
        liveIsShowSend.value = isShow
        sendInputStatus(isShow)
    }

    /**
     * 发送输入状态
     *
     * @param isInput [Boolean]
     */
    fun sendInputStatus(isInput: Boolean) {
        TIMManager.sendInputMessage(mToChatUserId, isInput)
    }


    /**
     * Checks the quota, then opens the picker with the button type and a selection cap from
     * getCanSendCount. Each picked file becomes its own image message, so picking 3 images sends 3
     * messages; a cancel does nothing.
     */
    fun sendPhotoMessage(type: Int) {
        if (!isCanSendMessage()) {
            showToastExt(getStringForResExt(R.string.im_tip_no_send_count))
            return
        }
        SuperImageManage.openCamera(
            getActivity(),
            type,
            getCanSendCount(),
            true,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    doUILaunchX {
                        result?.forEach { media ->
                            sendCommonMessage(
                                V2TIMManager.getMessageManager().createImageMessage(media.realPath)
                            )
                        }
                    }
                }

                override fun onCancel() {}
            }
        )
    }

    /**
     * 发送文本消息
     *
     * @param textMsg [String]
     */
    fun sendTextMessage(textMsg: String) {
        // With no quota left, the input is cleared as well as the toast being shown.
        if (!isCanSendMessage()) {
            showToastExt(getStringForResExt(R.string.im_tip_no_send_count))
            liveInputMsg.value = ""
            return
        }
        val message =
            V2TIMManager.getMessageManager().createTextMessage(textMsg)
        // A pending reply is attached as JSON in cloudCustomData; handleSendResult clears it only
        // after a successful text send.
        liveReplyMessage.value?.let {
            message.cloudCustomData =
                IMCloudCustomData(replyMessage = it).toJsonExt()
        }
        Logger.i("${MessageLogTag.LOG_TAG_MESSAGE}cloudCustomData:${message.cloudCustomData}")
        sendCommonMessage(message)
    }

    /**
     * 发送语音消息
     */
    fun sendVoiceMessage(voicePlaceUrl: String, duration: Int) {
        // 通话中不能发送语音消息
        if (TRTCManager.isCalling()) {
            // Checked before the quota, so a call in progress gives the voice-specific toast.
            showToastExt(R.string.im_can_not_send_voice_msg)
            return
        }
        // 判断剩余发送次数
        if (!isCanSendMessage()) {
            showToastExt(getStringForResExt(R.string.im_tip_no_send_count))
            return
        }
        val message =
            V2TIMManager.getMessageManager().createSoundMessage(voicePlaceUrl, duration)
        sendCommonMessage(message)
    }

    /**
     * 发送排盘消息
     */
    fun sendRecordMessage(isMarriage: Boolean, content: String) {
        // Sends through the server API instead of the IM SDK, so nothing is appended locally here.
        // The loading indicator is hidden on both outcomes, and only errors are toasted.
        doUILaunch {
            showLoading()
            val result = withIOResult {
                PlusNetManager.sendRecordMessage(mToChatUserId, isMarriage, content)
            }
            result.onCheckSuccess {
                hideLoading()
            }?.onCheckError {
                hideLoading()
                showToastExt(it.message)
            }
        }
    }

    /**
     * 发送报告消息
     */
    fun sendReportCustomMessage(imCustomReportBean: IMCustomReportBean) {
        // Serializes the bean to JSON and sends the bytes as a custom element; the three custom
        // senders differ only in the bean type.
        doUILaunch {
            sendCommonMessage(
                V2TIMManager.getMessageManager().createCustomMessage(imCustomReportBean.toJsonExt().toByteArray())
            )
        }
    }

    /**
     * 发送添加到消息列表
     */
    fun sendMarriageRecordCustomMessage(marriageRecordDetailBean: MarriageRecordDetailBean) {
        doUILaunch {
            sendCommonMessage(
                V2TIMManager.getMessageManager().createCustomMessage(marriageRecordDetailBean.toJsonExt().toByteArray())
            )
        }
    }

    /**
     * 发送添加到消息列表
     */
    fun sendRecordCustomMessage(recordDetailBean: RecordDetailBean) {
        doUILaunch {
            sendCommonMessage(
                V2TIMManager.getMessageManager().createCustomMessage(recordDetailBean.toJsonExt().toByteArray())
            )
        }
    }

    /**
     * 发送消息
     */
    fun sendCommonMessage(message: V2TIMMessage) {
        // Tracks the send event before sending, with the second argument true for a non-user
        // client; retries from reSendMessage are tracked again.
        EventTracker.clickForImSend(LoginManage.userId, !LoginManage.isUserClient())
        TIMManager.sendMessage(message, mToChatUserId) { code, msg, desc ->
            handleSendResult(code, msg, desc)
        }
    }

    /**
     * 检查是否可以发送消息
     * @return Boolean
     */
    fun isCanSendMessage(): Boolean {
        // The quota is kept per partner. updateMsgCount copies it into liveIsCanSendMessage, but
        // senders check it directly.
        return CanSendMessageManage.isCanSendMessage(mToChatUserId)
    }

    /**
     * 图片选择的最大数量，-1 时取 9
     */
    fun getCanSendCount(): Int {
        // Caps the picker at the remaining quota and at 9. For example, -1 gives 9, 0 or any
        // negative value gives 0, 5 gives 5, and 12 gives 9.
        val canSendMessage = CanSendMessageManage.getCanSendMessage(mToChatUserId)
        if (canSendMessage != -1) {
            if (canSendMessage <= 0) {
                return 0
            }
            if (canSendMessage <= 9) {
                return canSendMessage
            }
        }
        return 9
    }

    fun getImagePermissions(): Array<String> {
        // API level 33 and above uses the media-images permission; older versions use the storage
        // read permission.
        return if (Build.VERSION.SDK_INT >= 33) {
            arrayOf("android.permission.READ_MEDIA_IMAGES")
        } else {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        }
    }

    fun isBigMode(): Boolean {
        // Big mode applies only outside the user client. The stored preference is read once at
        // construction and changes afterwards only through onBigModeChange.
        return !LoginManage.isUserClient() && mBigMode
    }

    /**
     * 处理大小模式切换
     */
    fun onBigModeChange(bigMode: Boolean) {
        // Items are updated in place, and the same list is reassigned so observers redraw.
        mBigMode = bigMode
        val list = liveItemList.value ?: return
        list.forEach {
            if (it is IMItemBean) {
                it.isBigMode = isBigMode()
            }
        }
        liveItemList.value = list
    }

    /**
     * 发送重试
     */
    fun reSendMessage(message: V2TIMMessage) {
        // Resends the same message object only after confirmation; its result goes through
        // handleSendResult like a first send.
        SuperDialogManage.showContentDialog(
            getAppCompatActivity(),
            "\u786e\u5b9a\u91cd\u53d1\u6b64\u6d88\u606f\u5417?",
            { confirm, _ ->
                if (confirm) sendCommonMessage(message)
            }
        )
    }

    /**
     * 回复消息
     */
    fun replyMessage(message: V2TIMMessage, view: View?) {
        // The view click runs before the reply is set, and neither happens once the quota is used
        // up.
        if (isCanSendMessage()) {
            view?.performClick()
            liveReplyMessage.value = IMUtilManager.getReplyIMCloudCustomDataForMessage(message)
        } else {
            showToastExt(getStringForResExt(R.string.im_tip_no_send_count))
        }
    }

    /**
     * 显示编辑弹窗
     */
    fun showEditDialog(inputType: Int?, content: String?) {
        // The dialog's result replaces the input text.
        val act = getAppCompatActivity() ?: return
        IMEditDialog(act, inputType, content) {
            liveInputMsg.value = it
        }.showNow()
    }

    /**
     * 赠送礼物弹窗
     */
    fun showGiftDialog(sendSuccessCallback: () -> Unit) {
        // Returns without an activity. A failed request hides the loading and toasts; a successful
        // one is handled by ShowGiftListCallback.
        val act = getAppCompatActivity() ?: return
        doUILaunch {
            showLoading()
            val response = doAsync {
                requestGiftList()
            }.await()
            PlusNetManager.checkResultForData(
                response,
                ShowGiftListCallback(this@IMChatRoomVM, act, sendSuccessCallback),
                { msg ->
                    hideLoading()
                    showToastExt(msg)
                }
            )
        }
    }

    /**
     * 支付礼物
     */
    fun payGift(callback: (Boolean, String?) -> Unit, gift: IMGiftBean, price: Float?) {
        // Builds one product keyed by the gift's product id, with gift_id (when present) and
        // anchor_user_id set to the partner. The amount is price when given, otherwise gift_price
        // parsed as a float: for example, null and "6.6" give 6.6. When both are missing or
        // unparsable, no custom amount is set. The callback gets true or false and never a
        // message.
        val activity = getAppCompatActivity() ?: return
        val products = PayParams.Products()
        products.setId(gift.product_id)
        val parameters = JsonObject()
        gift.id?.let {
            parameters.addProperty("gift_id", it)
        }
        parameters.addProperty("anchor_user_id", mToChatUserId)
        products.setParameters(parameters)
        val recordModel = RecordModel()
        val params = PayParams.genPayParams(
            getAppCompatActivity(),
            PayConfig.APP_ID_V3,
            PayConstants.ModuleNames.MODULE_GIFT,
            "user",
            recordModel,
            listOf(products)
        )
        // The extend info is always an empty JSON object, passed as its string form.
        val extendInfo: JsonElement = JsonObject()
        val amount = price ?: gift.gift_price?.toFloatOrNull()
        if (amount != null) {
            params.setCustomAmount(amount)
        }
        params.setExtendInfo(extendInfo.toString())
        if (!gift.gift_name.isNullOrEmpty()) {
            params.setSubject(gift.gift_name)
        }
        LJSuperPayManage.goToSuperPay(
            activity,
            payLauncher,
            params,
            object : PayCallback {
                override fun onPaySuccess(result: PayOrderModel?) {
                    callback(true, null)
                }

                override fun onPayFail(result: PayOrderModel?) {
                    callback(false, null)
                }
            }
        )
    }

    /**
     * 显示推荐问题
     * @param callback 参数依次为：是否成功、问题列表、提示信息
     */
    fun showRecommendQuestion(
        callback: (Boolean, List<String>?, String?) -> Unit = { _, _, _ -> }
    ) {
        // With the default callback, the result of the request is dropped.
        doUILaunch {
            val response = doAsync {
                recommendQuestionResult()
            }.await()
            PlusNetManager.checkResultForData(
                response,
                { data ->
                    callback(true, data, null)
                },
                { msg ->
                    callback(false, null, msg)
                }
            )
        }
    }

    /*******************************************发送消息 end***************************************************/

    /**
     * 播放器
     */
    private val mediaPlayer by lazy {
        ServiceExoPlayer()
    }

    fun sendChatReport(report: IMChatReportBean) {
        // Requests the report for the bean and sends it as a custom message when data comes back;
        // a success with null data sends nothing.
        doUILaunchX {
            val response = doAsync {
                requestChatReport(report)
            }.await()
            PlusNetManager.checkResultForCode(
                response,
                { data, _ ->
                    data?.let { sendReportCustomMessage(it) }
                },
                { msg ->
                    showToastExt(msg)
                }
            )
        }
    }

    /**
     * ////////////////////////////////////////////////////////////聊天inputLock-去支付解锁 Start////////////////////////////////////////////////////////////
     */
    // 聊天页面是否处于锁定状态（用于处理支付聊天锁定的输入）
    val liveIsInputLock = MutableLiveData<Boolean>(false)

    // 显示发送图片还是发送
    val liveIsShowSend = MutableLiveData<Boolean>(false)

    // 是否是用户端
    val liveIsUserClient = MutableLiveData<Boolean>(true)

    // 显示语音还是键盘
    val liveIsShowVoice = MutableLiveData<Boolean>(false)

    // 显示修改按钮还是语音按钮
    val liveIsShowEditBtn = MutableLiveData<Boolean>(false)

    // 输入框
    val liveInputMsg = MutableLiveData<String>("")

    // 滚动到指定位置
    val liveScrollPosition = MutableLiveData<Int>()

    // 列表数据
    val liveItemList = MutableLiveData<List<Any>>()

    /**
     * Carries the index of a single item whose content changed; playRecord also compares against
     * it to detect a tap on the item that is playing.
     */
    var liveNotifyItemPosition = MutableLiveData<Int>()

    /**
     * The backing list, oldest first: history pages go to the front, new messages go to the end,
     * and this list itself is what liveItemList is assigned.
     */
    val mChatItemList = ArrayList<IMItemBean>()

    /**
     * Filled by loadReportData on success.
     */
    val liveIMCustomReportBean = MutableLiveData<IMCustomReportBean>()

    // 是否可以发送消息（聊天次数是否使用完）
    val liveIsCanSendMessage = MutableLiveData<Boolean>(true)

    // 回复消息数据
    val liveReplyMessage = MutableLiveData<IMCloudCustomReplyMessage>()

    // 对方是否正在输入
    val liveUserIsInput = MutableLiveData<Boolean>(false)

    /**
     * Needs both an activity from the view and the pay launcher from configData. Only a successful
     * payment lifts the lock; a failure keeps it.
     */
    fun onUnlockClick(view: View) {
        val activity = view.getActivity() ?: return
        val launcher = payLauncher ?: return
        val payParams = LJSuperPayManage.PayParamsFactory.getInputLockPayParams(
            activity,
            PayConstants.PointIds.POINT_LIVE_UNLOCK_CHAT,
            mToChatUserId
        )
        LJSuperPayManage.goToSuperPay(
            activity,
            launcher,
            payParams,
            object : PayCallback {
                override fun onPayFail(result: PayOrderModel?) {
                }

                override fun onPaySuccess(result: PayOrderModel?) {
                    liveIsInputLock.value = false
                }
            }
        )
    }

    /**
     * 开始输入监听，如果10秒内没有更新，则取消输入状态
     */
    fun startTypingTimer() {
        // 先取消已存在的计时器
        cancelTypingTimer()

        // 创建一个新的 10 秒计时器
        if (countDownTimer == null) {
            // Runs 10 seconds with 1-second ticks, and only onFinish acts. Because
            // cancelTypingTimer has just cleared the field, a new timer is created on every call,
            // so each typing signal restarts the full window.
            countDownTimer = object : CountDownTimer(10000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    liveUserIsInput.value = false
                }
            }
        }
        // 启动计时器
        countDownTimer?.start()
    }


    /**
     * 取消
     */
    fun cancelTypingTimer() {
        // Also called from onCleared so that a pending timer does not fire after the view model is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 更新是否可以发送消息
     */
    fun updateMsgCount() {
        // Copies the current quota into LiveData; senders check the quota directly, not this
        // value.
        liveIsCanSendMessage.value = isCanSendMessage()
    }


    /**
     * Undoes the listener registration from configData and stops the timer, recorder and player.
     * Toast cancellation is wrapped in a try block, so a failure there does not skip
     * super.onCleared.
     */
    override fun onCleared() {
        V2TIMManager.getMessageManager()?.removeAdvancedMsgListener(messageReceiveListener)
        // 结束计时器
        cancelTypingTimer()
        mediaRecorder.releaseRecorder()
        mediaPlayer.mediaRelease()
        try {
            toast?.cancel()
        } catch (e: Throwable) {
        }
        super.onCleared()
    }

}
