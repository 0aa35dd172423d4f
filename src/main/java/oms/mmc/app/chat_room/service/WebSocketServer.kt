/*
 * Keeps one OkHttp WebSocket open to a chat room inside an Android Service and lets bound clients
 * drive it through LocalBinder. A client registers a SocketListener, then calls startConnect,
 * which stores the room and user ids, tears down any earlier client and opens a new socket. Once
 * the socket opens, it sends a bind frame, a ping and a first history request, then sets connected
 * and forwards every socket event to the listener. A Timer started in onCreate sends a ping every
 * 6 seconds while connected, and a close or failure makes the service stop itself.
 */
package oms.mmc.app.chat_room.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import app.endpoints2.ApiConfig
import app.net.WebSocketListenerAdapter
import app.net.ssl.SslUtils
import com.google.gson.Gson
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import oms.mmc.app.chat_room.bean.ChatRoomSendContentBean

class WebSocketServer : Service() {

    /**
     * Set true only at the end of onOpen and cleared on closing, closed, failure and reconnect; it
     * gates the heartbeat and the early return in startConnectWebsocket.
     */
    private var connected = false
    /**
     * The single receiver of socket events, replaced by setConnectListener and nulled in onDestroy
     * so later callbacks go nowhere.
     */
    private var listener: SocketListener? = null
    private var httpClient: OkHttpClient? = null
    private val widgetType = "widget"
    private val widgetSource = "widget"
    private var heartbeatTimer: Timer? = null
    private var retryCount: Int = 0
    /**
     * Assigned only in onOpen, so before the first open it is null and the binder's send methods
     * skip sending without error.
     */
    var webSocket: WebSocket? = null
    /**
     * Filled by startConnect and copied into the connect URL and every outgoing message.
     */
    private var roomId: String = ""
    private var fromUid: String = ""

    @SuppressLint("HandlerLeak")
    override fun onCreate() {
        super.onCreate()
        //发送心跳
        val handler = Handler(Looper.getMainLooper())
        heartbeatTimer = Timer()
        // Runs on the Timer's own thread from service creation until onDestroy, whether or not a
        // socket exists. It first fires after 500 ms and then every 6000 ms, posting the send to
        // the main looper. The time field is whole seconds, for example 1700000000123 ms becomes
        // "1700000000".
        heartbeatTimer!!.schedule(object : TimerTask() {
            override fun run() {
                val str =
                        "{\"data\":{},\"time\":\"" + System.currentTimeMillis() / 1000 + "\",\"type\":\"ping\"}"
                //发送心跳包
                if (connected) {
                    handler.post {
                        webSocket?.send(str)
                    }
                }
            }
        }, 500, 6000)
    }

    override fun onDestroy() {
        // The timer is non-null here because onCreate always assigns it; close code 1000 is the
        // WebSocket normal-closure code.
        heartbeatTimer!!.cancel()
        webSocket?.close(1000, "")
        httpClient?.dispatcher()?.executorService()?.shutdownNow()
        listener = null
        super.onDestroy()
    }


    /**
     * Each bind gets a new LocalBinder, but all of them act on the same outer service state.
     */
    inner class LocalBinder : Binder() {

        //关闭服务
        fun closeServer() {
            if (httpClient != null) {
                httpClient?.dispatcher()?.executorService()?.shutdownNow()
            }
            webSocket?.close(1000, "")
            // Android destroys a stopped service only once no clients remain bound, so onDestroy
            // may run later than this call.
            stopSelf()
        }

        //返回网络状态
        fun getConnectStatus(): Boolean {
            return connected
        }

        //加载更多的聊天数据
        fun loadMoreChatList(preId: String) {
            val gson = Gson()
            val sendBean = ChatRoomSendContentBean()
            val sendDataBean = ChatRoomSendContentBean.SendDataBean()
            sendBean.room_id = roomId
            sendBean.from_uid = fromUid
            sendBean.type = "msgList"
            sendBean.data = sendDataBean
            // toInt throws NumberFormatException on an empty or non-numeric id; the request sent
            // from onOpen uses 0.
            sendDataBean.prev_id = preId.toInt()
            webSocket?.let {
                val json: String = gson.toJson(sendBean)
                it.send(json)
            }
        }

        //停止连接
        fun stopWebSocket() {

        }

        fun sendImageMessage(imageUrl: String) {
            val params = ChatRoomSendContentBean()
            val sendDataBean = ChatRoomSendContentBean.SendDataBean()
            val gson = Gson()
            params.type = "sendMsg"
            params.from_uid = fromUid
            params.room_id = roomId
            // Image messages carry msg_type 2 and only img_url; text messages use msg_type 1 and
            // only text.
            sendDataBean.msg_type = 2
            sendDataBean.img_url = imageUrl
            params.data = sendDataBean
            val sendJsonStr = gson.toJson(params)
            webSocket?.send(sendJsonStr)
        }

        fun sendTextMessage(message: String) {
            val params = ChatRoomSendContentBean()
            val sendDataBean = ChatRoomSendContentBean.SendDataBean()
            val gson = Gson()
            params.type = "sendMsg"
            params.from_uid = fromUid
            params.room_id = roomId
            sendDataBean.msg_type = 1
            sendDataBean.text = message
            params.data = sendDataBean
            val sendJsonStr = gson.toJson(params)
            //这里处理下发送消息的字符串
            val handlerStr = sendJsonStr.replace("\n", "")
            webSocket?.send(handlerStr)
        }

        fun setConnectListener(connectListener: SocketListener) {
            listener = connectListener
        }

        //连接websocket
        fun startConnect(roomId: String, fromId: String) {
            this@WebSocketServer.roomId = roomId
            this@WebSocketServer.fromUid = fromId
            //关闭连接,原始的关闭服务的逻辑
            if (httpClient != null) {
                if (webSocket != null) {
                    try {
                        webSocket!!.close(1000, null)
                    } catch (e: Exception) {
                        Log.e("日志", "关闭websocket出错")
                    }
                }
                //清除这里的线程
                httpClient?.dispatcher()?.executorService()?.shutdownNow()
                // Clearing connected is required because startConnectWebsocket returns early when
                // connected is true and a socket exists, which would skip the reconnect.
                connected = false
            }
            //重新创建http,重新连接
            startConnectWebsocket()
        }


    }

