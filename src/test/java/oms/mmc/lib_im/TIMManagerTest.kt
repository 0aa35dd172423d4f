package oms.mmc.lib_im

import android.app.Application
import android.os.Looper
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chat rules TIMManager rests on: send results, unread counts, read marking, history order and
 * the system conversation kept out of the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TIMManagerTest {

    private fun login(user: String) {
        V2TIMManager.getInstance().login(user, "sig-$user", object : V2TIMCallback {
            override fun onSuccess() {
                TIMManager.updateLoginStatus(V2TIMManager.getInstance().loginStatus)
            }

            override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
        })
    }

    private fun send(text: String, to: String): Int {
        var result = Int.MIN_VALUE
        TIMManager.sendMessage(V2TIMManager.getMessageManager().createTextMessage(text), to) { code, _, _ ->
            if (code != 1) result = code
        }
        return result
    }

    private fun conversations(): List<V2TIMConversation> {
        var list: List<V2TIMConversation> = emptyList()
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) {
                list = TIMManager.filterSystemMessage(t.conversationList) ?: emptyList()
            }

            override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
        })
        return list
    }

    @After
    fun tearDown() {
        V2TIMManager.getConversationManager().removeConversationListener(TIMManager.imConversationListener)
        V2TIMManager.getInstance().logout(null)
    }

    @Test
    fun replyIsCountedUnreadThenReadAndHistoryKeepsOrder() {
        login("master_1")
        assertEquals(0, send("first", "user_1"))
        assertEquals(0, send("second", "user_1"))
        login("administrator")
        assertEquals(0, send("system notice", "user_1"))

        login("user_1")
        assertTrue(TIMManager.imIsLogin)
        V2TIMManager.getConversationManager().addConversationListener(TIMManager.imConversationListener)
        val list = conversations()
        assertEquals(listOf("master_1"), list.map { it.userID })
        assertEquals(2, list[0].unreadCount)

        TIMManager.dealMessageRead("master_1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, conversations()[0].unreadCount)
        // Only the system conversation's message is left unread.
        assertEquals(1L, TIMManager.liveTotalUnReadMsgCount.value)

        val option = V2TIMMessageListGetOption()
        option.setUserID("master_1")
        option.setCount(20)
        var texts: List<String?> = emptyList()
        V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) {
                texts = t.map { it.textElem?.text }
            }

            override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
        })
        // Newest first, as the chat screen expects before it reverses the page.
        assertEquals(listOf("second", "first"), texts)
    }

    @Test
    fun sendingWhileLoggedOutFails() {
        V2TIMManager.getInstance().logout(null)
        TIMManager.updateLoginStatus(V2TIMManager.getInstance().loginStatus)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1, send("hello", "master_1"))
        assertEquals(IMConstants.IMConnectState.DISCONNECT, TIMManager.IM_STATUS.value)
    }
}
