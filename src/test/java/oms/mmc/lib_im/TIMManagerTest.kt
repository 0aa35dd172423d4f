package oms.mmc.lib_im

import android.os.Looper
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
import oms.mmc.fortunetelling.app.AppStart
import lingji.backend.BackendStore

/**
 * The chat rules TIMManager rests on, each side signed in by the app's login: send results, unread
 * counts, read marking, history order and the system conversation (the platform's account,
 * "administrator") kept out of the list.
 */
@RunWith(RobolectricTestRunner::class)
class TIMManagerTest {

    @After
    fun closeScreens() {
        AppStart.close()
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
    fun tearDown() = ImStart.signOut()

    @Test
    fun replyIsCountedUnreadThenReadAndHistoryKeepsOrder() {
        val master = ImStart.userOf(ImStart.teacher("13911220001", "Li", 0))
        val user = ImStart.user("13911220002", "小钱")
        // The platform's own account, which sends the system notices.
        val system = ImStart.backend().store().users.getOrPut("administrator") {
            BackendStore.User().apply { id = "administrator"; phone = "13911220003"; nickname = "系统" }
        }
        AppStart.home()
        ImStart.signIn(master)
        assertEquals(0, send("first", user.id))
        assertEquals(0, send("second", user.id))
        ImStart.signIn(system)
        assertEquals(0, send("system notice", user.id))

        ImStart.signIn(user)
        assertTrue(TIMManager.imIsLogin)
        val list = conversations()
        assertEquals(listOf(master.id), list.map { it.userID })
        assertEquals(2, list[0].unreadCount)

        TIMManager.dealMessageRead(master.id)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, conversations()[0].unreadCount)
        // Only the system conversation's message is left unread.
        assertEquals(1L, TIMManager.liveTotalUnReadMsgCount.value)

        val option = V2TIMMessageListGetOption()
        option.setUserID(master.id)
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
        // Nobody signed in: the IM is logged out.
        assertEquals(-1, send("hello", "master_1"))
        assertEquals(IMConstants.IMConnectState.DISCONNECT, TIMManager.IM_STATUS.value)
    }
}
