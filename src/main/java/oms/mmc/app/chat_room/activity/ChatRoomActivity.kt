/*
 * Runs one chat room. It creates the room from the intent's "uid" through the presenter, then
 * starts and binds a socket service whose open, failure and message callbacks arrive in this
 * activity. Incoming text goes back to the presenter, and results return through the ChatRoomView
 * overrides, which update a single message list shared with the adapter: history is prepended on
 * pull-to-refresh and new messages are appended. Users can send text, images and held-to-record
 * voice clips; recording is gated by the audio permission. The order status from the intent and
 * the live service info decide whether input is shown. Broken sockets are reconnected on failure,
 * on resume and when a mobile network connects.
 */
package oms.mmc.app.chat_room.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PointF
import android.net.ConnectivityManager
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.textutils.textview.view.SuperTextView

import app.audio.PayLauncher
import app.audio.VoiceRecorder
import app.chatroom.ChatRoomView

import oms.mmc.permissionshelper.PermissionListener

import com.effective.android.panel.PanelSwitchHelper

import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.adapter.ChatRoomRvAdapter
import oms.mmc.app.chat_room.bean.CreateData
import oms.mmc.app.chat_room.bean.OrderData
import oms.mmc.app.chat_room.bean.ReceiveDataBean
import oms.mmc.app.chat_room.dialog.ChatReconnectTipDialog
import oms.mmc.app.chat_room.dialog.RecordDialog
import oms.mmc.app.chat_room.presenter.ChatRoomPresenter
import oms.mmc.app.chat_room.service.ChatSocketService
import oms.mmc.app.chat_room.service.WebSocketServer
import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.permissionshelper.PermissionsHelper
import oms.mmc.util.AppUtil
import oms.mmc.util.LogUtil

import okhttp3.Response
import okhttp3.WebSocket

import com.scwang.smart.refresh.layout.api.RefreshLayout

import kotlin.math.abs

/**
 * 聊天室页
 */
class ChatRoomActivity : BaseActivity(), ChatRoomView, WebSocketServer.SocketListener {

    // 服务配置
    private var chatService: ChatSocketService? = null
    /**
     * Intent for WebSocketServer; it stays null until createRoomSuccess starts the service with
     * it, and onDestroy stops the service only if it was set.
     */
    var serviceIntent: Intent? = null

    //  列表配置
    var adapter: ChatRoomRvAdapter? = null

    // 面板管理类
    var keyboardHelper: PanelSwitchHelper? = null

    /**
     * Page token from the last dealMessageDone call; pull-to-refresh sends it to loadMoreList to
     * fetch the next older page.
     */
    var nextPage = 0

    /**
     * Set only by createRoomSuccess; voice uploads are skipped while it is null because they need
     * its room_id.
     */
    var roomData: CreateData? = null

    private val presenter by lazy { ChatRoomPresenter() }
    /**
     * The same list instance is handed to the adapter, so every add or replace here must be
     * followed by an adapter notification.
     */
    val messages = mutableListOf<ReceiveDataBean>()
    override fun getPresenters(): List<Any> = arrayListOf(presenter)

    override fun getLayoutId() = R.layout.chat_activity_room

    override fun isHideStatus() = true