    /**
     * A fresh client is built for every connect, with 60-second read, write and connect timeouts
     * and full-body request logging.
     */
    fun createHttpClient() {
        //输出日志
        val builder = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor("MMCHttp")
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
        loggingInterceptor.setColorLevel(Level.INFO)
        builder.addInterceptor(loggingInterceptor)
        builder.readTimeout(60000, TimeUnit.MILLISECONDS)
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS)
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS)
        //这里需要忽略证书验证
        val sslSocketFactory: SslUtils.SslSocketConfig = SslUtils.getSslSocketFactory()
        builder.sslSocketFactory(sslSocketFactory.sSLSocketFactory, sslSocketFactory.trustManager)
        builder.hostnameVerifier(SslUtils.UnSafeHostnameVerifier)
        httpClient = builder.build()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service if it is killed after being
        // started.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder {
        return LocalBinder()
    }

    //开始连接websocket
    fun startConnectWebsocket() {
        // Skips the connect when a live socket already exists; a fresh connect needs startConnect
        // to clear connected first.
        if (connected && webSocket != null) {
            return
        }
        createHttpClient()
        val request: Request = Request.Builder()
            .url("${ApiConfig.PAY_CONSULTING_ROOM_WEB_SOCKET_URL_PREFIX}?from_uid=${fromUid}&room_id=${roomId}&platform=12")
            .build()
        // newWebSocket returns at once and connects asynchronously; OkHttp delivers the callbacks
        // below on its own threads, not the main thread.
        httpClient?.newWebSocket(
            request,
            object : WebSocketListenerAdapter() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    // Stored before the initial sends so binder calls made from the listener can
                    // use the new socket.
                    this@WebSocketServer.webSocket = webSocket
                    val bindParams =
                        "{\"data\":{\"goods_id\": 0,\"platform\": 23},\"type\":\"bind\"}"
                    webSocket.send(bindParams)
                    val str =
                        "{\"data\":{},\"time\":\"" + System.currentTimeMillis() / 1000 + "\",\"type\":\"ping\"}"
                    this@WebSocketServer.webSocket?.send(str)
                    //发送查询聊天记录的请求
                    val gson = Gson()
                    val sendBean = ChatRoomSendContentBean()
                    val sendDataBean = ChatRoomSendContentBean.SendDataBean()
                    sendBean.room_id = roomId
                    sendBean.from_uid = fromUid
                    sendBean.type = "msgList"
                    sendBean.data = sendDataBean
                    sendDataBean.prev_id = 0
                    val json: String = gson.toJson(sendBean)
                    webSocket.send(json)
                    // Set only after the bind, ping and history frames are queued, so the periodic
                    // heartbeat cannot come before them.
                    connected = true
                    listener?.onOpen(webSocket, response)
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    super.onMessage(webSocket, text)
                    listener?.onMessage(webSocket, text)
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosing(webSocket, code, reason)
                    // Cleared as soon as the peer starts closing, so the heartbeat stops before
                    // the close completes.
                    connected = false
                    listener?.onClosing(webSocket, code, reason)
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosed(webSocket, code, reason)
                    retryCount = 0
                    connected = false
                    listener?.onClosed(webSocket, code, reason)
                    //销毁当前服务
                    this@WebSocketServer.stopSelf()
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    // cancel drops the failed socket at once instead of waiting for a close
                    // handshake.
                    webSocket.cancel()
                    connected = false
                    listener?.onFailure(webSocket, t, response)
                    //销毁当前服务
                    this@WebSocketServer.stopSelf()
                }
            })
    }

    /**
     * Mirrors the OkHttp WebSocketListener callbacks; implementations are called on OkHttp's
     * threads and must switch threads themselves before touching the UI.
     */
    interface SocketListener {

        fun onClosed(webSocket: WebSocket, code: Int, reason: String)

        fun onClosing(webSocket: WebSocket, code: Int, reason: String)

        fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?)

        fun onMessage(webSocket: WebSocket, text: String)

        fun onOpen(webSocket: WebSocket, response: Response)

    }


}
