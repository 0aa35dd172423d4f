/*
 * Lists recommended advisers with price, consult count, tags, a call icon reflecting status and a
 * voice-intro button. One ServiceExoPlayer is shared by all rows. currentPosition records the row
 * that last started playback, and each bean's isPlayVoice flag drives the playing animation when
 * the row is bound. The flag changes mostly through setPlaying, which is called by the voice
 * button, the player callbacks and a lifecycle observer that stops playback when the activity
 * stops.
 */
package oms.mmc.liba_power.ask.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.multitype.BaseViewHolder
import com.velviria.core.action.view.TagAdapter
import app.databinding2.TellRecommendBinding
import oms.mmc.centerservice.manage.ServiceExoPlayer
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean

/**
 * onItemClick gets 1 for row or tag taps and 2 for call-icon taps. A false callEnabled forces the
 * default call icon whatever the status.
 */
class UserTellRecommendAdapter(
    private val callEnabled: Boolean,
    val onItemClick: ((Int, HomeAskRecommendTeacherBean) -> Unit)? = null,
) : BaseXRvBindingAdapter<HomeAskRecommendTeacherBean, TellRecommendBinding>() {

    private val playFrame: Drawable? = getDrawableForResExt(R.drawable.service_frame_voice_play)

    private val player: ServiceExoPlayer = ServiceExoPlayer()
    private val playerListener = PlayerListener()
    /**
     * The observer clears the current row's flag before stopping, so that row rebinds without the
     * animation.
     */
    private val stopObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            setPlaying(currentPosition, false)
            player.stopPlaying()
        }
    }
    /**
     * Each callback reads currentPosition when it fires, so it updates the row most recently
     * started, not a row fixed at creation.
     */
    inner class PlayerListener : ServiceExoPlayer.PlayerCallback() {

        override fun onStart() {
            setPlaying(currentPosition, true)
        }
        override fun onError(code: Int, message: String) {
            setPlaying(currentPosition, false)
        }
        override fun onFinish(path: String) {
            setPlaying(currentPosition, false)
        }
    }
    override fun getLayoutId() = R.layout.core_adapter_tell_recommend
    
    /**
     * 当前播放的位置
     */
    private var currentPosition = 0

    @SuppressLint("SetTextI18n")
    override fun convertData(
        holder: BaseViewHolder?,
        binding: TellRecommendBinding?,
        entity: HomeAskRecommendTeacherBean,
        position: Int
    ) {
        binding?.item = entity

       val price = getStringForResExt(R.string.service_format_chat_price, entity.mike_price.priceRemove0Ext())
        val peopleCount ="帮助${entity.consult_num}人"
        binding?.vATvTag?.text = "$price  |  $peopleCount"
        // A status of "2" or "3" picks its own icon. Any other value falls back to the default.
        binding?.vAIvCall?.setImageResource(
            when(entity.status){
                2.toString()->R.drawable.service_icon_call_manglu
                3.toString()->R.drawable.service_icon_call_tonghua
                else -> R.drawable.service_icon_call
            }
        )
        // This runs after the status check, so it overrides any status icon.
        if (!callEnabled) {
            binding?.vAIvCall?.setImageResource(R.drawable.service_icon_call)
        }

        val tagList = arrayListOf<String>()

        entity.label?.forEachIndexed { index, label ->
            tagList.add(label)
        }
        // Tag taps report code 1, the same as a tap on the whole row.
        binding?.vTagFlowLayout?.setOnTagClickListener { _, _, _ ->
            onItemClick?.invoke(1, entity)
            true
        }
        binding?.vTagFlowLayout?.setAdapter(
            TagAdapter(
                tagList,
                R.drawable.lj_base_shape_bg_white_5dp,
                Color.parseColor("#F2F2F4"),
                Color.parseColor("#666666"),
                11
            )
        )

        binding?.root.dealClickExt {
            onItemClick?.invoke(1, entity)
        }
        binding?.vAIvCall.dealClickExt {
            onItemClick?.invoke(2, entity)
        }
        binding?.btnVoice.dealClickExt {
            // Rows without a voice URL ignore the tap.
            if(entity.video_url.isNullOrEmpty()){
                return@dealClickExt
            }

            // 如果已经处于播放状态，则停止
            if(entity.isPlayVoice && player.isPlaying()){
                setPlaying(position, false)
                player.stopPlaying()
            }else {  // 播放
                // 更新上次播放状态
                setPlaying(currentPosition, false)
                // For example, if row 1 is playing and row 3 is tapped, row 1 is cleared and
                // refreshed, then currentPosition becomes 3 and row 3 is flagged. The later
                // onStart call to setPlaying(3, true) returns early. With the initial value of 0,
                // clearing row 0 does nothing unless it was flagged.
                currentPosition=position
                // 更新本次播放状态
                setPlaying(position, true)

                player.startPlaying(entity.video_url, callback = playerListener)
            }
        }
        //初始化
        binding?.ivVoice?.setImageResource(R.drawable.service_icon_voice_left_blue3)
        (binding?.ivVoice?.drawable as? AnimationDrawable)?.stop()
        if(entity.isPlayVoice){ // 音频播放中，播放动画
            binding?.ivVoice?.setImageDrawable(playFrame)
            (binding?.ivVoice?.drawable as? AnimationDrawable)?.start()
        }

    }
    /**
     * Returns without change when no item is found or the flag already matches. This avoids a
     * redundant notifyItemChanged, for example when onStart follows the button's own update.
     */
    fun setPlaying(position: Int, playing:Boolean) {
        val bean = list.getListItemExt(position) ?: return
        if (bean.isPlayVoice == playing) return
        bean.isPlayVoice = playing
        notifyItemChanged(position)

    }

    /**
     * The same observer is registered on every attach, so an activity holds it once and playback
     * stops once when the activity stops.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.context.let { context ->
            if (context is FragmentActivity) {
                context.lifecycle?.addObserver(stopObserver)
            }
        }
    }
    /**
     * The shared player is released only when the row that is playing detaches.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The entity is read from the row's binding. The flag is cleared directly, without
        // notifyItemChanged, and currentPosition keeps its value.
        val entity = DataBindingUtil.getBinding<TellRecommendBinding>(holder.itemView)?.item
        if (entity?.isPlayVoice == true) {
            entity.isPlayVoice = false
            player.mediaRelease()
        }
    }
}
