/*
 * Coordinates one-to-one voice and video calls by combining IM signaling (invite, accept, reject,
 * cancel, timeout) with TRTC room entry and exit, and drives the incoming-call and in-call popups
 * from the result. init must run first: it creates the TRTC instance and media player and
 * registers the signaling and custom-message listeners. A caller goes through call(),
 * enterTrtcRoom and CloudListener.onEnterRoom, which sends the invite on the user client. A callee
 * goes through onReceiveNewInvitation, handleInvitation and handleIncomingCall, and then accept or
 * reject. Every path shares callingSignalling, callingUserId, connectState, role and
 * hangUpPending, and resetCallState is the common teardown that returns them to NONE.
 * registerLifecycleListener shows in-activity popups when overlay windows are not enabled.
 */
package oms.mmc.lib_im

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSignalingListener
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.http.callback.JsonCallback
import app.http3.ApiResponse
import call.CallEventDispatcher
import call.CallEventListener
import call.ChatPageCallback
import oms.mmc.lib_im.CallSignallingFactory
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.ServicePermissionManage
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.statusBarHeightExt
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.util.NetworkInfoUtils
import oms.mmc.fortunetelling.baselibrary.manage.SuperSystemManage as Utils
import oms.mmc.lib_im.activity.ConnectOrderDetailsActivity
import oms.mmc.lib_im.activity.TeacherChatActivity
import oms.mmc.lib_im.bean.SignallingData
import oms.mmc.lib_im.bean.TeacherTimeBalance
import oms.mmc.lib_im.bean.TimeBalance
import oms.mmc.lib_im.bean.TimePayWarn
import oms.mmc.lib_im.bean.TimeWarn
import oms.mmc.lib_im.bean.UserOffLineNotice
import oms.mmc.lib_im.manage.VibratorHelper
import oms.mmc.lib_im.media.TrtcMediaPlayer
import oms.mmc.lib_im.service.UserOngoingService
import oms.mmc.lib_im.utils.WindowViewUtils
import oms.mmc.lib_im.widget.CallingView
import oms.mmc.lib_im.widget.RingView
import oms.mmc.util.LogUtil

/**
 * 音视频通话状态管理器，负责语音视频通话信令发送，接听，拒接等相关操作
 */
@SuppressLint("StaticFieldLeak")
object TRTCManager {

    /**
     * Assigned only in init; using it earlier throws UninitializedPropertyAccessException, which
     * exitRoom catches and turns into a state reset.
     */
    private lateinit var mTRTCCloud: TRTCCloud

    /**
     * Plays the looping dialing and ringing tones and the one-shot hang-up tone. It is created in
     * init, so it has the same init-first requirement as mTRTCCloud.
     */
    private lateinit var mediaPlayer: TrtcMediaPlayer

    /**
     * Created on first use. It vibrates on a time warning and is stopped in every resetCallState.
     */
    val vibrator: VibratorHelper by lazy {
        VibratorHelper()
    }

    /**
     * Set by hangUp and cleared by handleHandUp and resetCallState. reinviteIfNeeded re-sends the
     * invite only while this is true and the current cmd is "cmd_hand_up".
     */
    private var hangUpPending = false

    /**
     * Main-looper handler for the 500 ms delayed ring. resetCallState removes all of its pending
     * callbacks, so a call that ends within that delay never starts the ringtone or the ring
     * window.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Stays true from each reset until the delayed ring block actually runs. On the non-user
     * client, resetCallState plays the hang-up tone only when this is false, which means only
     * after ringing really started. It is then set back to true.
     */
    private var ringingOfflinePush = true

    /**
     * 语音评话客户进入大厅可用状态
     */
    var liveEnable = false
        /**
         * Set to true by init and changed through setTeacherLiveEnable. handleIncomingCall rings
         * only while this is true; otherwise it answers every invitation with "cmd_busy".
         */
        private set

    /**
     * 被叫人的ID
     */
    var callingUserId: String? = null
        /**
         * Holds the call target after call() or the inviter after handleIncomingCall, and is
         * cleared by resetCallState. It is the invitee of every invite, it decides in
         * onRemoteUserLeaveRoom whether the leaving user ends the call, and the ring view and
         * chat-page checks read it.
         */
        private set(value) {
            field = value
        }

    /**
     * 当前呼叫的数据
     */
    var callingSignalling: SignallingData? = null
        /**
         * Its cmd moves from "cmd_call" to "cmd_hand_up" once the invitee accepts, or to
         * "cmd_reject" or "cmd_busy" when answering. Its signalToken and roomId are what every
         * incoming signal is matched against.
         */
        private set(value) {
            field = value
        }

    /**
     * 当前的连接状态
     */
    val connectState = MutableLiveData(IMConstants.ConnectState.NONE)

    /**
     * 命令消息：时间余额
     */
    val timeBalance = MutableLiveData<TimeBalance?>()

    /**
     * Filled only from "time_to_anchor_notice" messages for the current room, and cleared on
     * reset.
     */
    val teacherTimeBalance = MutableLiveData<TeacherTimeBalance?>()

    /**
     * 命令消息：时间即将耗尽
     */
    val timeWarn = MutableLiveData<TimeWarn?>()

    /**
     * 命令消息：余额即将耗尽
     */
    val payWarn = MutableLiveData<TimePayWarn?>()

    /**
     * Fans SDK and signaling events out to the CallEventListener instances added through
     * addTrtcDelegate.
     */
    private val trtcDelegates = CallEventDispatcher()

    /**
     * 通话计时器
     */
    private var callTimer: CountDownTimer? = null

    /**
     * 通话时间
     */
    private var callElapsedMillis = 0L