    /**
     * The loading indicator stays up until createRoomSuccess gets null, or the socket's onOpen or
     * onFailure hides it.
     */
    override fun initData() {
        showLoading()
        presenter.createRoom(getIntentValue("uid", ""))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        findViewById<LinearLayout>(R.id.vLlSelectPicture).setOnClickListener {
            onPickPictureClick(it)
        }

        findViewById<LinearLayout>(R.id.vLlTakePhoto).setOnClickListener {
            onTakePhotoClick(it)
        }

        findViewById<ImageView>(R.id.vImgChangeToEdit).setOnClickListener {
            onVoiceToggleClick(it)
        }
        findViewById<EditText>(R.id.vEdtInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) {

                        // The send button shows only when the text is non-empty and the edit box
                        // itself is visible; in hold-to-speak mode it stays hidden even if text
                        // remains.
                        if (vEdtInput.visibility == View.VISIBLE) run {
                            vStvSendText.visibility = View.VISIBLE
                        } else {
                            vStvSendText.visibility = View.GONE
                        }
                    } else {
                        vStvSendText.visibility = View.GONE
                    }
                } else {
                    vStvSendText.visibility = View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // onVoiceTouch returns true on every path, so the view consumes the whole gesture and
        // keeps getting MOVE, UP and CANCEL events.
        findViewById<SuperTextView>(R.id.vStvSpeak).setOnTouchListener { v, event ->
            onVoiceTouch(v, event)
        }

        findViewById<SuperTextView>(R.id.vStvSendText).setOnClickListener {
            onSendClick(it)
        }
        // The refresh spinner is finished either here for an empty list or later in
        // dealMessageDone when the older page arrives.
        findViewById<SmartRefreshLayout>(R.id.vSrlRefresh).setOnRefreshListener(::loadMoreMessages)
        vTvContinueBuy.dealClickExt {
            showToastExt(R.string.service_sorry_no_power)
        }
    }

    override fun initView() {
        presenter.initPermissionsLauncher(ActivityResultRequester(this))
        val layoutManager = LinearLayoutManager(this)
        // The adapter gets the live messages list, not a copy; its pay click only shows a
        // no-permission toast.
        adapter = ChatRoomRvAdapter(this, messages).apply { setPayClick {
            showToastExt(R.string.service_sorry_no_power)
        } }
        vRvChatContent.adapter = adapter
        vRvChatContent.layoutManager = layoutManager

        // Only pull-down, which loads older history, is used; bottom load-more is turned off.
        vSrlRefresh.setEnableLoadMore(false)
        setStatus()
    }

    private val vEdtInput by lazy {
        findViewById<EditText>(R.id.vEdtInput)
    }

    private val vStvSendText by lazy {
        findViewById<SuperTextView>(R.id.vStvSendText)
    }
    private val vRvChatContent by lazy {
        findViewById<RecyclerView>(R.id.vRvChatContent)
    }

    private val vStvSpeak by lazy {
        findViewById<SuperTextView>(R.id.vStvSpeak)
    }

    private val vImgChangeToEdit by lazy {
        findViewById<ImageView>(R.id.vImgChangeToEdit)
    }

    private val vTvServiceName by lazy {
        findViewById<TextView>(R.id.vTvServiceName)
    }

    private val vStvResidueTime by lazy {
        findViewById<TextView>(R.id.vStvResidueTime)
    }

    /** 底部输入框区域 */
    private val vLlInputBox by lazy {
        findViewById<LinearLayout>(R.id.vLlInputBox)
    }

    /** 继续购买 文本按钮 */
    private val vTvContinueBuy by lazy {
        findViewById<SuperTextView>(R.id.vTvContinueBuy)
    }

    /** 聊天里的 计时区域 父布局 */
    private val vClTimeCounterBox by lazy {
        findViewById<ConstraintLayout>(R.id.vClTimeCounterBox)
    }

    /** 订单状态文本框 */
    private val vStvOrderAlert by lazy {
        findViewById<SuperTextView>(R.id.vStvOrderAlert)
    }
    private val vSrlRefresh by lazy {
        findViewById<SmartRefreshLayout>(R.id.vSrlRefresh)
    }
    // 下拉刷新事件
    private fun loadMoreMessages(refreshLayout: RefreshLayout) {
        // With no messages yet there is nothing to page back from, so the spinner is closed at
        // once instead of sending a request.
        if (messages.isNotEmpty()){
            chatService?.loadMoreList(nextPage.toString())
        } else {
            refreshLayout.finishRefresh()
        }
    }

