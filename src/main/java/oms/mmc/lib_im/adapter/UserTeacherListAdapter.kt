/*
 * Shows recommended teacher rows and drives one shared voice player for all of them. convertData
 * fills in the price, help count, call icon and tags. It sends clicks to listener with code 1 for
 * the row or a tag and code 2 for the call button, and it toggles the voice sample.
 * playingPosition marks the row tied to the player. setItemPlaying changes that item's isPlayVoice
 * and redraws the row, and PlaybackCallback and the stop observer send player events through it.
 * Playback ends when the playing row detaches or when the host activity stops.
 */
package oms.mmc.lib_im.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import oms.mmc.centerservice.manage.ServiceExoPlayer
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.TellIndexRecommend
import app.databinding4.ImAdapterTeacherListBinding
import app.multitype.BaseViewHolder
import com.velviria.core.action.view.TagAdapter

/**
 * 推荐老师列表
 *
 * @property voiceEnabled 为false的时候，拨打按钮不展示忙碌/通话状态；语音播放状态通过PlaybackCallback回调更新
 */
class UserTeacherListAdapter(val voiceEnabled: Boolean, val listener: ((Int, TellIndexRecommend) -> Unit)? = null) :  //listener回调，第一个参数，1:点击整个item，2：点击拨打按钮
    BaseXRvBindingAdapter<TellIndexRecommend, ImAdapterTeacherListBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.im_adapter_teacher_list
    }

    /**
     * Starts at 0, so events before any tap point at the first row. setItemPlaying does nothing
     * unless that item's flag differs.
     */
    private var playingPosition = 0
    /**
     * One drawable instance, reused for the animation on the playing row.
     */
    private val playingFrame = getDrawableForResExt(R.drawable.service_frame_voice_play)
    private val player = ServiceExoPlayer()
    private val playerCallback = PlaybackCallback()
    private val stopObserver = object : LifecycleObserver {
        // On ON_STOP, the playing row's flag is cleared before the player is stopped.
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            setItemPlaying(playingPosition, false)
            player.stopPlaying()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convertData(
        holder: BaseViewHolder?,
        binding: ImAdapterTeacherListBinding?,
        item: TellIndexRecommend,
        pos: Int
    ) {
        binding?.setItem(item)

        val price = priceRemove0Ext(item.mike_price)
        val priceFormat = getStringForResExt(R.string.service_format_chat_price, price)
        // For example, consult_num 12 gives "帮助12人".
        val count = "帮助${item.consult_num}人"
        val priceAndCount = "$priceFormat $count"

        // priceFormat is passed as the part of priceAndCount that is coloured.
        binding?.vATvTag?.setColorTextClickExt(priceAndCount, priceFormat, Color.parseColor("#FC9830"))

        // Status "2" shows the busy icon and "3" the in-call icon. Any other value, including
        // null, shows the plain call icon.
        binding?.vAIvCall?.setImageResource(
            when (item.status) {
                "2" -> R.drawable.service_icon_call_manglu // 忙碌中
                "3" -> R.drawable.service_icon_call_tonghua // 通话中
                else -> R.drawable.service_icon_call
            }
        )

        // Overrides the status icon, so with voice disabled the button always shows the plain
        // icon.
        if (!voiceEnabled) {
            binding?.vAIvCall?.setImageResource(R.drawable.service_icon_call)
        }

        // 标签
        val labels = mutableListOf<String>()
        // A null label list produces no tags.
        item.label?.forEach {
            labels.add(it)
        }

        // Returning true consumes the tag click, so tapping a tag acts like tapping the row (code
        // 1).
        binding?.vTagFlowLayout?.setOnTagClickListener { view, position, parent ->
            listener?.invoke(1, item)
            true
        }
        binding?.vTagFlowLayout?.adapter = TagAdapter(
            labels,
            R.drawable.service_shape_user_chat_tag_bg,
            Color.parseColor("#FFF7EF"),
            Color.parseColor("#E6B476"),
            11
        )
        (binding?.root).dealClickExt {
            listener?.invoke(1, item)
        }
        (binding?.vAIvCall).dealClickExt {
            listener?.invoke(2, item)
        }
        (binding?.btnVoice).dealClickExt {
            // Voice taps do nothing on rows whose video_url is null or empty.
            if (item.video_url.isNullOrEmpty().not()) { // 有语音
                // Both checks must hold. A flagged item whose player is not playing falls to the
                // else branch and restarts.
                if (item.isPlayVoice && player.isPlaying()) { // 点击正在播放的 --》 暂停

                    setItemPlaying(pos, false)
                    player.stopPlaying()
                } else { // 点击其他的，--》直接开启
                    // Clears the old row, then moves playingPosition before starting, so the
                    // callbacks update the new row.
                    setItemPlaying(playingPosition, false)
                    playingPosition = pos
                    setItemPlaying(playingPosition, true)
                    player.startPlaying(item.video_url, callback = playerCallback)
                }
            }
        }

        // 复位
        binding?.ivVoice?.setImageResource(R.drawable.service_icon_voice_left_blue3)
        // 停止播放声音动画
        (binding?.ivVoice?.drawable as? AnimationDrawable)?.stop()
        // Rows are recycled, so the reset above removes any animation left by an earlier item
        // before this item's flag is applied.
        if (item.isPlayVoice) {
            binding?.ivVoice?.setImageDrawable(playingFrame)
            (binding?.ivVoice?.drawable as? AnimationDrawable)?.start()
        }
    }

    /**
     * Notifies only when the flag actually changes, so the onStart call after a tap has already
     * set the flag causes no redraw.
     */
    fun setItemPlaying(pos: Int, isPlaying: Boolean) {
        list.getListItemExt(pos)?.let {
            if (it.isPlayVoice != isPlaying) {
                it.isPlayVoice = isPlaying
                notifyItemChanged(pos)
            }
        }
    }

    /**
     * fragment stop时候，停止播放声音
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        // This runs on every attach. LifecycleRegistry ignores an observer that is already added,
        // so it is registered only once.
        super.onViewAttachedToWindow(holder)
        (holder.context as? FragmentActivity)?.lifecycle?.addObserver(stopObserver)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Only the playing row detaching releases the shared player.
        val item = DataBindingUtil.getBinding<ImAdapterTeacherListBinding>(holder.itemView)?.item
        // The flag is cleared without a notify because the row is off screen. The next bind shows
        // the reset icon, and playingPosition keeps its value.
        if (item?.isPlayVoice == true) {
            item.isPlayVoice = false
            player.mediaRelease() // 当不显示的时候，释放播放资源
        }
    }

    inner class PlaybackCallback : ServiceExoPlayer.PlayerCallback() {
        /**
         * Confirms the playing state on the row at playingPosition once playback really begins.
         */
        override fun onStart() {
            setItemPlaying(playingPosition, true)
        }

        /**
         * The finished row is found by playingPosition, not by path.
         */
        override fun onFinish(path: String) {
            setItemPlaying(playingPosition, false)
            list.getListItemExt(playingPosition)?.isPlayVoice = false
            notifyItemChanged(playingPosition)
        }

        /**
         * On an error the row at playingPosition is only marked as not playing.
         */
        override fun onError(errorCode: Int, errorMsg: String) {
            setItemPlaying(playingPosition, false)
        }
    }
}