    /**
     * call() sets the anchor role and handleIncomingCall sets the audience role, but enterTrtcRoom
     * always joins as anchor. The only place this field is read is reportFailedConnect, which
     * returns early for any role other than anchor.
     */
    private var role = TRTCCloudDef.TRTCRoleAnchor

    /**
     * App是否切换到了后台
     */
    private var appInBackground = false

    /**
     * 离线消息可用
     */
    fun isRingingOfflinePush(): Boolean {
        // Reports true while no ringing has started since the last reset (see ringingOfflinePush).
        return ringingOfflinePush
    }

    /**
     * Holds the desired microphone state. setMicEnable writes it, onEnterRoom applies it to the
     * SDK after room entry, and reset sets it back to true.
     */
    private val micEnableStateFlow = MutableStateFlow(true)

    /**
     * Read-only view for UI collectors; changes go through setMicEnable.
     */
    val micEnableFlow: StateFlow<Boolean> = micEnableStateFlow.asStateFlow()

    /**
     * Holds the desired speaker route. It changes only while isCalling() holds and is set back to
     * true on reset.
     */
    private val speakerEnableStateFlow = MutableStateFlow(true)

    val speakerEnableFlow: StateFlow<Boolean> = speakerEnableStateFlow.asStateFlow()

    var billingType: IMConstants.BillingType = IMConstants.BillingType.UNKNOWN

    /**
     * 设置主持端是否可接听
     */
    fun setTeacherLiveEnable(enable: Boolean) {
        liveEnable = enable
    }

    /**
     * A new instance is installed by every enterTrtcRoom. Being a nested class inside the object,
     * it reads and writes the manager's shared call state directly.
     */
    class CloudListener : TRTCCloudListener() {

        /**
         * 重投邀请，如果需要，返回true表示重新发送了信令
         */
        fun reinviteIfNeeded(): Boolean {
            // Re-sends only after the call was accepted ("cmd_hand_up") and while a local hang-up
            // is pending. For example, with cmd "cmd_hand_up" and hangUpPending true, the current
            // JSON goes to callingUserId again with no offline push, a timeout of 0 and no
            // callback, and the method returns true; in any other case it sends nothing and
            // returns false.
            callingSignalling?.let { signalling ->
                if (signalling.cmd == "cmd_hand_up" && hangUpPending) {
                    V2TIMManager.getSignalingManager().invite(
                        callingUserId,
                        signalling.toJsonExt(),
                        false,
                        null,
                        0,
                        null
                    )
                    return true
                }
            }
            return false
        }

        /**
         * 收到自定义消息
         *
         * @param userId  用户标识
         * @param cmdID   命令 ID
         * @param seq     消息序号
         * @param message 消息内容
         */
        override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
            StringBuilder()
                .append("onRecvCustomCmdMsg(): ")
                .append("userId:").append(userId).append(", ")
                .append("cmdID:").append(cmdID).append(", ")
                .append("seq:").append(seq).append(", ")
                .append("message:").append(message)
        }

        /**
         * 自定义消息丢失回调
         */
        override fun onMissCustomCmdMsg(userId: String?, cmdID: Int, errCode: Int, missed: Int) {
            StringBuilder()
                .append("onMissCustomCmdMsg(): ")
                .append("userId:").append(userId).append(", ")
                .append("cmdID:").append(cmdID).append(", ")
                .append("errCode:").append(errCode).append(", ")
                .append("missed:").append(missed)
        }

