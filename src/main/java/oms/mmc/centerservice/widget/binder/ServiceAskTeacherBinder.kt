/*
 * Renders one teacher row in a list and drives voice playback through one player shared by every
 * row of this binder. Binding fills in the price and help count, a status icon and the labels, and
 * sets click handlers that report type 1 for the row or a tag and type 2 for the call button. The
 * voice button stores the row in playingPosition, flips that row's isPlayVoice through
 * updatePlayState, and starts or stops the player. The player callbacks and the activity's onStop
 * set or clear the same flag. Each flag change triggers a rebind, which resets the icon and
 * animates only the flagged row.
 */
package oms.mmc.centerservice.widget.binder

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.multitype.BaseViewHolder

import binding.AskTeacherBinding

import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.ServiceToolAskBean
import oms.mmc.centerservice.manage.ServiceExoPlayer
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt

import binder.BaseBinder
import com.velviria.core.action.view.TagAdapter

class ServiceAskTeacherBinder(private val itemClickListener: ((clickType: Int, model: ServiceToolAskBean) -> Unit)? = null) :
    BaseBinder<ServiceAskTeacherBinder.Item, AskTeacherBinding>() {
    private val voiceFrame = getDrawableForResExt(R.drawable.service_frame_voice_play)
    private val player = ServiceExoPlayer()
    private val playerListener = VoicePlayerListener()
    /**
     * Adapter position of the row whose voice last started; it stays 0 until a voice button is
     * pressed.
     */
    private var playingPosition = 0
    /**
     * Runs when the hosting activity stops, so the playing row goes back to its still icon and
     * playback stops.
     */
    private val stopObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            updatePlayState(playingPosition, false)
            player.stopPlaying()
        }
    }

    data class Item(val bean: ServiceToolAskBean, val isShowTeacherStatus: Boolean = false)

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.context as? FragmentActivity)?.lifecycle?.addObserver(stopObserver)
    }

    override fun getLayoutId(): Int {
        return R.layout.service_binder_ask_teacher
    }


    override fun onBindViewHolder(binding: AskTeacherBinding?, item: Item, holder: BaseViewHolder) {
        val data = item.bean
        binding?.setItem(data)

        val pricePerFew = getStringForResExt(
            R.string.service_format_chat_price,
            data.mike_price.priceRemove0Ext()
        )
        val help = "帮助" + data.consult_num + "人"

        binding?.vATvTag?.setColorTextClickExt(
            "$pricePerFew  |  $help", "|", Color.parseColor("#DDDEE3"),
        )

        //在线状态
        binding?.vAIvCall?.setImageResource(
            when (data.status) {
                "2" -> R.drawable.service_icon_call_manglu
                "3" -> R.drawable.service_icon_call_tonghua
                else -> R.drawable.service_icon_call
            }
        )

        // When statuses are hidden, the plain call icon replaces whatever status icon was chosen
        // above.
        if (!item.isShowTeacherStatus) {
            binding?.vAIvCall?.setImageResource(R.drawable.service_icon_call)
        }


        //服务标签
        val labels = ArrayList<String>().apply { data.label?.forEach { add(it) } }
        binding?.vTagFlowLayout?.setOnTagClickListener { view, position, parent ->
            itemClickListener?.invoke(1, data)
            true
        }

        binding?.vTagFlowLayout?.adapter = TagAdapter(
            labels,
            R.drawable.lj_base_shape_bg_white_5dp,
            Color.parseColor("#F2F2F4"),
            Color.parseColor("#666666"),
            11
        )

        //点击item信息
        binding?.root.dealClickExt {
            itemClickListener?.invoke(1, data)
        }

        //点击咨询按钮
        binding?.vAIvCall.dealClickExt {
            itemClickListener?.invoke(2, data)
        }

        //点击播放语音
        binding?.btnVoice.dealClickExt {
            if (data.video_url.isNullOrEmpty()) {
                return@dealClickExt
            }
            // Playback starts when this row is not flagged or the player is idle, for example when
            // a second row is tapped while the first plays. The old row is cleared before
            // playingPosition moves; otherwise its animation would stay on.
            if (!data.isPlayVoice || !player.isPlaying()) {
                updatePlayState(playingPosition, false)
                playingPosition = holder.bindingAdapterPosition
                updatePlayState(holder.bindingAdapterPosition, true)
                player.startPlaying(data.video_url, callback = playerListener)
            } else {
                // A tap on the row that is already playing stops it instead.
                updatePlayState(holder.bindingAdapterPosition, false)
                player.stopPlaying()
            }
        }

        // Rows are recycled, so the icon is reset to the still frame and any running animation is
        // stopped before the flag decides whether to animate.
        binding?.ivVoice?.setImageResource(R.drawable.service_icon_voice_left_blue3)
        if (binding?.ivVoice?.drawable is AnimationDrawable) {
            (binding.ivVoice.drawable as AnimationDrawable).stop()
        }
        if (data.isPlayVoice) {
            binding?.ivVoice?.setImageDrawable(voiceFrame)
            if (binding?.ivVoice?.drawable is AnimationDrawable) {
                (binding.ivVoice.drawable as AnimationDrawable).start()
            }
        }
    }

    //更新播放状态
    fun updatePlayState(position: Int, isPlay: Boolean) {
        // The flag that changes always belongs to the item at playingPosition, and position only
        // picks the row to notify. If the flag already has the requested value, nothing is
        // redrawn.
        val bean = (adapterItems.getListItemExt(playingPosition) as? Item)?.bean
        bean?.let {
            if (it.isPlayVoice != isPlay) {
                it.isPlayVoice = isPlay
                adapter.notifyItemChanged(position)
            }
        }
    }

    //播放监听
    inner class VoicePlayerListener : ServiceExoPlayer.ServicePlayerCallback() {
        override fun onError(type: Int, message: String) {
            updatePlayState(playingPosition, false)
        }

        override fun onFinish(path: String) {
            updatePlayState(playingPosition, false)

        }

        /**
         * Player events always act on playingPosition, the row that last started playback.
         */
        override fun onStart() {
            updatePlayState(playingPosition, true)
        }
    }
}
