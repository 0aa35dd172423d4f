/*
 * Binds a teacher's voice message row with an avatar, score, time, a seek bar for play progress,
 * the duration in seconds and a play or stop icon. Playback is left to the caller. A tap on the
 * play icon reports the position and item through itemClickListener. Dragging the seek bar reports
 * through seekBarListener once when the drag starts and once when it ends. The bar's progress is a
 * percentage of item.second, and its width grows with the duration between fixed bounds.
 */
package oms.mmc.app.chat_room.adapter.chatorder

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import com.drakeet.multitype.ItemViewBinder
import com.textutils.textview.view.SuperTextView
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.app.chat_room.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import app.multitype.BaseViewHolder

/**
 ** 描述: 老师，语音聊天列表绑定器
 */
class ChatFreeTeacherMessageVoiceBinder(
    private val itemClickListener: ((position: Int, item: Item) -> Unit)? = null,
    private val seekBarListener: ((position: Int, item: Item, progress: Int, start: Boolean) -> Unit)? = null
) :
    ItemViewBinder<ChatFreeTeacherMessageVoiceBinder.Item, BaseViewHolder>() {

    data class Item(
        var userIconUrl: String = "",
        var time: String = "",
        var score: String = "",
        var second: Int = 0,
        var currentPlaySecond: Int = 0,
        var play: Boolean = false,
        var playUrl: String? = null
    )

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            inflater.inflate(
                R.layout.chat_adapter_free_teacher_message_voice,
                parent,
                false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        val activity = holder.itemView.context as? Activity
        ImageLoader2.getInstance().loadUrlImageToRound(
            activity,
            item.userIconUrl,
            holder.getImageView(R.id.vIvMessageIcon),
            R.drawable.dramevex_default_icon
        )

        (holder.getView(R.id.vStvScore) as SuperTextView?)?.text = item.score
        holder.getTextView(R.id.vTvMessageTime)?.text = item.time
        (holder.getView(R.id.vSeekBarMessage) as SeekBar?)?.progress = (item.currentPlaySecond / item.second.toDouble() * 100).toInt()
        holder.getTextView(R.id.vTvMessageSecond)?.text = item.second.toString() + "″"
        // A true play shows the stop icon, and false shows the start icon.
        holder.getImageView(R.id.vIvMessagePlay)?.setImageResource(if (!item.play) R.drawable.chat_icon_start else R.drawable.chat_icon_stop)

        (holder.getView(R.id.vSeekBarMessage) as SeekBar?)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = Unit
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // At drag start the callback gets the item's current second, not the bar's
                // position, with start true.
                seekBarListener?.invoke(holder.adapterPosition, item, item.currentPlaySecond, true)
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // At drag end the percentage is turned back into seconds, with start false.
                // Progress 50 on a 60 second message gives 30.
                seekBarListener?.invoke(
                    holder.adapterPosition, item, ((seekBar?.progress ?: 0) / 100.00 * item.second).toInt(), false)
            }
        })

        // The width in dp is second / 150 * 75 + 75, kept within 75 to 150. For example, 30
        // seconds gives 90, and 200 seconds gives 175, which is clamped to 150.
        var width = item.second / 150f * 75 + 75
        if (width < 75) width = 75f
        else if (width > 150) width = 150f
        (holder.getView(R.id.vSeekBarMessage) as SeekBar?)?.layoutParams = LinearLayout.LayoutParams(width.dp2pxExt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        // holder.adapterPosition is read at tap time, not fixed when the row is bound.
        holder.getView<View>(R.id.vIvMessagePlay).dealClickExt{
            itemClickListener?.invoke(holder.adapterPosition, item)
        }
    }
}