        /**
         * 网络质量回调
         *
         * @param localQuality: 上行网络质量
         * @param remoteQuality: 下行网络质量
         */
        override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality?, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?) {
            val sb = StringBuilder("onNetworkQuality(): \n")
            sb.append("我的UserID: ${localQuality?.userId ?: "null"}, 质量：${localQuality?.quality}\n")
            if (remoteQuality.isNullOrEmpty()) {
                sb.append("用户UserID：null, 质量：null\n")
            } else {
                for (quality in remoteQuality) {
                    sb.append("用户UserID：${quality.userId}, 质量：${quality.quality}\n")
                }
            }
            // Forwards both qualities to the listeners. The cast only widens the element type to
            // nullable so it matches the dispatcher's parameter.
            trtcDelegates.onNetworkQuality(localQuality, remoteQuality as ArrayList<TRTCCloudDef.TRTCQuality?>?)
        }

        /**
         * 错误回调
         *
         * @param errorCode    错误码
         * @param errMsg       错误信息
         * @param extraInfo    扩展信息字段
         */
        override fun onError(errorCode: Int, errMsg: String, extraInfo: Bundle) {
            LogUtil.e(
                "TRTC_TIM",
                "onError(): code:$errorCode, errMsg:$errMsg"
            )
            // Listeners are told about the error before the re-invite decision.
            trtcDelegates.onError(errorCode, errMsg)
            //视频还没真正的开始，SDK发生错误直接重新发送邀请信令
            if (reinviteIfNeeded()) {
                // State is reset only when a re-invite was sent; for any other error the call
                // state is left as it is.
                resetCallState()
            }
        }

        /**
         * 进房结果
         *
         * @param result 小于0表示进房失败
         */
        override fun onEnterRoom(result: Long) {
            StringBuilder().append("onEnterRoom(): result:").append(result)
            // A negative result means entering the room failed, so the call cannot proceed and
            // everything is reset.
            if (result < 0) {
                LogUtil.e("TRTC_TIM", "onEnterRoom(): result:$result")
                //进房失败需要重置状态
                resetCallState()
                return
            }
            // If the call data is already gone, for example because a reset ran while the room was
            // being entered, the room entry is abandoned.
            if (callingSignalling == null) {
                resetCallState()
                return
            }
            // Reapplies the stored speaker and mic choices to the new room. setSpeakerEnable does
            // nothing unless isCalling() holds at this moment.
            setSpeakerEnable(speakerEnableFlow.value)
            setMicEnable(micEnableFlow.value)
            //用户端进入房间后发送邀请信令
            if (LoginManage.isUserClient()) {
                // The caller invites only after it is in the room. The returned object carries the
                // signalToken that later cancel, timeout and accept events are matched against.
                callingSignalling = sendInvite(callingSignalling!!)
            }
            //主持端等待远端用户进入房间
            else {
                // The non-user client sends no invite here and waits for the peer to join, which
                // onRemoteUserEnterRoom then reports.
                connectState.value = IMConstants.ConnectState.WAIT_REMOTE_ENTER_ROOM
            }
        }

        /**
         * 离开房间通知
         *
         * @param reason 离开房间原因，0表示主动退出房间
         */
        override fun onExitRoom(reason: Int) {
            LogUtil.e("TRTC_TIM", "onExitRoom(): reason:$reason")
            //视频没有真正的开始服务，重新发送邀请信令
            if (reason == 0) {
                reinviteIfNeeded()
            }
            //重置通话状态
            resetCallState()
        }

        /**
         * 远端用户进入了房间
         *
         * @param userId 用户标识
         */
        override fun onRemoteUserEnterRoom(userId: String) {
            StringBuilder().append("onRemoteUserEnterRoom(): userId:").append(userId)
            // Timing and the CALLING state start only when the remote party joins. CALLING is what
            // later makes resetCallState open the result or order page and call onHangUp.
            startCallTimer()
            connectState.value = IMConstants.ConnectState.CALLING
            // Local audio capture starts here with speech quality, not when this side enters the
            // room.
            mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
            trtcDelegates.onRemoteUserEnter(userId)
        }

        /**
         * 远端用户离开房间
         *
         * @param userId 用户标识
         * @param reason 离开原因
         */
        override fun onRemoteUserLeaveRoom(userId: String, reason: Int) {
            StringBuilder()
                .append("onRemoteUserLeaveRoom(): userId:").append(userId).append(", ")
                .append("reason:").append(reason)
            // Every remote departure is forwarded, but only the call peer leaving ends the call;
            // onExitRoom then performs the reset.
            trtcDelegates.onRemoteLeave(userId)
            //通话对方离开房间时退房
            if (userId == callingUserId) {
                exitRoom()
            }
        }

        override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>, totalVolume: Int) {
            var log = ", "
            for (info in userVolumes) {
                val userId = info.userId
                val volume = info.volume
                log += ", $userId: $volume"
            }
        }

        override fun onUserAudioAvailable(userId: String, available: Boolean) {
            StringBuilder()
                .append("onUserAudioAvailable(): ")
                .append("userId:").append(userId).append(", ")
                .append("available:").append(available)
        }

        override fun onUserVideoAvailable(userId: String, available: Boolean) {
            StringBuilder()
                .append("onUserVideoAvailable(): ")
                .append("userId:").append(userId).append(", ")
                .append("available:").append(available)
        }

    }


    /**
     * 当前状态是否在拨打/响铃/通话中
     * @return true：表示可以挂断通话；
     */
    fun isRinging(): Boolean {
        // Depends on the declaration order of ConnectState: every state declared at or after
        // DIALING counts. A null value returns false.
        val state = connectState.value
        return state != null && state.ordinal >= IMConstants.ConnectState.DIALING.ordinal
    }

    /**
     * 当前状态是否在通话中
     * @return true：表示可以挂断通话；
     */
    fun isCalling(): Boolean {
        val state = connectState.value
        // Same ordinal rule as isRinging, with ENTER_ROOM as the threshold.
        return state != null && state.ordinal >= IMConstants.ConnectState.ENTER_ROOM.ordinal
    }

    /**
     * 麦克风是否开启状态
     */
    fun isMicEnable(): Boolean {
        return micEnableFlow.value
    }

    /**
     * 扬声器是否开启状态
     */
    fun isSpeakerEnable(): Boolean {
        return speakerEnableFlow.value
    }

    /**
     * 发送呼叫信令
     */
    fun sendInvite(signalling: SignallingData): SignallingData {
        //创建IM离线推送信息
        val offlineInfo = IMUtilManager.createOfflineInfo(null, true)
        // Invites with a 60-second timeout and offline push info. The SDK's returned invite ID is
        // written into the passed object, which is both mutated and returned. On failure it shows
        // a toast, logs the error and resets the whole call state.
        signalling.signalToken = V2TIMManager.getSignalingManager()
            .invite(
                callingUserId,
                signalling.toJsonExt(),
                false,
                offlineInfo, 60, object : V2TIMCallback {
                    override fun onError(code: Int, desc: String) {
                        "callInvite：code:$code, desc:$desc".showToastExt()
                        LogUtil.e(
                            "TIM",
                            "发送通话邀请失败：callInviteError() roomId: ${signalling.roomId}, code:$code, msg:$desc"
                        )
                        resetCallState()
                    }

                    override fun onSuccess() {
                        StringBuilder().append(
                            "发送通话邀请成功：invite(): roomId: ${signalling.roomId}, data:${signalling.toJsonExt()}"
                        )
                    }
                })
        return signalling
    }

    /**
     * 初始化TRTC相关配置
     */
    fun init(context: Context) {
        // Each call adds another signaling listener and another message listener, so calling it
        // repeatedly causes each event to be handled once per registration.
        liveEnable = true
        mTRTCCloud = TRTCCloud.sharedInstance(context)
        mediaPlayer = TrtcMediaPlayer()
        //监听信令事件
        V2TIMManager.getSignalingManager().addSignalingListener(object : V2TIMSignalingListener() {

            /**
             * 邀请方已取消呼叫通知回调
             */
            override fun onInvitationCancelled(inviteID: String?, inviter: String?, data: String?) {
                LogUtil.e(
                    "TIM", "\n================================================\n" +
                            "onInvitationCancelled(): processName:${Utils.getCurrentProcessName()}\n" +
                            "inviteID: $inviteID\n" +
                            "inviter: $inviter\n" +
                            "data: $data" +
                            "\n================================================"
                )
                // A cancellation is acted on only during a dialing, ringing or in-call state and
                // only for the current invite ID; stale cancels are ignored.
                if (isRinging()) {
                    if (callingSignalling?.signalToken == inviteID) {
                        //在线时主动触发断开连接
                        if (LoginManage.isUserClient()) {
                            // On the user client, exiting the room leads to onExitRoom, which
                            // performs the reset. The other side has no room to leave and resets
                            // directly.
                            reportFailedConnect()
                            exitRoom()
                        } else {
                            trtcDelegates.onCallingCancel()
                            WindowViewUtils.dismissRingWindow()
                            resetCallState()
                        }
                    }
                }
            }

            /**
             * 被邀方的呼叫超时通知回调
             */
            override fun onInvitationTimeout(inviteID: String?, inviteeList: MutableList<String>?) {
                LogUtil.e(
                    "TIM", "\n================================================\n" +
                            "onInvitationTimeout(): processName:${Utils.getCurrentProcessName()}\n" +
                            "inviteID: $inviteID\n" +
                            "inviteeList: $inviteeList\n" +
                            "\n================================================"
                )
                // Matched the same way as a cancellation. Listeners get onCallingTimeout on both
                // client types before the side-specific teardown.
                if (isRinging()) {
                    if (callingSignalling?.signalToken == inviteID) {
                        trtcDelegates.onCallingTimeout()
                        //在线时主动触发断开连接
                        if (LoginManage.isUserClient()) {
                            reportFailedConnect()
                            exitRoom()
                        } else {
                            WindowViewUtils.dismissRingWindow()
                            resetCallState()
                        }
                    }
                }
            }

            /**
             * 被邀方接受邀请通知回调
             */
            override fun onInviteeAccepted(inviteID: String?, invitee: String?, data: String?) {
                StringBuilder("\n================================================\n")
                    .append("onInviteeAccepted(): processName:${Utils.getCurrentProcessName()}\n")
                    .append("inviteID: $inviteID\n")
                    .append("invitee: $invitee\n")
                    .append("data: $data")
                    .append("\n================================================")
                // Data that is null, empty or not valid SignallingData JSON is treated as no data,
                // and the event is ignored.
                val signallingData: SignallingData? = if (data.isNullOrEmpty()) {
                    null
                } else try {
                    val type = object : TypeToken<SignallingData>() {}.type
                    Gson().fromJson(data, type)
                } catch (e: Exception) {
                    null
                }
                if (signallingData == null) {
                    return
                }

                // Both the invite ID and the room ID must match the current call, so an acceptance
                // for an older or different call does nothing.
                if (
                    callingSignalling?.signalToken == inviteID &&
                    callingSignalling?.roomId == signallingData.roomId
                ) {
                    // Marks the call as accepted. This changes hangUp to exit the room instead of
                    // cancelling, enables reinviteIfNeeded, and makes an offline notice exit the
                    // room rather than reset directly.
                    callingSignalling?.cmd = "cmd_hand_up"

                    trtcDelegates.onAccepted(invitee)

                    // Stops the dialing tone as soon as the peer accepts.
                    mediaPlayer.stop()

                    // Only the non-user client enters the room at this point; the user client
                    // already entered it in call(). The roomId here equals the current call's
                    // roomId and must be non-null because of the !!.
                    if (!LoginManage.isUserClient()) {
                        connectState.value = IMConstants.ConnectState.ENTER_ROOM
                        enterTrtcRoom(signallingData.roomId!!)

                        //移除通话界面
                        WindowViewUtils.dismissRingWindow()

                        //开始沟通
                        TeacherChatActivity.startUi(Utils.getApp(), callingUserId ?: "")
                    }
                }
            }

            /**
             * 被邀方拒绝邀请通知回调
             */
            override fun onInviteeRejected(inviteID: String?, invitee: String?, data: String?) {
                // Rejections are parsed and matched exactly like acceptances.
                LogUtil.e(
                    "TIM", "\n================================================\n" +
                            "onInviteeRejected(): processName:${Utils.getCurrentProcessName()}\n" +
                            "inviteID: $inviteID\n" +
                            "invitee: $invitee\n" +
                            "data: $data" +
                            "\n================================================"
                )
                val signallingData: SignallingData? = if (data.isNullOrEmpty()) {
                    null
                } else try {
                    val type = object : TypeToken<SignallingData>() {}.type
                    Gson().fromJson(data, type)
                } catch (e: Exception) {
                    null
                }
                if (signallingData == null) {
                    return
                }

                if (
                    callingSignalling?.signalToken == inviteID &&
                    callingSignalling?.roomId == signallingData.roomId
                ) {
                    //在线时主动触发断开连接
                    if (LoginManage.isUserClient()) {
                        // The invitee's reply cmd tells a busy line ("cmd_busy", sent by
                        // handleIncomingCall) apart from an explicit refusal ("cmd_reject", sent
                        // by reject()).
                        when (signallingData.cmd) {
                            "cmd_busy" -> trtcDelegates.onLineBusy(invitee)
                            "cmd_reject" -> trtcDelegates.onReject(invitee)
                        }
                        reportFailedConnect()
                        exitRoom()
                    } else {
                        // The non-user client has no room to exit here, so it hides the ring
                        // window and resets directly.
                        WindowViewUtils.dismissRingWindow()
                        resetCallState()
                    }
                }
            }

            /**
             * 收到新的呼叫邀请通知回调
             */
            override fun onReceiveNewInvitation(inviteID: String?, inviter: String?, groupID: String?, inviteeList: MutableList<String>?, data: String?) {
                StringBuilder("\n================================================\n")
                    .append("onReceiveNewInvitation(): processName:${Utils.getCurrentProcessName()}\n")
                    .append("inviteID: $inviteID\n")
                    .append("inviter: $inviter\n")
                    .append("inviteeList: $inviteeList\n")
                    .append("data: $data")
                    .append("\n================================================")
                // Data that is null, empty or not valid SignallingData JSON is ignored.
                val signallingData: SignallingData? = if (data.isNullOrEmpty()) {
                    null
                } else try {
                    val type = object : TypeToken<SignallingData>() {}.type
                    Gson().fromJson(data, type)
                } catch (e: Exception) {
                    null
                }
                if (signallingData == null) {
                    return
                }

                // Without a token of its own, the invitation uses the SDK's inviteID. That value
                // is what cancel, timeout and hand-up signals are later compared with.
                if (signallingData.signalToken.isNullOrEmpty()) {
                    signallingData.signalToken = inviteID
                }
                // Audio and video invitations take the same path; any other inviteType is dropped.
                when (signallingData.inviteType) {
                    "audio_call" -> {
                        handleInvitation(inviter, signallingData)
                    }
                    "video_call" -> {
                        handleInvitation(inviter, signallingData)
                    }
                }
            }
        })

        //监听聊天会话事件
        V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {

            /**
             * 接收到新消息的回调
             */
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                StringBuilder()
                    .append("\n================================================\n")
                    .append("onRecvNewMessage(): processName:${Utils.getCurrentProcessName()}\n")
                    .append("sender: ${msg.nickName}(${msg.sender})\n")
                    .append("message: ${IMUtilManager.getMessageText(msg)}")
                    .append("\n================================================")
                // Only custom elements carry the call notices; every other element type is
                // ignored.
                when (msg.elemType) {
                    //自定义消息
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        //信令消息不处理
                        if (IMUtilManager.getSignalingInfo(msg) != null) {
                            return
                        }
                        //不在通话流程中不处理
                        if (!isRinging()) {
                            return
                        }
                        // The custom element's description selects the notice type; unknown
                        // descriptions are ignored.
                        when (msg.customElem.description) {
                            "time_notice" -> { //余额信息，摩币更新
                                // The payload bytes are decoded with the platform's default
                                // charset before being parsed as JSON.
                                val timeBalanceData = String(msg.customElem.data)
                                val timeBalance: TimeBalance? = if (timeBalanceData.isNullOrEmpty()) {
                                    null
                                } else try {
                                    val type = object : TypeToken<TimeBalance>() {}.type
                                    Gson().fromJson(timeBalanceData, type)
                                } catch (e: Exception) {
                                    null
                                }
                                if (timeBalance == null) {
                                    return
                                }
                                //被叫方主持时间余额
                                if (timeBalance.room_id == callingSignalling?.roomId) {
                                    TRTCManager.timeBalance.value = timeBalance
                                    timeWarn.value = null
                                }
                            }
                            "text_notice" -> { //时间即将耗尽
                                val timeBalanceData = String(msg.customElem.data)
                                val timeWarn: TimeWarn? = if (timeBalanceData.isNullOrEmpty()) {
                                    null
                                } else try {
                                    val type = object : TypeToken<TimeWarn>() {}.type
                                    Gson().fromJson(timeBalanceData, type)
                                } catch (e: Exception) {
                                    null
                                }
                                if (timeWarn == null) {
                                    return
                                }
                                //时间即将耗尽
                                if (timeWarn.room_id == callingSignalling?.roomId) {
                                    // Publishes the warning and starts the time-warn vibration.
                                    // resetCallState stops the vibration.
                                    TRTCManager.timeWarn.value = timeWarn
                                    //开启消息震动
                                    vibrator.startTimeWarnVibrate()
                                }
                            }
                            "anchor_text_notice" -> {
                                // Handled exactly like "text_notice": it fills the same timeWarn
                                // and triggers the same vibration.
                                val timeBalanceData = String(msg.customElem.data)
                                val timeWarn: TimeWarn? = if (timeBalanceData.isNullOrEmpty()) {
                                    null
                                } else try {
                                    val type = object : TypeToken<TimeWarn>() {}.type
                                    Gson().fromJson(timeBalanceData, type)
                                } catch (e: Exception) {
                                    null
                                }
                                if (timeWarn == null) {
                                    return
                                }
                                //时间即将耗尽
                                if (timeWarn.room_id == callingSignalling?.roomId) {
                                    TRTCManager.timeWarn.value = timeWarn
                                    //开启消息震动
                                    vibrator.startTimeWarnVibrate()
                                }
                            }
                            "pay_notice" -> { //摩币即将耗尽
                                val timeBalanceData = String(msg.customElem.data)
                                val timePayWarn: TimePayWarn? = if (timeBalanceData.isNullOrEmpty()) {
                                    null
                                } else try {
                                    val type = object : TypeToken<TimePayWarn>() {}.type
                                    Gson().fromJson(timeBalanceData, type)
                                } catch (e: Exception) {
                                    null
                                }
                                if (timePayWarn == null) {
                                    return
                                }
                                //摩币即将耗尽
                                if (timePayWarn.room_id == callingSignalling?.roomId) {
                                    // Only the balance warning is published; no vibration is
                                    // started.
                                    payWarn.value = timePayWarn
                                }
                            }
                            "offline_notice" -> {
                                val timeBalanceData = String(msg.customElem.data)
                                val userOffLineNotice: UserOffLineNotice? = if (timeBalanceData.isNullOrEmpty()) {
                                    null
                                } else try {
                                    val type = object : TypeToken<UserOffLineNotice>() {}.type
                                    Gson().fromJson(timeBalanceData, type)
                                } catch (e: Exception) {
                                    null
                                }
                                if (userOffLineNotice == null) {
                                    return
                                }
                                // If the peer goes offline in the current room, an accepted call
                                // leaves the room, and the reset follows in onExitRoom. A call
                                // that was not yet accepted resets immediately.
                                if (userOffLineNotice.room_id == callingSignalling?.roomId) {
                                    //通话中对方下线离开房间，挂断电话
                                    if (callingSignalling?.cmd == "cmd_hand_up") {
                                        exitRoom()
                                    }
                                    //否则直接初始化通话状态
                                    else {
                                        resetCallState()
                                    }
                                }
                            }
                            "time_to_anchor_notice" -> { //余额
                                val timeBalanceData = String(msg.customElem.data)
                                val timeBalance: TeacherTimeBalance? = if (timeBalanceData.isNullOrEmpty()) {
                                    null
                                } else try {
                                    val type = object : TypeToken<TeacherTimeBalance>() {}.type
                                    Gson().fromJson(timeBalanceData, type)
                                } catch (e: Exception) {
                                    null
                                }
                                if (timeBalance == null) {
                                    return
                                }
                                //被叫方主持时间余额
                                if (timeBalance.room_id == callingSignalling?.roomId) {
                                    // Also clears timeWarn, just as a user balance update does.
                                    teacherTimeBalance.value = timeBalance
                                    timeWarn.value = null
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * 初始化开启TRTC通话配置
     */
    fun enterTrtcRoom(roomId: String) {
        // Both volumes are set to 100 before each entry. The new CloudListener replaces whatever
        // listener a previous entry installed.
        mTRTCCloud.setAudioCaptureVolume(100)
        mTRTCCloud.setAudioPlayoutVolume(100)
        mTRTCCloud.setListener(CloudListener())

        // Credentials come from the IM login. If no sign is available, the parameters carry null
        // for the user ID and signature.
        val userSign = IMLoginManager.getUserSign()
        val trtcParams = TRTCCloudDef.TRTCParams(
            TIMManager.APPID,
            userSign?.cloud_username,
            userSign?.im_usersig,
            roomId,
            "",
            ""
        )
        // Always joins as anchor in the audio-call scene, whatever the role field holds.
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor
        mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL)
    }

    /**
     * 主动呼叫
     */
    fun call(roomId: String, targetId: String, callType: Int) {
        // The order matters: the target and signalling must be set before enterTrtcRoom because
        // onEnterRoom resets when callingSignalling is null, and DIALING must already be set so
        // isRinging() is true when signals arrive.
        UserOngoingService.start()
        callingUserId = targetId
        role = TRTCCloudDef.TRTCRoleAnchor
        callingSignalling = CallSignallingFactory.defaultCallSignalling(targetId, roomId, callType)
        connectState.value = IMConstants.ConnectState.DIALING
        enterTrtcRoom(roomId)
        // The dialing tone loops until an acceptance stops it or a reset replaces it with the
        // hang-up tone.
        mediaPlayer.start(R.raw.im_phone_dialing, true)
    }

    /**
     * 开启通话计时器，每秒回调一次通话时长
     */
    fun startCallTimer() {
        // Any earlier timer is cancelled first, so at most one timer reports ticks.
        callTimer?.cancel()
        // A countdown from Long.MAX_VALUE acts as an open-ended count-up timer. The elapsed time
        // is the starting value minus what remains: roughly 0 on the first tick, then about 1000
        // ms more each second.
        callTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                callElapsedMillis = Long.MAX_VALUE - millisUntilFinished
                trtcDelegates.onTimeTick(callElapsedMillis)
            }

            override fun onFinish() {
            }
        }
        callTimer!!.start()
    }

    /**
     * 添加TRTC回调监听
     */
    fun addTrtcDelegate(delegate: CallEventListener) {
        trtcDelegates.addDelegate(delegate)
    }

    /**
     * 移除TRTC回调监听
     */
    fun removeTrtcDelegate(delegate: CallEventListener) {
        trtcDelegates.removeDelegate(delegate)
    }

    /**
     * 收到呼叫
     */
    fun handleInvitation(inviter: String?, signalling: SignallingData) {
        // Only signals of type "default" are handled. A "cmd_hand_up" invitation counts only when
        // it carries the current call's token.
        if (signalling.type == "default") {
            when (signalling.cmd) {
                "cmd_call" -> {
                    handleIncomingCall(inviter, signalling)
                }
                "cmd_hand_up" -> {
                    if (signalling.signalToken == callingSignalling?.signalToken) {
                        handleHandUp(signalling)
                    }
                }
            }
        }
    }

    /**
     * 接到别人的呼叫邀请
     */
    fun handleIncomingCall(inviter: String?, signalling: SignallingData) {
        //当前不在呼叫状态且可接听时响铃
        if (!isRinging() && liveEnable) {
            // A ring starts only when this side is idle and accepting calls. The call data and
            // inviter are stored, the state becomes RING and listeners are notified right away,
            // while the sound and window follow 500 ms later.
            role = TRTCCloudDef.TRTCRoleAudience
            callingSignalling = signalling
            callingUserId = inviter
            connectState.value = IMConstants.ConnectState.RING
            trtcDelegates.onInvited(signalling)
            mainHandler.postDelayed({
                // Clearing the flag records that ringing really started; resetCallState uses it to
                // decide whether to play the hang-up tone on the non-user client.
                ringingOfflinePush = false
                //播放铃声
                mediaPlayer.start(R.raw.im_phone_ringing, true)
                //显示有电话到来弹窗动画
                inviter?.let {
                    WindowViewUtils.showRingWindow(Utils.getApp(), inviter)
                }
            }, 500)
        }
        //被邀请方：当前通话中不接受任何主动呼叫信令
        else {
            //回复一条通话繁忙信令
            signalling.cmd = "cmd_busy"
            // A busy or unavailable callee rejects with the incoming data after its cmd is changed
            // to "cmd_busy". The current call, if there is one, is left untouched.
            V2TIMManager.getSignalingManager().reject(signalling.signalToken, signalling.toJsonExt(), null)
        }
    }

    /**
     * 处理挂断点按事件，并记录当前有挂断待处理
     */
    fun hangUp() {
        // The flag is set before any branch runs, so it stays set even on the no-network early
        // return below.
        hangUpPending = true
        //用户拨打后还没有信令时直接退房
        if (LoginManage.isUserClient()) {
            // On the user client, having no token means the invite has not been sent yet, so
            // leaving the room is enough.
            if (callingSignalling?.signalToken.isNullOrEmpty()) {
                exitRoom()
                return
            }
        }

        //如果有信令在发送
        if (callingSignalling != null) {
            //呼叫信令则取消邀请
            if (callingSignalling!!.cmd == "cmd_call") {
                // Cancelling needs the network. Without it the user sees a toast, the call
                // continues and hangUpPending stays true.
                if (!NetworkInfoUtils.hasNetWorkStatus(Utils.getApp(), false)) {
                    "请检查您的网络是否正常".showToastExt()
                    return
                }
                // Cancels the pending invitation with the current data. The call state is not
                // reset in this method.
                V2TIMManager.getSignalingManager().cancel(callingSignalling!!.signalToken, callingSignalling!!.toJsonExt(), null)
            }
            //其他信令退房
            else {
                // Any other cmd, for example "cmd_hand_up" after acceptance, ends the call by
                // leaving the room; onExitRoom performs the reset.
                exitRoom()
            }
        }
        //否则直接重置状态
        else {
            // With no call data there is nothing to signal, so only local state is cleared.
            resetCallState()
        }
    }

    /**
     * 发送拒绝信令
     */
    fun reject() {
        // Rejecting is possible only during dialing, ringing or an ongoing call. The cmd is
        // changed to "cmd_reject" so the inviter reports onReject; local state is not reset here.
        if (!isRinging()) {
            return
        }
        if (callingSignalling != null) {
            callingSignalling!!.cmd = "cmd_reject"
            V2TIMManager.getSignalingManager().reject(callingSignalling!!.signalToken, callingSignalling!!.toJsonExt(), null)
        }
    }

    /**
     * 接受呼叫信令
     */
    fun accept() {
        // Sends the accept with the stored data. The inviter side reacts in onInviteeAccepted;
        // this method changes no local state.
        if (!isRinging()) {
            return
        }
        if (callingSignalling != null) {
            V2TIMManager.getSignalingManager().accept(callingSignalling!!.signalToken, callingSignalling!!.toJsonExt(), null)
        }
    }

    /**
     * 处理挂断信令
     */
    fun handleHandUp(signalling: SignallingData) {
        // Applies only to the current token and room. Clearing hangUpPending before exiting stops
        // onExitRoom from re-sending the invite.
        if (isRinging() && signalling.signalToken == callingSignalling?.signalToken && signalling.roomId == callingSignalling?.roomId) {
            hangUpPending = false
            exitRoom()
        }
    }

    /**
     * 退出房间
     */
    fun exitRoom() {
        // Normally onExitRoom follows and performs the reset. If any of these calls throws, for
        // example before init has run, the state is reset directly instead.
        try {
            mTRTCCloud.stopLocalPreview()
            mTRTCCloud.stopLocalAudio()
            mTRTCCloud.exitRoom()
        } catch (e: Exception) {
            resetCallState()
        }
    }

    /**
     * 设置麦克风是否开启
     */
    fun setMicEnable(enable: Boolean) {
        // The flag is stored and applied at once; mute is the inverse of enable.
        micEnableStateFlow.value = enable
        mTRTCCloud.muteLocalAudio(!enable)
    }

    /**
     * 设置扬声器是否开启
     */
    fun setSpeakerEnable(enable: Boolean) {
        // Outside the call states the request is ignored, and the stored flag does not change
        // either.
        if (isCalling()) {
            speakerEnableStateFlow.value = enable
            if (enable) {
                mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
            } else {
                mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)
            }
        }
    }

    /**
     * 重置通话状态
     * @desc 通话结束需要做以下处理
     * 1、关闭计时器
     * 2、震动停止
     * 3、通话时间为0
     * 4、触发结束回调
     * 5、对方账号清空
     * 6、邀请信令数据清空
     * 7、麦克风开启
     * 8、连接状态初始化
     */
    fun resetCallState() {
        //关闭计时器后台服务
        UserOngoingService.stop()
        // The result or order page opens only when the call had reached CALLING and the user is
        // logged in. It must run before the state is cleared below because it reads connectState
        // and callingSignalling.
        if (connectState.value == IMConstants.ConnectState.CALLING) {
            if (LoginManage.isLogin()) {
                val roomId = callingSignalling?.roomId
                if (LoginManage.isUserClient()) {
                    //跳转用户通话结果页面
                    ARouteServices.getARouteServiceForIM()?.goToCallingResult(BaseLingJiApplication.getApp(), roomId.orEmpty(), true)
                } else {
                    ConnectOrderDetailsActivity.startUI(Utils.getApp(), roomId)
                }
            }
        }
        //通话中触发
        if (connectState.value == IMConstants.ConnectState.CALLING) {
            // onHangUp fires only for a call that was connected, while onCallEnd fires on every
            // reset.
            trtcDelegates.onHangUp()
        }
        //清空计时器、震动效果
        callTimer?.cancel()
        vibrator.stopVibrate()
        //通话时间清零
        callElapsedMillis = 0
        trtcDelegates.onCallEnd()
        //清空状态、数据
        callingUserId = null
        callingSignalling = null
        micEnableStateFlow.value = true
        speakerEnableStateFlow.value = true
        timeBalance.value = null
        teacherTimeBalance.value = null
        timeWarn.value = null
        payWarn.value = null
        connectState.value = IMConstants.ConnectState.NONE
        hangUpPending = false
        // Drops a ring still scheduled by handleIncomingCall, so it cannot start after the reset.
        mainHandler.removeCallbacksAndMessages(null)
        // The user client always plays the hang-up tone. The other side plays it only if ringing
        // had actually started.
        if (LoginManage.isUserClient()) {
            //播放挂电话的声音
            mediaPlayer.start(R.raw.im_phone_hangup, false)
        } else {
            if (!ringingOfflinePush) {
                //播放挂电话的声音
                mediaPlayer.start(R.raw.im_phone_hangup, false)
            }
        }
        ringingOfflinePush = true
        LogUtil.e("TIM", "release(): 释放资源")
        //移除弹窗动画
        WindowViewUtils.dismissRingWindow()
        WindowViewUtils.dismissCallingWindow()
        //移动距离初始值
        CallingView.mTranslationX.value = 0f
        CallingView.mTranslationY.value = 0f
    }

    /**
     * 上传失败呼叫信令
     */
    fun reportFailedConnect() {
        // Only the anchor role, which call() assigns to the caller, gets past this check.
        if (role != TRTCCloudDef.TRTCRoleAnchor) {
            return
        }
        //直接断开时保存失败记录
        // The tree names no endpoint for this record (PlusNetManager has no saveFailureConnect), so
        // nothing is sent.
    }

    /**
     * 注册Activity生命周期监听，用于显示来电和通话中弹窗
     */
    fun registerLifecycleListener(context: Application) {
        // Gives every activity that is a LifecycleOwner its own connectState observer, tied to
        // that activity's lifecycle.
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            // Counts started activities; appInBackground is true whenever the count drops to 0 or
            // below.
            private var startedActivityCount = 0

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity !is LifecycleOwner) {
                    return
                }
                // Views for states that no longer apply are removed first. When overlays are
                // enabled, the method stops there because WindowViewUtils shows system windows
                // instead; otherwise it adds the in-activity view for RING or CALLING.
                connectState.observe(activity, {
                    if (IMConstants.ConnectState.RING != it) {
                        removeRingView(activity)
                    }
                    if (IMConstants.ConnectState.CALLING != it) {
                        removeCallingView(activity)
                    }
                    if (ServicePermissionManage.overlaysEnable(activity)) {
                        return@observe
                    }
                    when (it) {
                        IMConstants.ConnectState.RING -> {
                            addRingView(activity)
                        }
                        IMConstants.ConnectState.CALLING -> {
                            //沟通页面自己处理
                            if (activity is ChatPageCallback && activity.isChatUser(callingUserId ?: "")) {
                                return@observe
                            }
                            addCallingView(activity)
                        }
                        else -> Unit
                    }
                })
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Removes both popups so no entry for a destroyed activity keeps its view
                // attached.
                removeRingView(activity)
                removeCallingView(activity)
            }

            override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
                startedActivityCount++
                appInBackground = false
                // When the chat page for the current peer comes to the foreground, the floating
                // calling view over it is removed.
                if (activity is ChatPageCallback && activity.isChatUser(callingUserId ?: "")) {
                    removeCallingView(activity)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                --startedActivityCount
                appInBackground = startedActivityCount <= 0
            }
        })
    }

    /**
     * 记录正在显示的来电弹窗
     */
    private val ringViews = SparseArray<WeakReference<RingView>>()

    /**
     * 记录正在显示的通话中弹窗
     */
    private val callingViews = SparseArray<WeakReference<CallingView>>()

    /**
     * 移除来电弹窗
     */
    private fun removeRingView(activity: Activity) {
        // Entries are keyed by the activity's hashCode and hold only weak references. The entry is
        // removed only when the view is still reachable and gets detached from its parent.
        ringViews[activity.hashCode()]?.run {
            get()?.let { ringView ->
                val parent = ringView.parent
                (parent as? ViewGroup)?.removeView(ringView)
                ringViews.remove(activity.hashCode())
            }
        }
    }

    /**
     * 显示来电弹窗
     */
    private fun addRingView(activity: Activity) {
        // The popup has a fixed width and is centred horizontally. With the layout-fullscreen flag
        // set, the status bar height is added to the base offset; for example, a base of 100 px
        // and a 60 px bar give a top margin of 160 px.
        val ringView = RingView(activity)
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        val params = FrameLayout.LayoutParams(RingView.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        var topMargin = RingView.baseTranslationY
        if ((activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) {
            topMargin += statusBarHeightExt
        }
        params.topMargin = topMargin
        params.gravity = Gravity.CENTER_HORIZONTAL
        container?.addView(ringView, params)
        // The ring view is given the current peer ID to display.
        ringView.update(callingUserId)
        ringViews.put(activity.hashCode(), WeakReference(ringView))
    }

    /**
     * 移除通话中弹窗
     */
    fun removeCallingView(activity: Activity) {
        // Works like removeRingView but for the calling view, and is public so other code can
        // remove the calling view.
        callingViews[activity.hashCode()]?.run {
            get()?.let { callingView ->
                val parent = callingView.parent
                (parent as? ViewGroup)?.removeView(callingView)
                callingViews.remove(activity.hashCode())
            }
        }
    }

    /**
     * 显示通话中弹窗
     */
    private fun addCallingView(activity: Activity) {
        // Added at wrap size with default layout params. Its offset is kept in
        // CallingView.mTranslationX and mTranslationY, which resetCallState sets back to 0.
        val callingView = CallingView(activity)
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container?.addView(callingView, params)
        callingViews.put(activity.hashCode(), WeakReference(callingView))
    }

}
