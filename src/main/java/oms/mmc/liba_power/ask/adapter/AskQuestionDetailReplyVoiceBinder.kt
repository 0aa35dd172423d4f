/*
 * Plays the audio of one voice-reply row at a time through a single ServiceExoPlayer and draws
 * each row's voice icon as animated or static. A row tap starts or stops playback, and
 * playingPosition records which row owns the player. Player callbacks and the activity's stop
 * event both change that row's isPlayVoice flag through setVoicePlaying, which refreshes the row
 * so onBindViewHolder redraws its icon.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.databinding2.AskBinderQuestionDetailReplyVoiceBinding

import oms.mmc.centerservice.manage.ServiceExoPlayer
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.liba_power.R
import app.multitype.BaseBindingAdapter2
import app.multitype.BaseViewHolder

class AskQuestionDetailReplyVoiceBinder(private val onItemAction: ((type: Int, position: Int, item: ReplyVoiceItem) -> Unit)? = null) :
    BaseBindingAdapter2<AskQuestionDetailReplyVoiceBinder.ReplyVoiceItem, AskBinderQuestionDetailReplyVoiceBinding>() {

    /**
     * Adapter position of the row last started. The player callbacks and the stop observer act on
     * this row, and it is 0 before any playback.
     */
    var playingPosition = 0

    private val player = ServiceExoPlayer()
    private val playerCallback = VoicePlayerCallback(this)
    /**
     * Loaded once as a template: each playing row gets a new drawable built from its constant
     * state.
     */
    private val playingDrawable = getDrawableForResExt(R.drawable.service_frame_voice_play)
    /**
     * On the activity's ON_STOP, clears the playing flag and stops the player.
     */
    private val stopObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            setVoicePlaying(playingPosition, false)
            player.stopPlaying()
        }
    }

    /**
     * Maps player events onto the row at playingPosition: onStart marks it playing, and onFinish
     * and onError both clear it.
     */
    class VoicePlayerCallback(private val binder: AskQuestionDetailReplyVoiceBinder) : ServiceExoPlayer.PlayerCallback() {

        override fun onError(i: Int, message: String) {
            binder.setVoicePlaying(binder.playingPosition, false)
        }

        override fun onFinish(path: String) {
            binder.setVoicePlaying(binder.playingPosition, false)
        }

        override fun onStart() {
            binder.setVoicePlaying(binder.playingPosition, true)
        }
    }

    // 更新当前播放条目的播放状态，并刷新 position 处的条目
    private fun setVoicePlaying(position: Int, play: Boolean) {
        // The flag is read and written on the item at playingPosition, while the refresh targets
        // position. A missing item, or a flag that already matches, returns without a refresh.
        val item = adapterItems.getListItemExt(playingPosition) as? ReplyVoiceItem
        if (item == null || item.isPlayVoice == play) return
        item.isPlayVoice = play
        adapter.notifyItemChanged(position)
    }

    override fun onBindViewHolder(binding: AskBinderQuestionDetailReplyVoiceBinding?, item: ReplyVoiceItem, holder: BaseViewHolder) {
        binding?.run {
            vATvFreeLine.text = item.freeTimeStr
            vATvName.text = item.name
            vATvTime.text = item.timeStr
            vATvIntro.text = item.intro
            // A null or empty length shows nothing; "12" shows as "12s".
            vATvSeconds.text = if (item.video_length.isNullOrEmpty()) "" else "${item.video_length}s"
            SuperImageManage.loadImgForRound(item.iconUrl, vAIvIcon, R.drawable.lj_service_default_user_icon)

            // The lock icon shows only on locked rows seen by a non-teacher. The free-time line
            // needs an unlocked row with text, and the ask button shows on every unlocked row.
            vAIvLock.visibleOrGoneExt(item.isLock && !item.isLoginTeacher)
            vLlFreeLine.visibleOrGoneExt(!item.isLock && item.freeTimeStr.isNullOrEmpty().not())
            vATvAsk.visibleOrGoneExt(!item.isLock)

            vLlVoice.doubleClickExt { //点击播放音频
                if (item.isLock && !item.isLoginTeacher) return@doubleClickExt

                if (item.video_url.isNullOrEmpty()) return@doubleClickExt

                // A tap on the playing row stops it. Otherwise the old row is cleared first, and
                // then playingPosition moves here and playback starts. For example, with row 0
                // playing, a tap on row 3 clears row 0, sets playingPosition to 3 and marks row 3
                // playing.
                if (item.isPlayVoice && player.isPlaying()) {
                    setVoicePlaying(holder.adapterPosition, false)
                    player.stopPlaying()
                } else {
                    setVoicePlaying(playingPosition, false)
                    playingPosition = holder.adapterPosition
                    setVoicePlaying(holder.adapterPosition, true)
                    player.startPlaying(item.video_url, false, callback = playerCallback)
                }
            }
            vATvAsk.doubleClickExt {
                onItemAction?.invoke(2, holder.adapterPosition, item) //提问
            }

            (vAIvVoice.drawable as? AnimationDrawable)?.stop()
            // Views are recycled, so every bind resets the icon; only rows flagged as playing get
            // an animated copy and start it.
            vAIvVoice.setImageResource(R.drawable.service_icon_voice_left_black3)
            if (item.isPlayVoice) {
                vAIvVoice.setImageDrawable(playingDrawable.constantState?.newDrawable() ?: playingDrawable)
                (vAIvVoice.drawable as? AnimationDrawable)?.start()
            }
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): AskBinderQuestionDetailReplyVoiceBinding {
        return AskBinderQuestionDetailReplyVoiceBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Runs on each attach. Holders whose context is not a FragmentActivity register nothing.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.context as? FragmentActivity)?.lifecycle?.addObserver(stopObserver)
    }

    /**
     * isPlayVoice is the only mutable field; in this class setVoicePlaying changes it.
     */
    data class ReplyVoiceItem(
        val userId: String?,
        val name: String?,
        val iconUrl: String?,
        val timeStr: String?, //提问的时间描述，xx分xx秒前
        val freeTimeStr: String?, //还有x时x刻免费
        val intro: String?, //介绍
        val video_url: String?, //音频地址
        val video_length: String?, //音频时间，秒
        val isLock: Boolean = true, //是否加锁
        var isPlayVoice: Boolean = false,
        val isLoginTeacher: Boolean = false, //是否是登录的老师
    )
}