    /** 处理消息回复 */
    override fun dealMessageDone(isRefresh: Boolean, hasMore: Boolean, messageList: List<ReceiveDataBean>, page: Int) {
        // The page is stored before filtering, so paging moves on even if every message in this
        // batch is filtered out.
        nextPage = page
        val filteredMessages = filterBlockedMessages(messageList)
        // A refresh result is older history. When the server reports hasMore false,
        // pull-to-refresh is disabled for good.
        if (isRefresh) {
            vSrlRefresh.finishRefresh()
            if (hasMore.not()) vSrlRefresh.setEnableRefresh(false)
            // On the first load the list is empty, so the batch is appended and the view scrolls
            // to the newest message at the bottom.
            if (messages.isEmpty()) {
                messages.addAll(filteredMessages)
                adapter?.upData(messages)
                vRvChatContent.smoothScrollToPosition(messages.size)
            } else {
                // Older messages go in at index 0. The adapter is told how many were inserted so
                // it can keep the current reading position.
                messages.addAll(0, filteredMessages)
                adapter?.setAddList(messages, filteredMessages.size)
            }

        } else {
            // Non-refresh results are new live messages: they are appended and the list scrolls to
            // the end.
            messages.addAll(filteredMessages)
            adapter?.upData(messages)
            if (!isRefresh){
                vRvChatContent.smoothScrollToPosition(messages.size)
            }
        }
    }



    /**
     * Keeps every non-text message (msg_type not 1) and every message of the user's own (is_me 1).
     * Text messages from others are kept only if containsContactInfo finds no match.
     */
    private fun filterBlockedMessages(messageList: List<ReceiveDataBean>): List<ReceiveDataBean> {
        val filtered = mutableListOf<ReceiveDataBean>()
        for (msg in messageList) {
            // Example: msg_type 1, is_me 0, content containing "http" fails both branches and is
            // dropped; the same content with is_me 1 is kept by the second branch.
            if (msg.msg_type == 1 && msg.is_me != 1 && !containsContactInfo(msg.text?.content)) {
                filtered.add(msg)
            } else if (msg.msg_type != 1 || msg.is_me == 1) {
                filtered.add(msg)
            }
        }
        return filtered
    }

    private fun containsContactInfo(text: String?): Boolean {
        if (text == null) return false
        // Plain case-sensitive substring checks against a fixed word list, so "HTTP" in capitals
        // does not match. Null content counts as no match and the message is kept.
        return text.contains("http") || text.contains("手机") || text.contains("手機") ||
                text.contains("微信") || text.contains("听芝") || text.contains("聽芝") ||
                text.contains("小程序") || text.contains("vx") || text.contains("weixin")
    }

    /**
     * The socket side may call this off the main thread, so the view update is posted to the UI
     * thread.
     */
    override fun dealServiceInfo(serviceName: String?, isFinished: Boolean, remainingTime: String) {
        runOnUiThread {
            updateServiceInfo(remainingTime, serviceName, isFinished)
        }
    }

    override fun notificationHistoryChange(bean: ReceiveDataBean?) {

        if (bean != null) {
            // Matches on id; if the message is not in the list the update is ignored rather than
            // added.
            val index = messages.indexOfFirst { it.id == bean.id }
            if (index != -1) {
                messages[index] = bean
                adapter?.notifyItemChanged(index)
            }
        }
    }

    private fun onPickPictureClick(view: View) {
        // On success the uploaded URL is sent as an image message, and a null URL sends nothing.
        // On failure the presenter's message is appended to the toast text.
        presenter.openCamera(2, callback = {success, url, message ->
            if (success){
                url?.let { chatService?.sendImageMessage(it) }
            }else{
                showToastExt("图片上传失败" + message, false)
            }
        })
    }

    private fun onTakePhotoClick(view: View) {
        presenter.openCamera(1, callback = {success, url, message ->
            if (success){
                url?.let { chatService?.sendImageMessage(it) }
            }else{
                showToastExt("图片上传失败" + message, false)
            }
        })
    }

