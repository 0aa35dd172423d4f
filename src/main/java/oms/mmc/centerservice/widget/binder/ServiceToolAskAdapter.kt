/*
 * Binds one consultant row: price and help count, a call icon chosen by status, label tags and a
 * voice clip button, with taps sent to actionListener as code 1 for the row or a tag and code 2
 * for the call icon. One player is shared by all rows, and each item's isPlayVoice flag tells
 * convertData whether to animate the voice icon. currentPosition records which row was last
 * started, so the tap handler, the player callbacks and the ON_STOP observer all update that same
 * row through updatePlayState. updatePlayState calls notifyItemChanged, which rebinds the row and
 * refreshes its icon.
 */
package oms.mmc.centerservice.widget.binder

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.multitype.BaseViewHolder
import com.velviria.core.action.view.TagAdapter
import binding.ServiceAdapterToolAskBinding
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.ServiceToolAskBean
import oms.mmc.centerservice.manage.ServiceExoPlayer
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt

/**
 * 咨询师列表-问答 adapter
 */
class ServiceToolAskAdapter(val callEnabled: Boolean /*是否按状态显示打电话图标*/,
                            val actionListener: ((Int, ServiceToolAskBean) -> Unit)? = null /* 自定义事件监听*/
) : BaseXRvBindingAdapter<ServiceToolAskBean, ServiceAdapterToolAskBinding>() {
    override fun getLayoutId(): Int = R.layout.service_adapter_tool_ask

    /**
     * The same drawable instance is set on any row that is bound while its item is flagged as
     * playing.
     */
    private val voicePlayFrame = R.drawable.service_frame_voice_play.getDrawableForResExt()  //语音播放背景
    private val player = ServiceExoPlayer()  //播放器
    private val playbackListener = PlaybackListener()  //播放监听
    /**
     * Clears the flag at currentPosition before stopping, so that row rebinds with the static
     * icon.
     */
    private val stopObserver = object : LifecycleObserver {
        //页面进入后台时，停止播放
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            updatePlayState(currentPosition, false)
            player.stopPlaying()
        }
    }

    /**
     * This is changed only when a clip is started, so after a stop it still points at the last row
     * that played.
     */
    var currentPosition = 0  //当前播放的位置

    @SuppressLint("SetTextI18n")
    override fun convertData(holder: BaseViewHolder?, binding: ServiceAdapterToolAskBinding?, entity: ServiceToolAskBean, position: Int) {
        binding?.item = entity

        //价格
        val price = getStringForResExt(R.string.service_format_chat_price, entity.mike_price.priceRemove0Ext())
        //用户数
        val num = "帮助${entity.consult_num}人"
        //显示文本
        binding?.vATvTag?.setColorTextClickExt("${price}  |  $num", "|", Color.parseColor("#DDDEE3"))

        //打电话按钮设置（1-已连线老师，2-忙碌中，3-正通话中）设置相应的图标
        binding?.vAIvCall?.setImageResource(
                when (entity.status) {
                    "1" -> R.drawable.service_icon_call
                    "2" -> R.drawable.service_icon_call_manglu
                    "3" -> R.drawable.service_icon_call_tonghua
                    else -> R.drawable.service_icon_call
                }
        )

        //不按状态显示时，统一显示默认图标
        if (!callEnabled) {
            // This overrides the status icon set above, so the status mapping (for example "2"
            // gives the busy icon) is kept only when callEnabled is true.
            binding?.vAIvCall?.setImageResource(R.drawable.service_icon_call)
        }

        //标签
        val tagAdapter = ArrayList<String>()
        // A null label list leaves the tag adapter empty.
        entity.label?.forEachIndexed { _, s -> tagAdapter.add(s) }
        binding?.vTagFlowLayout?.setOnTagClickListener { _, _, _ ->
            //点击咨询师的标签
            actionListener?.invoke(1, entity)
            // A tag tap sends the same code 1 as a row tap, and the listener returns true.
            true
        }
        binding?.vTagFlowLayout?.adapter = TagAdapter(tagAdapter, R.drawable.lj_base_shape_bg_white_5dp, Color.parseColor("#F2F2F4"), Color.parseColor("#666666"), 11)

        //进入详情
        binding?.root.dealClickExt {
            actionListener?.invoke(1, entity)
        }

        //打电话
        binding?.vAIvCall.dealClickExt {
            actionListener?.invoke(2, entity)
        }

        //播放语音
        binding?.btnVoice.dealClickExt {
            // Rows without a clip URL ignore the button.
            if (entity.video_url.isNullOrEmpty()) return@dealClickExt
            //如果点击的是当前的，并且正在播放，那么点击就是停止
            if (entity.isPlayVoice && player.isPlaying()) {
                // A tap stops playback only when this row is flagged and the player reports
                // playing; any other tap takes the else branch. For example, if row 3 is playing
                // and row 5 is tapped, row 3 is cleared, currentPosition becomes 5, row 5 is
                // flagged and its URL starts.
                updatePlayState(position, false)
                player.stopPlaying()
            } else {//否则
                //停止上一个播放
                updatePlayState(currentPosition, false)
                //记录当前播放的
                currentPosition = position
                //刷新状态
                updatePlayState(position, true)
                //开始播放
                player.startPlaying(entity.video_url, callback = playbackListener)
            }
        }

        //按钮播放动画
        binding?.ivVoice?.setImageResource(R.drawable.service_icon_voice_left_blue3)
        (binding?.ivVoice?.drawable as? AnimationDrawable)?.stop()
        //正在播放语音，那么就播放图片动画
        if (entity.isPlayVoice) {
            // Each bind first resets the icon and stops any animation because view holders are
            // reused, so only a flagged row shows the animated frames.
            binding?.ivVoice?.setImageDrawable(voicePlayFrame)
            (binding?.ivVoice?.drawable as? AnimationDrawable)?.start()
        }
    }

    /**
     * 更新列表中每个item是否播放语音状态
     */
    fun updatePlayState(position: Int, playing: Boolean) {
        list.getListItemExt(position)?.apply {
            // Notifying only when the flag changes avoids an extra rebind when onStart repeats a
            // true that the tap has already set.
            if (isPlayVoice != playing) {
                isPlayVoice = playing
                notifyItemChanged(position)
            }
        }
    }

    /**
     * The same observer is registered each time a row is attached, so an activity holds it only
     * once and stops the player once when it goes to the background.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.context as? FragmentActivity)?.lifecycle?.addObserver(stopObserver)
    }

    /**
     * The player is released only when the row that is playing leaves the screen.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        //从显示切换到隐藏
        val entity = DataBindingUtil.getBinding<ServiceAdapterToolAskBinding>(holder.itemView)?.item
        // This reads the item bound to the detached view. It clears the flag without notifying and
        // releases the player, but currentPosition is left unchanged.
        if (entity?.isPlayVoice == true) {
            entity.isPlayVoice = false
            player.mediaRelease()
        }

    }

    //播放语音的监听
    inner class PlaybackListener : ServiceExoPlayer.PlayerCallback() {
        override fun onError(code: Int, message: String) {
            // Errors and finished clips both clear the flag at currentPosition, which returns that
            // row to the static icon.
            updatePlayState(currentPosition, false)
        }

        override fun onFinish(path: String) {
            updatePlayState(currentPosition, false)
        }

        override fun onStart() {
            // A tap normally sets this flag already, so here it usually causes no rebind.
            updatePlayState(currentPosition, true)
        }
    }
}
