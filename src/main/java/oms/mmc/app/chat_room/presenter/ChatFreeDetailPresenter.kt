/*
 * Loads a free question order and turns it into one ordered list of chat rows: the user's
 * question, the teacher's voice answer, follow-up questions with voice replies, and evaluations
 * with text replies. It also drives voice playback for those rows through a single lazily created
 * MediaPlayerUtil. Each voice row item holds its own play flag and elapsed seconds, and the
 * player's callbacks write into it. The view is then told to redraw that row. List indexes in
 * messages double as the positions passed to the view, so a playback callback finds its row by
 * index.
 */
package oms.mmc.app.chat_room.presenter

import app.chatroom.ChatFreeOrderDetailView
import oms.mmc.app.chat_room.adapter.chatorder.ChatFreeMessageTextBinder
import oms.mmc.app.chat_room.adapter.chatorder.ChatFreeTeacherMessageVoiceBinder
import oms.mmc.app.chat_room.adapter.chatorder.FreeMessageCommentAdapter
import oms.mmc.app.chat_room.adapter.chatorder.FreeTeacherMessageTextAdapter
import oms.mmc.app.chat_room.bean.ChatFreeOrderDetailData
import oms.mmc.fortunetelling.baselibrary.base.SuperSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.MediaPlayerUtil
import oms.mmc.fortunetelling.baselibrary.util.PlayerListener
import java.util.Date

class ChatFreeDetailPresenter : SuperSuperPresenter<ChatFreeOrderDetailView>() {

    /**
     * Holds the last successfully loaded order. It is replaced only when both the response bean
     * and its data are non-null.
     */
    private var orderDetail: ChatFreeOrderDetailData? = null

    /**
     * Mixes four item types in display order. It is cleared and rebuilt on each successful load,
     * and playback code looks rows up by index here.
     */
    private val messages = arrayListOf<Any>()

    private val mMediaPlayerUtil: MediaPlayerUtil by lazy { MediaPlayerUtil() }

    /**
     * Index of the voice row most recently played or paused; -1 until the first click.
     */
    private var playingPosition: Int = -1

    /**
     * Flips the row's play flag and picks a player action. Resuming (3) is used only when this
     * same row was the last one touched and has elapsed seconds. If the row has elapsed seconds
     * but another row was last touched, playback restarts from that offset in milliseconds (e.g.
     * 12 s becomes 12000). Otherwise it plays from zero. Rows without a playUrl are ignored
     * entirely.
     */
    fun clickPlay(position: Int, bean: ChatFreeTeacherMessageVoiceBinder.Item) {
        bean.playUrl?.let { url ->
            bean.play = !bean.play
            if (bean.play) {
                if (bean.currentPlaySecond > 0) {
                    if (position == playingPosition) {
                        dealAudio(url, 3, position)
                    } else {
                        dealAudio(url, 1, position, bean.currentPlaySecond.times(1000))
                    }
                } else {
                    dealAudio(url, 1, position)
                }
            } else {
                dealAudio(url, 2, position)
            }
            playingPosition = position
            // Makes this row the only one marked playing, then redraws every voice row, including
            // this one, so stale play icons are cleared.
            for ((index, any) in messages.withIndex()) {
                (any as? ChatFreeTeacherMessageVoiceBinder.Item)?.let {
                    if (index != position) {
                        it.play = false
                    }
                    mView?.updateBinderForPosition(index)
                }
            }
        }
    }

    /**
     * Action codes: -1 stop, 1 start the url at time ms, 2 pause, 3 resume, 4 seek to time ms; any
     * other code only sets the listener. A new listener is set on every call, capturing index, so
     * callbacks update the row that issued the latest action.
     */
    private fun dealAudio(url: String, action: Int, index: Int, time: Int = 0) {
        mMediaPlayerUtil.run {
            setPlayListener(object : PlayerListener {
                override fun onPlay(isPlay: Boolean) {
                }

                // Progress arrives in milliseconds and is stored as whole seconds, e.g. 4500
                // becomes 4. The size and type checks skip the update if the list was rebuilt and
                // the index no longer points at a voice row.
                override fun onProgressChange(integer: Int?) {
                    if (messages.size > index) {
                        messages[index].let {
                            if (it is ChatFreeTeacherMessageVoiceBinder.Item) {
                                if (integer != null) {
                                    it.currentPlaySecond = integer / 1000
                                    mView?.updateBinderForPosition(index)
                                }
                            }
                        }
                    }
                }

                // On completion the row is reset to stopped at zero. When isFinish is false, the
                // reason text is shown as a toast.
                override fun onCompletion(isFinish: Boolean, reason: String) {
                    if (messages.size > index) {
                        messages[index].let {
                            if (it is ChatFreeTeacherMessageVoiceBinder.Item) {
                                it.play = false
                                it.currentPlaySecond = 0
                                mView?.updateBinderForPosition(index)
                                if (!isFinish) {
                                    reason.showToastExt()
                                }
                            }
                        }
                    }
                }

            })

            when (action) {
                -1 -> {
                    stopPlay()
                }
                1 -> {
                    playUrlMediaPlayer(mActivity, url, time)
                }
                2 -> {
                    pausePlay()
                }
                3 -> {
                    resumePlay()
                }
                4 -> {
                    seekTo(time)
                }
            }
        }
    }

