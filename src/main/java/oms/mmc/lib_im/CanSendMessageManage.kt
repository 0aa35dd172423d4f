package oms.mmc.lib_im

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 用户与老师聊天时可发送消息条数的管理：按对方用户 ID 记录，-1 表示不限条数（未设置过的对方也不限）
 */
object CanSendMessageManage {

    interface CanSendMessageListener {
        /** 可发送条数变化 */
        fun onChange(count: Int)

        /** 用户发出了一条消息（消耗了一条） */
        fun onUserMessage()
    }

    private val countMap = HashMap<String, Int>()

    /** userId -> (key -> listener) */
    private val listenerMap = HashMap<String, LinkedHashMap<String, CanSendMessageListener>>()

    /**
     * 注册条数变化的回调，同一 userId 与 key 只保留最后一个；owner 销毁时移除
     */
    fun addCanSendMessageChangeListener(
        owner: LifecycleOwner,
        userId: String?,
        key: String,
        listener: CanSendMessageListener
    ) {
        userId ?: return
        listenerMap.getOrPut(userId) { LinkedHashMap() }[key] = listener
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                val listeners = listenerMap[userId] ?: return
                if (listeners[key] === listener) {
                    listeners.remove(key)
                }
                if (listeners.isEmpty()) {
                    listenerMap.remove(userId)
                }
            }
        })
    }

    /** 服务端返回的可发送条数，-1 不限 */
    fun refreshCanSendMessage(userId: String?, count: Int) {
        userId ?: return
        countMap[userId] = count
        listenerMap[userId]?.values?.toList()?.forEach { it.onChange(count) }
    }

    fun getCanSendMessage(userId: String?): Int = userId?.let { countMap[it] } ?: -1

    fun isCanSendMessage(userId: String?): Boolean {
        val count = getCanSendMessage(userId)
        return count == -1 || count > 0
    }

    /** 发出一条消息，有限条数时减一 */
    fun consumeMessage(userId: String?) {
        userId ?: return
        val count = getCanSendMessage(userId)
        if (count > 0) {
            countMap[userId] = count - 1
        }
        val listeners = listenerMap[userId]?.values?.toList() ?: return
        listeners.forEach { it.onUserMessage() }
        if (count > 0) {
            listeners.forEach { it.onChange(count - 1) }
        }
    }
}