    private fun onVoiceToggleClick(view: View) {
        // Any open keyboard or panel is collapsed before the input mode switches.
        keyboardHelper?.resetState()
        if (vEdtInput.visibility != View.VISIBLE) {
            vEdtInput.visibility = View.VISIBLE
            vStvSpeak.visibility = View.GONE
            keyboardHelper?.toKeyboardState(true)
            vImgChangeToEdit.setImageResource(R.drawable.chat_room_voice)
            // Switching back to text mode brings back the send button if a draft is still in the
            // box.
            if (vEdtInput.text.toString().isNotEmpty()) run {
                vStvSendText.visibility = View.VISIBLE
            } else {
                vStvSendText.visibility = View.GONE
            }
        } else {
            // Hold-to-speak mode hides the edit box and send button but keeps the typed text.
            keyboardHelper?.resetState()
            vEdtInput.visibility = View.GONE
            vStvSpeak.visibility = View.VISIBLE
            vImgChangeToEdit.setImageResource(R.drawable.chat_room_keyboard)
            vStvSendText.visibility = View.GONE
        }
    }
    // 需要录音权限的回调
    inner class RecordPermissionCallback(private val activity: ChatRoomActivity, private val event: MotionEvent) : PermissionListener {

        /**
         * Runs after the permission request started on ACTION_DOWN. The event passed in is that
         * original down event, so the cancel-swipe distance is measured from where the press
         * began.
         */
        override fun onGranted() {
            // Recording starts only while the press is still held. The flag is set first, so
            // ACTION_UP from the same press will stop the recorder.
            activity.recording = true
            if (activity.speakPressed) {
                activity.startRecording(event)
            }
        }

        override fun onDenied(deniedPermissions: Array<out String>) {
            showToastExt(activity.getString(R.string.chatNoRecordPermission), false)
        }
    }

    /**
     * Set to true only in RecordPermissionCallback.onGranted and never reset here. Once permission
     * is granted, later presses start recording directly without asking again.
     */
    private var recording = false

    /**
     * True while the finger is inside the normal area; only a release in that state uploads the
     * clip.
     */
    private var inRecordArea = false

    // 记录按住说话按钮的 ACTION_DOWN时间戳
    private var recordStartTime: Long = 0

    /**
     * Created on the first recording and reused for every later one.
     */
    private var recordDialog: RecordDialog? = null

    private var touchCancelled = false

    /**
     * Tracks whether the button is still held, so a permission grant that arrives after release
     * does not start recording.
     */
    private var speakPressed = false

    /**
     * Created lazily on the first press that needs the permission, then reused.
     */
    var permissionsHelper: PermissionsHelper? = null

    /**
     * Down position saved by startRecording; ACTION_MOVE measures the vertical swipe from it.
     */
    private var touchDownPoint: PointF = PointF()