    /**
     * Handles the seek bar for a voice row. While dragging (isDraw true) on the active row, audio
     * is paused and only the displayed second moves. On release, the player seeks to seekSecond in
     * milliseconds and the row is marked playing. For a row that is not active, only the stored
     * second changes, so a later clickPlay starts from that offset.
     */
    fun drawPlaySeek(position: Int, bean: ChatFreeTeacherMessageVoiceBinder.Item, seekSecond: Int, isDraw: Boolean) {
        bean.playUrl?.let { url ->
            if (playingPosition == position) {
                if (isDraw) {
                    dealAudio(url, 2, position)
                    bean.play = false
                    bean.currentPlaySecond = seekSecond
                    mView?.updateBinderForPosition(position)
                } else {
                    dealAudio(url, 4, position, seekSecond * 1000)
                    bean.play = true
                    bean.currentPlaySecond = seekSecond
                    mView?.updateBinderForPosition(position)
                }
            } else {
                // 重置
                bean.play = false
                bean.currentPlaySecond = seekSecond
                mView?.updateBinderForPosition(position)
            }
        }
    }

    /**
     * Releases the media player together with the presenter so audio does not continue after the
     * screen is gone.
     */
    override fun onBeforeDestroyPresenter() {
        super.onBeforeDestroyPresenter()
        mMediaPlayerUtil.destroyMediaPlayer()
    }

    /**
     * 请求订单信息
     */
    fun requestOrderDetail(askId: String) {
        // The network call runs on the IO side and is awaited, and the list is then built back on
        // the UI side.
        doUILaunch {
            val result = doIOAsyncAndAwait {
                PlusNetManager.requestOrderFreeInfo(askId)
            }
            if (result?.bean != null && result?.bean?.data != null) {
                orderDetail = result?.bean?.data
                orderDetail?.run {
                    messages.clear()
                    // The opening question keeps ask_time as given, while the later rows parse
                    // their times as epoch seconds.
                    val messageItem = ChatFreeMessageTextBinder.Item().apply {
                        this.userIconUrl = ask?.user?.avatar ?: ""
                        this.message = ask?.ask ?: ""
                        time = ask?.ask_time ?: ""
                        val imageList = arrayListOf<String>()
                        ask?.image_info?.forEach {
                            imageList.add(it.image_url)
                        }
                        photoList = imageList
                    }
                    messages.add(messageItem)

                    // A teacher voice row is added only when an answer url exists, so an
                    // unanswered question shows the user's row alone.
                    if (ask?.answer.isNullOrEmpty()) {
                        //  未回复
                    } else {
                        val teacherMessageItem = ChatFreeTeacherMessageVoiceBinder.Item().apply {
                            userIconUrl = ask?.teacher?.avatar ?: ""
                            // Epoch seconds are multiplied by 1000 for Date; a non-numeric value
                            // leaves the item's time unset.
                            ask?.answer_timestamp?.toLongOrNull()?.let { this.time = DateUtil.format(Date(it.times(1000))) }
                            this.play = false
                            this.playUrl = ask?.answer
                            this.score = ask?.teacher?.score ?: ""
                            // A missing or non-numeric duration falls back to 0 seconds.
                            this.second = ask?.media_time?.toIntOrNull() ?: 0
                        }
                        messages.add(teacherMessageItem)
                    }

                    // Each follow-up adds a user row, then a teacher voice row only if it has a
                    // media url, keeping question and reply next to each other.
                    ask_press?.forEach {
                        val messageItem = ChatFreeMessageTextBinder.Item().apply {
                            this.userIconUrl = ask?.user?.avatar ?: ""
                            this.message = it.ask_content ?: ""
                            it.ask_time.toLongOrNull()?.let { this.time = DateUtil.format(Date(it.times(1000))) }
                        }
                        messages.add(messageItem)

                        if (it.media_url.isNullOrEmpty()) {
                            //  未回复
                        } else {
                            val teacherMessageItem = ChatFreeTeacherMessageVoiceBinder.Item().apply {
                                this.userIconUrl = ask?.teacher?.avatar ?: ""
                                it.answer_timestamp?.toLongOrNull()?.let { this.time = DateUtil.format(Date(it.times(1000))) }
                                this.play = false
                                this.playUrl = it.media_url
                                this.score = ask?.teacher?.score ?: ""
                                this.second = it.media_time.toIntOrNull() ?: 0
                            }
                            messages.add(teacherMessageItem)
                        }
                    }

                    // Each evaluation adds a comment row scored from rank, defaulting to 0 if rank
                    // is not a number. A teacher text row follows only when a reply exists.
                    ask_evaluate?.forEach {
                        val messageItem = FreeMessageCommentAdapter.Item().apply {
                            this.userIconUrl = ask?.user?.avatar ?: ""
                            this.message = it.content ?: ""
                            this.score = it.rank.toFloatOrNull() ?: 0F
                            it.create_at.toLongOrNull()?.let { this.time = DateUtil.format(Date(it.times(1000))) }
                        }
                        messages.add(messageItem)


                        if (it.reply_content.isNullOrEmpty()) {
                            //  未回复
                        } else {
                            val messageTextItem = FreeTeacherMessageTextAdapter.Item().apply {
                                this.userIconUrl = ask?.teacher?.avatar ?: ""
                                this.message = it.reply_content ?: ""
                            }
                            messages.add(messageTextItem)

                        }
                    }

                    // Passes the shared list itself, not a copy, along with the order data.
                    mView?.requestOrderDetailSuccess(messages, this)
                }
            } else {
                // The error text prefers the bean's message and falls back to the outer result
                // message; both may be null.
                mView?.requestOrderDetailFail(result?.bean?.msg ?: result?.msg)
            }
        }
    }
}
