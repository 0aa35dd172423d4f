/*
 * Binds chat-room messages into a RecyclerView by picking a layout from each bean's msg_type and
 * is_me, then filling in text, image, voice, service, goods, order, delay, tip and tool cards.
 * getItemViewType maps a bean to a view type, getLayoutId maps that type to a layout, and
 * convertData fills the reused holder. All voice rows share one MediaPlayer and one Timer.
 * playingMsgId, voiceSeekBar and playIcon mark the row that is playing, so a tap on another row
 * can reset the old one, and ProgressTask pushes the play position to the live SeekBar once a
 * second. The player and timer are released only in destoryTimerAndMediaPlayer, and service-card
 * taps go to the lambda given to setPayClick.
 */
package oms.mmc.app.chat_room.adapter

import android.app.Activity
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import com.textutils.textview.view.SuperTextView
import java.util.Timer
import java.util.TimerTask
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.ReceiveDataBean
import oms.mmc.app.chat_room.bean.ReceiveServiceData
import oms.mmc.app.chat_room.view.CornerImageView
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.IntentNavigator
import oms.mmc.util.AppUtil
import baseadapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder
import app.callback.ClickListener

/**
 * 聊天室适配器
 *
 */
class ChatRoomRvAdapter(context: Activity?, list: List<ReceiveDataBean>) :
    BaseRecyclerAdapter<ReceiveDataBean>(context, list) {
    /**
     * 播放语音的进度Seekbar与播放状态的图标
     */
    private var voiceSeekBar: SeekBar? = null
    /**
     * voiceSeekBar and playIcon point at the views of the row whose clip was last started, not at
     * a bound row, so a new play request, completion and ProgressTask can reach that row from
     * anywhere.
     */
    private var playIcon: ImageView? = null

    private var contentWidth = 0 //每个左中右内容布局使用的内容宽度（除去头像，时间、聊天气泡间的长度）
    private var halfWidth = 0 //contentWidth / 2

    /**
     * 默认的类型
     */
    private var viewTypeLeft = 0

    /**
     * 个人发送的类型
     */
    private val viewTypeRight = 1

    /**
     * 系统类型
     */
    private val viewTypeSystem = 2

    /**
     * 订单消息
     */
    private val viewTypeOrder = 3

    /**
     * 辅助咨询的各种工具
     */
    private val viewTypeMasterServiceTools = 4

    /**
     * 商品消息
     */
    private val viewTypeGoods = 6

    /**
     * 服务消息
     */
    private val viewTypeService = 7

    /**
     * 延时提示
     */
    private val viewTypeDelayTime = 5
    /**
     * 正在播放的消息id
     */
    private var playingMsgId = 0
    /**
     * 正在播放的列表下标
     */
    private var playingPosition = 0
    /**
     * 最大音频录制时长
     */
    private var maxVoiceSeconds = 60f


    /**
     * Starts as an empty lambda, so tapping a service card before setPayClick has run does
     * nothing.
     */
    private var mPayItemClick: (ReceiveServiceData?) -> Unit = {}

    //聊天室id
    var mRoomId = ""
    /**
     * A single player shared by every voice row; starting one clip stops whatever another row was
     * playing.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    /**
     * Replaced by a fresh Timer each time playback starts, because a cancelled java.util.Timer
     * cannot schedule new tasks.
     */
    private var progressTimer: Timer? = Timer()
    /**
     * The dedicated msg_type checks come before is_me, so a system, order, tool, goods, delay or
     * service message sent by the user still gets its special layout; only the remaining types
     * split into left and right by sender.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].msg_type == 14) {
            viewTypeSystem
        } else if (list[position].msg_type == 7) {
            viewTypeOrder
        } else if (list[position].msg_type == 18) {
            viewTypeMasterServiceTools
        } else if (list[position].msg_type == 11) {
            viewTypeGoods
        } else if (list[position].msg_type == 9) {
            viewTypeDelayTime
        } else if (list[position].msg_type == 6) {
            viewTypeService
        } else if (list[position].is_me == 1) {
            viewTypeRight
        } else {
            viewTypeLeft
        }
    }

    /***
     * 销毁计时器与播放器
     */
    fun destoryTimerAndMediaPlayer() {
        // stop, release and cancel run in order inside one try, so an exception from an earlier
        // call skips the later ones; the fields are not recreated afterwards.
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            progressTimer?.cancel()
        } catch (e: Exception) {
            e.localizedMessage
        }
    }

    /**
     * 处理不同类型的布局，返回对应的布局id
     */
    override fun getLayoutId(viewType: Int): Int {
        // Each value getItemViewType can return (0 to 7) has its own branch here.
        return when (viewType) {
            viewTypeLeft -> {
                R.layout.chat_holder_left
            }
            viewTypeRight -> {
                //右边是个人的
                R.layout.chat_holder_right
            }
            viewTypeSystem -> {
                R.layout.chat_holder_system
            }
            viewTypeOrder -> {
                R.layout.chat_holder_order
            }
            viewTypeMasterServiceTools -> {
                //辅助咨询的各类小工具
                R.layout.chat_holder_master_service_tools
            }
            viewTypeDelayTime -> {
                R.layout.chat_holder_delay_time
            }
            viewTypeGoods -> {
                R.layout.chat_holder_goods
            }
            viewTypeService -> {
                R.layout.chat_holder_master_service
            }
            else -> 0
        }
    }

    /**
     * Replaces the whole backing list but reports only the first position items as inserted, so
     * the new entries are expected at the head, e.g. 20 older messages placed before the existing
     * ones are passed with position 20.
     */
    fun setAddList(list: MutableList<ReceiveDataBean>, position: Int) {
        this.list = list
        notifyItemRangeInserted(0, position)
    }


    override fun convertData(viewHolder: BaseViewHolder?, item: ReceiveDataBean?, position: Int) {
        //首次绑定时计算语音气泡的可用宽度
        if (contentWidth == 0) {
            // Computed once, from the first bind, because it depends only on screen width: e.g.
            // 1080 px at density 3 gives 1080 - 120 - 201 = 759 px, and halfWidth 379.
            contentWidth =
                mContext.resources.displayMetrics.widthPixels - AppUtil.dipTopx(mContext, 40f) -
                        AppUtil.dipTopx(mContext, 67f)
            halfWidth = contentWidth / 2
        }
        // The width is set up before this null check, so even a bind with a null holder or item
        // fills the cached sizes.
        if (viewHolder == null || item == null) return
        // Types 14, 7 and 9 skip the avatar and time setup; every other type, including unlisted
        // ones, loads the sender avatar and shows or hides the time row.
        if (item.msg_type != 14 && item.msg_type != 7 && item.msg_type != 9) {
            if (item.from_user != null) {
                //图片加载
                ImageLoader2.getInstance()
                    .loadUrlImage(
                        mContext,
                        item.from_user!!.avatar,
                        viewHolder.getView<ImageView>(R.id.vImgHeadBox),
                        R.drawable.lj_service_default_user_icon
                    )
            }
            // An empty or null date_time hides the time view, because a recycled holder may still
            // show the time of an earlier message.
            if (item.date_time.isNullOrEmpty()) {
                viewHolder.getTextView(R.id.vTvTime).visibility = View.GONE
            } else {
                viewHolder.getTextView(R.id.vTvTime).visibility = View.VISIBLE
                viewHolder.getTextView(R.id.vTvTime).text = item.date_time
            }
        }

        // Types 1, 2 and 3 share the left and right layouts, so each of those branches sets the
        // visibility of the text, image and voice views; without that, a recycled holder would
        // keep the previous message's view.
        when (item.msg_type) {
            1 -> {
                viewHolder.getTextView(R.id.vTvContentText).visibility = View.VISIBLE
                viewHolder.getView<CornerImageView>(R.id.vImgBox).visibility = View.GONE
                viewHolder.getView<LinearLayout>(R.id.vLLVoiceBox).visibility = View.GONE
                viewHolder.getTextView(R.id.vTvContentText).text = item.text?.content
            }
            2 -> {
                viewHolder.getTextView(R.id.vTvContentText).visibility = View.GONE
                viewHolder.getView<CornerImageView>(R.id.vImgBox).visibility = View.VISIBLE
                viewHolder.getView<LinearLayout>(R.id.vLLVoiceBox).visibility = View.GONE
                //图片加载
                ImageLoader2.getInstance()
                    .loadUrlImage(
                        mContext,
                        item.img?.img_url,
                        viewHolder.getImageView(R.id.vImgBox),
                        R.drawable.lj_service_default_user_icon
                    )

                //点击查看图片
                viewHolder.getView<CornerImageView>(R.id.vImgBox).setOnClickListener {
                    // The URL is read again at tap time, and a null URL makes the tap do nothing.
                    val imgUrl = item.img?.img_url
                    if (imgUrl != null) {
                        SuperImageManage.openSeeImage(
                            mContext,
                            imgUrl
                        )
                    }
                }
            }
            3 -> {
                // A null media_src means the clip has no playable source yet, so the row shows a
                // sending label and returns before any voice views or click listener are set up.
                if (item.media?.media_src == null) {
                    viewHolder.getTextView(R.id.vTvContentText).visibility = View.VISIBLE
                    viewHolder.getTextView(R.id.vTvContentText).text = "正在发送..."
                    viewHolder.getView<CornerImageView>(R.id.vImgBox).visibility = View.GONE
                    viewHolder.getView<LinearLayout>(R.id.vLLVoiceBox).visibility = View.GONE
                    return
                }

                val voiceProgress = viewHolder.getView<SeekBar>(R.id.vSbVoiceProgress)
                viewHolder.getTextView(R.id.vTvContentText).visibility = View.GONE
                viewHolder.getView<CornerImageView>(R.id.vImgBox).visibility = View.GONE
                viewHolder.getView<LinearLayout>(R.id.vLLVoiceBox).visibility = View.VISIBLE
                // media_time is in seconds; a null value shows as the text null followed by the
                // quote marks.
                viewHolder.getTextView(R.id.vTvDuration).text = item.media?.media_time + " ''"

                //播放设置音频总时长
                if (item.media != null && item.media?.media_time != null) {
                    // The SeekBar range is in milliseconds so it matches MediaPlayer positions: a
                    // 12-second clip gives max 12000. A non-numeric media_time makes parseInt
                    // throw NumberFormatException, which is not caught here.
                    voiceProgress.max = Integer.parseInt(item.media?.media_time) * 1000
                }
                //设置该SeekBar与音频播放的progress
                if (playingMsgId == item.id) {
                    val dPos = mediaPlayer?.currentPosition?: 0
                    val playingProgress = dPos / ((item.media?.media_time ?: "1").toInt().coerceAtLeast(1) * 1000)
                    "进度：$playingProgress"
                    // Only the row that is playing shows the live position, in milliseconds like
                    // max.
                    voiceProgress?.progress = mediaPlayer?.currentPosition ?: 0
                } else {
                    voiceProgress?.progress = 0
                    // Other rows go back to zero and lose their seek listener, so a reused SeekBar
                    // cannot move the shared player for a clip it no longer shows.
                    voiceProgress?.setOnSeekBarChangeListener(null)
                }
                //更改音频播放图标
                if (playingMsgId == item.id && mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    // The pause icon needs both a matching message id and a player that is
                    // actually playing; a paused or finished clip shows the play icon.
                    viewHolder.getImageView(R.id.vImgPlayVoice)?.setImageResource(R.drawable.chat_room_pause)
                } else {
                    viewHolder.getImageView(R.id.vImgPlayVoice)?.setImageResource(R.drawable.chat_room_play)
                }
                //修改宽度
                val voiceBox = viewHolder.getView<LinearLayout>(R.id.vLLVoiceBox)
                var params = voiceBox.layoutParams
                // Width grows linearly with length: halfWidth plus halfWidth times seconds over
                // 60, using float division. With halfWidth 379, a 30-second clip gives 379 + 189.5
                // = 568 px, a 60-second clip reaches the full contentWidth, and longer clips go
                // beyond it.
                params.width =
                    (halfWidth + halfWidth * (Integer.parseInt(item.media?.media_time ?: "0") / maxVoiceSeconds)).toInt()
                voiceBox.layoutParams = params
                viewHolder.getImageView(R.id.vImgPlayVoice).setOnClickListener {
                    // Pausing also cancels the timer. A later tap on the same row finds the player
                    // not playing, goes to the else branch and restarts the clip from the start.
                    if (item.id == playingMsgId && mediaPlayer?.isPlaying == true) {
                        //需要暂停
                        mediaPlayer?.pause()
                        viewHolder.getImageView(R.id.vImgPlayVoice).setImageResource(R.drawable.chat_room_play)
                        progressTimer?.cancel()
                    } else {
                        // playingMsgId is set before the source is loaded, so a failed
                        // setDataSource still leaves this message marked as playing.
                        playingPosition = position
                        playingMsgId = item.id
                        mediaPlayer?.stop()
                        // The player must be reset to the idle state before setDataSource will
                        // accept a new source. prepareAsync() returns at once, and start() runs
                        // in the prepared listener.
                        try {
                            mediaPlayer?.reset()
                            mediaPlayer?.setDataSource(item.media?.media_src)
                            mediaPlayer?.prepareAsync()
                        } catch (e: Exception) {
                            e.localizedMessage
                            return@setOnClickListener
                        }
                        // The previous row's SeekBar and icon are reset before the shared fields
                        // are pointed at this row; reversing these steps would reset the new row
                        // and leave the old one showing the pause icon.
                        voiceSeekBar?.progress = 0
                        playIcon?.setImageResource(R.drawable.chat_room_play)
                        viewHolder.getImageView(R.id.vImgPlayVoice).setImageResource(R.drawable.chat_room_pause)
                        voiceSeekBar = viewHolder.getView(R.id.vSbVoiceProgress)
                        playIcon = viewHolder.getImageView(R.id.vImgPlayVoice)
                        mediaPlayer?.setOnPreparedListener { mp ->
                            mp.start()
                            // Any earlier timer is cancelled before a new one ticks every 1000 ms
                            // from now, so two tasks never update the SeekBar at once.
                            if (progressTimer != null) {
                                progressTimer?.cancel()
                                progressTimer = null
                            }
                            progressTimer = Timer()
                            progressTimer?.schedule(ProgressTask(this, item, viewHolder), 0, 1000)
                            // On completion the shared row goes back to zero with the play icon,
                            // and the timer stops; playingMsgId keeps its value.
                            mediaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                                override fun onCompletion(mp: MediaPlayer) {
                                    try {
                                        voiceSeekBar?.progress = 0
                                        playIcon?.setImageResource(R.drawable.chat_room_play)
                                        progressTimer?.cancel()
                                        progressTimer = null
                                    } catch (e: Exception) {
                                        e.localizedMessage
                                    }
                                }
                            })
                            //拖动进度条改变播放
                            voiceSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
                                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                                    val progress = seekBar?.progress ?: 0
                                    "进度$progress"
                                }

                                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                                    // Progress is in milliseconds, the unit seekTo expects,
                                    // because max was set from seconds times 1000.
                                    mediaPlayer?.seekTo(seekBar?.progress ?: 0)
                                }
                            })
                        }
                    }
                }
            }
            6 -> {
                //点击服务内容
                if (item.service != null) {
                    // Service cards set the time view in their own layout, using the same rule as
                    // for the other types.
                    if (item.date_time.isNullOrEmpty()) {
                        viewHolder.getTextView(R.id.vTvTime).visibility = View.GONE
                    } else {
                        viewHolder.getTextView(R.id.vTvTime).visibility = View.VISIBLE
                        viewHolder.getTextView(R.id.vTvTime).text = item.date_time
                    }
                    viewHolder.getTextView(R.id.vTvServiceName).text = item.service?.title
                    viewHolder.getTextView(R.id.vTvServiceContent).text = item.service?.intro
                    // The price is shown with a currency sign in front; a null price shows as the
                    // text null.
                    viewHolder.getTextView(R.id.vTvPrice).text = "￥${item.service?.price}"
                    viewHolder.itemView.setOnClickListener{
                        // Hands the service bean to the callback given to setPayClick, e.g. to
                        // start payment outside the adapter.
                        mPayItemClick.invoke(item.service)
                    }
                }
            }
            7 -> {
                //订单消息
                viewHolder.getTextView(R.id.vTvOrderTime).text = item.order?.pay_time
                // The service name is placed into the chatRoomPayTip string resource through its
                // format pattern.
                viewHolder.getView<SuperTextView>(R.id.vStvOrderContent)
                    .setText(String.format(mContext.getString(R.string.chatRoomPayTip), item.order?.service_name))
            }
            9 -> {
                //延时提示
                if (item.delaytime != null) {
                    (viewHolder.itemView as SuperTextView)
                        .setText(
                            String.format(
                                mContext.resources.getString(R.string.chatDelayTime),
                                Integer.parseInt(item.delaytime?.over_second) / 3600
                            )
                        )
                }
            }
            11 -> {
                // Taken into a local val so the smart cast to non-null holds inside the click
                // lambda.
                val goods = item.goods
                if (goods != null) {
                    if (item.date_time.isNullOrEmpty()) {
                        viewHolder.getTextView(R.id.vTvTime).visibility = View.GONE
                    } else {
                        viewHolder.getTextView(R.id.vTvTime).visibility = View.VISIBLE
                        viewHolder.getTextView(R.id.vTvTime).text = item.date_time
                    }
                    viewHolder.getTextView(R.id.vTvServiceName).text = goods.title
                    viewHolder.getTextView(R.id.vStvTag).text = goods.category_name
                    viewHolder.getTextView(R.id.vStvLastNum).text =
                        String.format(mContext.getString(R.string.chatLast), goods.quantity)

                    viewHolder.itemView.setOnClickListener {
                        val detailUrl = goods.detail_url
                        if (detailUrl != null) {
                            // A tap opens the goods detail page in the web view only when
                            // detail_url is present.
                            IntentNavigator.sendToWeb(mContext, detailUrl)
                        }
                    }
                }
            }
            14 -> {
                val tipContent = item.tip?.content ?: ""
                // Edits item.tip.content in the bean itself, so the list data changes too; a later
                // bind of the same item finds nothing left to replace.
                if (tipContent.contains("听芝")) {
                    if (item.tip != null) {
                        item.tip!!.content = item.tip?.content?.replace("听芝", "星语")
                    }
                }
                // The hash marks become spaces and a fixed heading phrase is removed. The cleaned
                // text is then set, and two agreement phrases are marked clickable and coloured;
                // setIsRefreshNow(false) holds the span changes until the single refreshNow call.
                if (item.tip != null) {
                    item.tip!!.content = item.tip?.content?.replace("#", " ")?.replace("听芝平台服务须知", "")
                }
                (viewHolder.itemView as SuperTextView)
                    .setText(item.tip?.content)
                (viewHolder.itemView as SuperTextView)
                    .setOnStyleFontClickListener(
                        AgreementClickListener(item, this)
                    )
                (viewHolder.itemView as SuperTextView)
                    .setIsRefreshNow(false) //是否立即生效
                    .setSpanClickStr("用户协议")
                    .setSpanClickStr("隐私协议")
                    .setSpanColorStr(mContext.resources.getColor(R.color.chatSecondBtn), "用户协议")
                    .setSpanColorStr(mContext.resources.getColor(R.color.chatSecondBtn), "隐私协议")
                    .refreshNow() //立即生效
            }
            18 -> {
                // The time row follows the same rule as the other types: shown with its text only
                // when date_time has content.
                if (!item.date_time.isNullOrEmpty()) {
                    viewHolder.getTextView(R.id.vTvTime).visibility = View.VISIBLE
                    viewHolder.getTextView(R.id.vTvTime).text = item.date_time
                } else {
                    viewHolder.getTextView(R.id.vTvTime).visibility = View.GONE
                }
                viewHolder.getTextView(R.id.vTvServiceName).text = item.assess_tool?.title
                viewHolder.getTextView(R.id.vTvServiceContent).text = item.assess_tool?.content
                // The ask count from the tool is formatted into the chatTestNum string resource.
                viewHolder.getTextView(R.id.vTvAskNum).text = String.format(mContext.getString(R.string.chatTestNum), item.assess_tool?.num)
                viewHolder.itemView.setOnClickListener {
                    // Opens a web page whose query string carries the tool's assess_id; a null
                    // assess_id is put in the query as the text null.
                    IntentNavigator.sendToWeb(
                        mContext,
                        "https://sandbox-m.example/live/qgindex?emotion_id=${item.assess_tool?.assess_id}&source=free_chat_room&ident_id=2102"
                    )
                }
            }
        }
    }


    /**
     * 协议点击回调
     */
    private class AgreementClickListener(
        private val item: ReceiveDataBean,
        val adapter: ChatRoomRvAdapter
    ) : ClickListener {
        /**
         * Chooses the action by the text of the tapped span. Each branch first checks that the tip
         * has enough link entries: at least 1 for the user agreement, 2 for the privacy agreement
         * and 3 for the third phrase. The two agreements open the agreement module with argument 1
         * or 0; the third opens link[2] in the web view.
         */
        override fun onClick(widgetViewId: Int, statusType: Int, text: String) {
            when (text) {
                "用户协议" -> {
                    if (item.tip == null) return
                    if (item.tip!!.link.size < 1) return
                    SuperIntentManage.openModule(
                        adapter.mContext,
                        ActionConstants.ACTION_AGREEMENT, "1"
                    )
                }
                "隐私协议" -> {
                    if (item.tip == null) return
                    if (item.tip!!.link.size < 2) return
                    SuperIntentManage.openModule(
                        adapter.mContext,
                        ActionConstants.ACTION_AGREEMENT, "0"
                    )
                }
                "听芝平台服务须知" -> {
                    if (item.tip == null) return
                    if (item.tip!!.link.size < 3) return
                    IntentNavigator.sendToWeb(adapter.mContext, item.tip!!.link[2])
                }
            }
        }
    }

    /**
     * 定时任务，实时更新SeekBar进度（当前的播放进度）
     */
    class ProgressTask(
        private val adapter: ChatRoomRvAdapter,
        val item: ReceiveDataBean,
        val viewHolder: BaseViewHolder
    ) : TimerTask() {
        /**
         * Runs on the Timer's background thread, so all view updates are posted to the activity's
         * UI thread; a null mContext means nothing is posted.
         */
        override fun run() {
            //更新主线程
            adapter.mContext?.runOnUiThread { //判断：当前的SeekBar刷新的UI是否正确
                val mS = adapter.voiceSeekBar == null
                val mV = adapter.mediaPlayer?.currentPosition
                "seekbar是否未空：${mS}，进度为：$mV"
                // When a newer clip has taken over playback, this task resets its own holder's bar
                // instead of writing a stale position into the shared one.
                if (adapter.playingMsgId == item.id) {
                    adapter.voiceSeekBar?.progress = adapter.mediaPlayer?.currentPosition ?: 0
                } else {
                    viewHolder.getView<SeekBar>(R.id.vSbVoiceProgress)?.progress = 0
                }
            }
        }

    }

    /**
     * 设置点击事件
     */
    fun setPayClick(payItemClick: (ReceiveServiceData?) -> Unit) {
        // Replaces the callback that service-card taps call; the latest call wins.
        this.mPayItemClick = payItemClick
    }
}