    /**
     * 处理按住说话按钮的 touch 事件
     */
    fun onVoiceTouch(view: View, event: MotionEvent): Boolean {
        // Returns true for every action, including unhandled ones, so the press is never passed on
        // to other views.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                speakPressed = true
                // Permission was already granted, so recording starts straight away; otherwise it
                // starts from onGranted if the button is still held.
                if (recording) {
                    startRecording(event)
                } else {
                    if (permissionsHelper == null) {
                        permissionsHelper = PermissionsHelper()
                    }
                    // Permission request code 1; the result comes to RecordPermissionCallback,
                    // which holds this down event.
                    permissionsHelper!!.setPermissionsListener(RecordPermissionCallback(this, event))
                        .withActivity(this).getPermissions(this, 1, android.Manifest.permission.RECORD_AUDIO)

                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: down at y=500 with a density of 1.5 makes 30 dp equal 45 px. Moving to
                // y=440 gives -60, which enters the cancel area; moving back to y=480 gives -20,
                // which restores the normal area.
                if (recording) {
                    //向上滑动的距离超过30就认为是取消录制
                    if (event.y - touchDownPoint.y < 0 && abs(event.y - touchDownPoint.y) > AppUtil.dipTopx(this, 30f)) {
                        recordDialog?.notifyTouchCancelArea()
                        inRecordArea = false
                    } else {
                        recordDialog?.notifyRestoreNormalTouchArea()
                        inRecordArea = true
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                speakPressed = false
                if (recording) { // 因为权限原因，可能还没开始录制。
                    // Elapsed milliseconds since startRecording. The recorder is stopped before
                    // the length check, so short clips are stopped too.
                    val recordTs = System.currentTimeMillis() - recordStartTime
                    val voicePath = VoiceRecorder.stopRecord()

                    // Clips under one second are not uploaded. This early return skips the resets
                    // of recordStartTime and inRecordArea below.
                    if (recordTs < 1000) {
                        recordDialog?.notifyTouchIntervalTimeSmall()
                        return true
                    }
                    recordDialog?.notifyFinishRecord()

                    // The upload happens only if a room exists and the finger was released outside
                    // the cancel area.
                    roomData?.let {
                        if (inRecordArea) {
                            // The duration is truncated to whole seconds: 2750 ms is sent as 2.
                            presenter.uploadVoice(it.room_id, (recordTs / 1000).toInt(), voicePath)
                        }
                    }

                    this.recordStartTime = 0
                }
                // Cleared so the next gesture starts from a neutral state.
                inRecordArea = false
            }

            // A cancelled gesture stops the recorder and closes the dialog but never uploads.
            MotionEvent.ACTION_CANCEL -> {
                speakPressed = false
                if (recording) {
                    VoiceRecorder.stopRecord()
                    recordDialog?.notifyFinishRecord()
                    this.recordStartTime = 0
                }
                inRecordArea = false
            }

            else -> return true
        }
        return true
    }

    /**
     * A null event does nothing, so no timestamp, dialog or recorder is started.
     */
    private fun startRecording(event: MotionEvent?) {
        if (event != null) {
            recordStartTime = System.currentTimeMillis()
            touchCancelled = false
            this.touchDownPoint.x = event.x
            this.touchDownPoint.y = event.y
            if (recordDialog == null) {
                recordDialog = RecordDialog(this)
            }
            recordDialog?.notifyStartRecord()
            VoiceRecorder.startRecord()
            inRecordArea = true
        }
    }

    /**
     * The raw text is sent and the box cleared; the TextWatcher then hides the send button because
     * the text is now empty.
     */
    private fun onSendClick(view: View) {
        chatService?.sendTextMessage(vEdtInput.text.toString())
        vEdtInput.setText("")
    }
    /**
     * Cleared by onFailure and set by onOpen; onResume and the network receiver reconnect only
     * while it is false.
     */
    var connected = true
    override fun onFailure(socket: WebSocket, throwable: Throwable, response: Response?) {
        runOnUiThread {
            hideLoading()
        }
        connected = false
        // reTime 0, 1 and 2 reconnect automatically. At 3 a dialog asks the user, and once the
        // count passes 3 later failures do nothing until onOpen resets it.
        if (reTime < 3) {
            chatService?.closeWebsocket()
            chatService?.reConnetWebsocket()
            reTime += 1
        } else if (reTime == 3) {
            runOnUiThread {
                var reconnectTipDialog = ChatReconnectTipDialog()
                // A true choice bumps the counter past 3, which stops all retries and dialogs. A
                // false choice reconnects without bumping it, so the next failure shows the dialog
                // again.
                reconnectTipDialog.setClickCallback {
                    if (it) {
                        reTime += 1
                    } else {
                        chatService?.closeWebsocket()
                        chatService?.reConnetWebsocket()
                    }
                }
                reconnectTipDialog.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Volatile because it is read and written both from socket callbacks and from dialog callbacks
     * on the UI thread.
     */
    @Volatile
    var reTime = 0

    /**
     * A successful open resets the retry budget, marks the room connected and closes the loading
     * indicator.
     */
    override fun onOpen(socket: WebSocket, response: Response) {
        val responseBody = response?.body()
        val responseString = responseBody?.string()
        "执行onOpen:" + responseString
        reTime = 0
        connected = true
        runOnUiThread {
            hideLoading()
        }
    }

    /**
     * Parsing is handed to the presenter on the UI thread, since the results change the list and
     * the views.
     */
    override fun onMessage(socket: WebSocket, text: String) {
        runOnUiThread {
            dealReceiveMessage(text)
        }
    }

    override fun onClosing(socket: WebSocket, code: Int, reason: String) {

    }

    override fun onClosed(socket: WebSocket, code: Int, reason: String) {

    }

    /**
     * A null result only closes the loading indicator, which leaves the room without a socket.
     */
    override fun createRoomSuccess(createData: CreateData?) {
        if (createData == null) {
            hideLoading()
            return
        }
        roomData = createData
        serviceIntent = Intent(this, WebSocketServer::class.java)
        adapter?.mRoomId = createData.room_id
        // The socket service gets the room id and from_uid as strings and this activity as its
        // listener; it is then used as the connection for bindService.
        chatService = ChatSocketService(createData.room_id.toString(), createData.from_uid.toString(), this)
        startService(serviceIntent)
        // The condition holds only when chatService is null; otherwise loading stays until onOpen
        // or onFailure.
        if (chatService?.let { bindService(serviceIntent!!, it, Context.BIND_AUTO_CREATE) } == null) {
            hideLoading()
        }
    }

    private fun dealReceiveMessage(text: String) {
        presenter.dealReceiveMessage(text)
    }


    /**
     * A closed order from setStatus overrides the server info. Otherwise isFinished switches
     * between the input and timer views and the continue-buy and alert views.
     */
    private fun updateServiceInfo(remainingTime: String, serviceNmae: String?, isFinished: Boolean) {
        if (!orderActive) {
            vClTimeCounterBox.visibility = View.GONE
            vLlInputBox.visibility = View.GONE
            vTvContinueBuy.visibility = View.VISIBLE
            vStvOrderAlert.visibility = View.VISIBLE
            return
        }
        vStvResidueTime.text = remainingTime
        vTvServiceName.text = serviceNmae
        if (isFinished) {
            vLlInputBox.visibility = View.GONE
            vTvContinueBuy.visibility = View.VISIBLE
            vStvOrderAlert.visibility = View.VISIBLE
            vClTimeCounterBox.visibility = View.GONE
        } else {
            vLlInputBox.visibility = View.VISIBLE
            vTvContinueBuy.visibility = View.GONE
            vClTimeCounterBox.visibility = View.VISIBLE
            vStvOrderAlert.visibility = View.GONE
        }
    }

    /**
     * Starts payment with the order's third_order_id; a null order does nothing.
     */
    override fun requestOrderSuccess(data: OrderData?) {
        data?.let {
            PayLauncher.startPay(it.third_order_id, this)
        }
    }

    /**
     * Only setStatus writes this, from the intent status; it decides whether updateServiceInfo may
     * show the input box.
     */
    private var orderActive = true

    /**
     * Called from initView, so the input area matches the order status before any service info
     * arrives. The alert is shown first and orderActive cleared, and only the last branch undoes
     * both.
     */
    private fun setStatus(){
        vStvOrderAlert.visibility = View.VISIBLE
        orderActive = false
        val status = getIntentValue("status", "")
        // Statuses "5", "4", "2" and "3" all hide input and the timer and offer continue-buy; only
        // the alert text differs, and "2" and "3" share the same text.
        if (status == "5"){// 退款完成
            vStvOrderAlert.text = getString(R.string.chatReturningDone)
            vLlInputBox.visibility = View.GONE
            vTvContinueBuy.visibility = View.VISIBLE
            vClTimeCounterBox.visibility = View.GONE
        }else if (status == "4"){// 退款中
            vStvOrderAlert.text = getString(R.string.chatOrderReturning)
            vLlInputBox.visibility = View.GONE
            vTvContinueBuy.visibility = View.VISIBLE
            vClTimeCounterBox.visibility = View.GONE
        }else if (status == "2"){// 完成
            vStvOrderAlert.text = getString(R.string.chatOrderDone)
            vLlInputBox.visibility = View.GONE
            vTvContinueBuy.visibility = View.VISIBLE
            vClTimeCounterBox.visibility = View.GONE
        }else if (status == "3"){
            vStvOrderAlert.text = getString(R.string.chatOrderDone)
            vLlInputBox.visibility = View.GONE
            vTvContinueBuy.visibility = View.VISIBLE
            vClTimeCounterBox.visibility = View.GONE
        }else{
            // Any other value, including a missing status, counts as an active order with the
            // normal input.
            vStvOrderAlert.visibility = View.GONE
            vTvContinueBuy.visibility = View.GONE
            orderActive = true
        }
    }
    // 网络变化广播接收器
    private var neeworkReceiver: NetWorkStateReceiver? = null
    /**
     * The receiver is registered on every resume and unregistered in onPause, so the two calls
     * stay paired.
     */
    override fun onResume() {
        if (neeworkReceiver == null) {
            neeworkReceiver = NetWorkStateReceiver()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(neeworkReceiver, intentFilter)
        super.onResume()
        // Covers failures that happened while the screen was in the background.
        if (!connected) {
            //重连[如果有必要的话]
            chatService?.closeWebsocket()
            chatService?.reConnetWebsocket()
        }
    }

    /**
     * Must mirror the registerReceiver in onResume.
     */
    override fun onPause() {
        unregisterReceiver(neeworkReceiver)
        super.onPause()
    }

    /**
     * Cleanup runs after super.onDestroy. Any exception from stopping playback, closing the
     * socket, unbinding or stopping the service is caught and ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            adapter?.destoryTimerAndMediaPlayer()
            chatService?.closeWebsocket()
            chatService?.let { unbindService(it) }
            serviceIntent?.let { stopService(it) }
        } catch (exception: Exception) {
            exception.localizedMessage
        }
    }

    /**
     * 检测网络变化的广播
     */
    inner class NetWorkStateReceiver : BroadcastReceiver() {
        /**
         * Only networks whose type name is "MOBILE" and that are connected trigger a reconnect,
         * and only while disconnected. It runs once for each matching network.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            val service = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val allNetworks = service.allNetworks
            for (network in allNetworks) {
                val networkInfo = service.getNetworkInfo(network)
                if ("MOBILE" == networkInfo?.typeName && networkInfo.isConnected) {
                    if (!connected) {
                        chatService?.closeWebsocket()
                        chatService?.reConnetWebsocket()
                    }
                }
            }
        }
    }

    /**
     * The helper is built once and kept across restarts; its keyboard and panel listeners do
     * nothing.
     */
    override fun onStart() {
        super.onStart()
        if (keyboardHelper == null) {
            keyboardHelper = PanelSwitchHelper.Builder(this)
                .addKeyboardStateListener {
                    it.onKeyboardChange { _, _ -> }
                }.addPanelChangeListener {
                    it.onPanel { p ->
                        p?.isShowing
                    }
                }
                .contentScrollOutsideEnable(false)
                .logTrack(LogUtil.Debug)
                .build()
        }
    }

    /**
     * Back first collapses an open keyboard or panel; only when neither is showing, or no helper
     * exists, does normal back handling run.
     */
    override fun onBackPressedSupport() {
        keyboardHelper?.let {
            if (it.isKeyboardState() || it.isPanelState()) {
                it.resetState()
            } else {
                super.onBackPressedSupport()
            }
        } ?: super.onBackPressedSupport()
    }
}
