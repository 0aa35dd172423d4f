package oms.mmc.app.chat_room.presenter

import android.app.Application
import app.chatroom.ChatRoomView
import oms.mmc.app.chat_room.bean.CreateData
import oms.mmc.app.chat_room.bean.OrderData
import oms.mmc.app.chat_room.bean.ReceiveDataBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the chat room turns a socket history page into the rows it shows. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomPresenterTest {

    private class RecordingView : ChatRoomView {
        val calls = mutableListOf<Triple<Boolean, Boolean, List<Int>>>()
        var page = -1
        override fun showLoading(cancelable: Boolean) {}
        override fun hideLoading() {}
        override fun createRoomSuccess(createData: CreateData?) {}
        override fun requestOrderSuccess(orderBean: OrderData?) {}
        override fun dealServiceInfo(serviceName: String?, isFinished: Boolean, remainingTime: String) {}
        override fun notificationHistoryChange(item: ReceiveDataBean?) {}
        override fun dealMessageDone(isHistoryMessage: Boolean, deleteLast: Boolean, messageList: List<ReceiveDataBean>, page: Int) {
            calls += Triple(isHistoryMessage, deleteLast, messageList.map { it.id })
            this.page = page
        }
    }

    private fun presenterWith(view: RecordingView) = ChatRoomPresenter().apply { onBindActivity(view, null) }

    @Test
    fun historyPageIsShownOldestFirstWithOnlyTheKnownKinds() {
        val view = RecordingView()
        presenterWith(view).dealReceiveMessage(
            """{"type":"msgList","data":{"prev_id":40,"list":[{"id":3,"msg_type":1},{"id":2,"msg_type":5},{"id":1,"msg_type":14}]}}"""
        )
        // Kind 5 is not shown; the server's newest-first page is turned round; an earlier page exists.
        assertEquals(listOf(Triple(true, true, listOf(1, 3))), view.calls)
        assertEquals(40, view.page)
    }

    @Test
    fun emptyFirstPageSentAsAnArrayMeansNoEarlierMessages() {
        val view = RecordingView()
        presenterWith(view).dealReceiveMessage("""{"type":"msgList","data":[]}""")
        assertEquals(listOf(Triple(true, false, emptyList<Int>())), view.calls)
        assertEquals(0, view.page)
    }
}
