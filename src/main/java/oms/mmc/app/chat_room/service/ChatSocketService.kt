package oms.mmc.app.chat_room.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * The chat room's connection to [WebSocketServer] (written from ChatRoomActivity, its caller): once
 * bound it hands the listener to the service and connects the room; the send, history and
 * reconnect calls go to the bound service and are dropped while it is not bound.
 */
class ChatSocketService(
    private val roomId: String,
    private val fromUid: String,
    private val listener: WebSocketServer.SocketListener
) : ServiceConnection {

    private var binder: WebSocketServer.LocalBinder? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        binder = service as? WebSocketServer.LocalBinder
        binder?.setConnectListener(listener)
        binder?.startConnect(roomId, fromUid)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        binder = null
    }

    /** Asks for the history page before message id [prevId]. */
    fun loadMoreList(prevId: String) {
        binder?.loadMoreChatList(prevId)
    }

    fun sendTextMessage(message: String) {
        binder?.sendTextMessage(message)
    }

    fun sendImageMessage(imageUrl: String) {
        binder?.sendImageMessage(imageUrl)
    }

    fun closeWebsocket() {
        binder?.closeServer()
    }

    fun reConnetWebsocket() {
        binder?.startConnect(roomId, fromUid)
    }
}
