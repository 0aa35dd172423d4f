package oms.mmc.lib_im

import android.app.Application
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.lib_im.bean.IMMessageInputBean
import oms.mmc.lib_im.status.ChatStatusInfo

/**
 * TIM 的状态与常用操作
 */
object TIMManager {
    /** IM 应用 ID（TRTC 进房用），由部署配置；进程内的 IM 替身不校验它 */
    const val APPID = 0

    /** 系统消息会话的用户 ID，不在会话列表中展示 */
    private const val SYSTEM_USER_ID = "administrator"

    /** IM 登录状态：V2TIMManager.V2TIM_STATUS_* */
    @JvmField
    val IM_LOGIN_STATUS = MutableLiveData(V2TIMManager.V2TIM_STATUS_LOGOUT)

    /** IM 连接状态 */
    @JvmField
    val IM_STATUS = MutableLiveData(IMConstants.IMConnectState.DISCONNECT)

    /** 未读消息总数 */
    @JvmField
    val liveTotalUnReadMsgCount = MutableLiveData(0L)

    @get:JvmName("imIsLogin")
    val imIsLogin: Boolean
        get() = V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED

    fun getImIsLogin(): Boolean = imIsLogin

    /** 是否在主进程 */
    val isMainProcess: Boolean
        get() {
            val packageName = BaseLingJiApplication.getApp()?.packageName ?: return true
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName() == packageName
            } else true
        }

    /** 登录后注册的会话监听，更新未读总数 */
    @JvmField
    val imConversationListener = object : V2TIMConversationListener() {
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            liveTotalUnReadMsgCount.postValue(totalUnreadCount)
        }
    }

    fun updateLoginStatus(status: Int) {
        IM_LOGIN_STATUS.postValue(status)
        IM_STATUS.postValue(
            when (status) {
                V2TIMManager.V2TIM_STATUS_LOGINED -> IMConstants.IMConnectState.SUCCESS
                V2TIMManager.V2TIM_STATUS_LOGINING -> IMConstants.IMConnectState.CONNECTING
                else -> IMConstants.IMConnectState.DISCONNECT
            }
        )
    }

    /** 退出登录后清理缓存的状态 */
    fun cleanIMCacheData() {
        liveTotalUnReadMsgCount.postValue(0L)
        updateLoginStatus(V2TIMManager.getInstance().loginStatus)
    }

    /** 去掉系统消息会话 */
    fun filterSystemMessage(list: List<V2TIMConversation>?): List<V2TIMConversation>? {
        return list?.filter { it.userID != SYSTEM_USER_ID }
    }

    fun topConversation(conversationId: String?, isTop: Boolean, callback: V2TIMCallback?) {
        V2TIMManager.getConversationManager().pinConversation(conversationId, isTop, callback)
    }

    fun deleteConversation(conversationId: String?, callback: V2TIMCallback?) {
        V2TIMManager.getConversationManager().deleteConversation(conversationId, callback)
    }

    /**
     * 标记与某用户的消息已读
     * @param refreshUnread 同时刷新未读总数
     */
    fun dealMessageRead(userId: String?, refreshUnread: Boolean = true) {
        if (userId.isNullOrEmpty()) return
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, object : V2TIMCallback {
            override fun onSuccess() {
                if (refreshUnread) {
                    V2TIMManager.getConversationManager().getTotalUnreadMessageCount(null)
                }
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    /**
     * 发送消息，结果 code：-1 失败，0 成功，1 发送中
     */
    fun sendMessage(message: V2TIMMessage, userId: String?, callback: ((Int, V2TIMMessage, String?) -> Unit)?) {
        V2TIMManager.getMessageManager().sendMessage(message, userId, null, 0, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {
                    callback?.invoke(1, message, null)
                }

                override fun onSuccess(t: V2TIMMessage?) {
                    callback?.invoke(0, t ?: message, null)
                }

                override fun onError(code: Int, desc: String?) {
                    callback?.invoke(-1, message, desc)
                }
            })
    }

    /** 发送正在输入的状态（只发给在线用户，不入消息记录） */
    fun sendInputMessage(userId: String?, isInput: Boolean) {
        val json = Gson().toJson(IMMessageInputBean("c2c_user_typing_status", if (isInput) "1" else "0"))
        val message = V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray(Charsets.UTF_8))
        V2TIMManager.getMessageManager().sendMessage(message, userId, null, 0, true, null, null)
    }

    fun revokeMessage(message: V2TIMMessage, callback: V2TIMCallback?) {
        V2TIMManager.getMessageManager().revokeMessage(message, callback)
    }

    fun deleteMessage(message: V2TIMMessage, callback: (Boolean, String) -> Unit) {
        V2TIMManager.getMessageManager().deleteMessages(listOf(message), object : V2TIMCallback {
            override fun onSuccess() {
                callback(true, "")
            }

            override fun onError(code: Int, desc: String?) {
                callback(false, desc ?: "删除失败")
            }
        })
    }

    /** 语音转文字：回调 (文字, 失败信息) */
    fun voiceToText(uuid: String?, callback: (String?, String?) -> Unit) {
        if (uuid.isNullOrEmpty()) {
            callback(null, "语音不存在")
            return
        }
        V2TIMManager.getMessageManager().convertVoiceToText(uuid, "", object : V2TIMValueCallback<String> {
            override fun onSuccess(t: String?) {
                callback(t, null)
            }

            override fun onError(code: Int, desc: String?) {
                callback(null, desc)
            }
        })
    }

    /** 查询用户在线状态 */
    suspend fun getUserStatus(userList: List<String>): List<V2TIMUserStatus?> =
        suspendCancellableCoroutine { cont ->
            V2TIMManager.getInstance().getUserStatus(userList, object : V2TIMValueCallback<List<V2TIMUserStatus>> {
                override fun onSuccess(t: List<V2TIMUserStatus>?) {
                    if (cont.isActive) cont.resume(t ?: emptyList())
                }

                override fun onError(code: Int, desc: String?) {
                    if (cont.isActive) cont.resumeWithException(DataCheckException("code:$code, $desc", code.toString()))
                }
            })
        }

    fun parseUserState(status: V2TIMUserStatus?): ChatStatusInfo = ChatStatusInfo.getStateForType(status?.statusType)
}
