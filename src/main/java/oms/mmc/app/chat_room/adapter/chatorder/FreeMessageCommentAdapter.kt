/*
 * Shows one rated comment row in a MultiType list. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills it from an Item with a rounded avatar, the time and the message, and
 * shows the score both as text and as stars.
 */
package oms.mmc.app.chat_room.adapter.chatorder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import com.drakeet.multitype.ItemViewBinder
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.app.chat_room.R
import app.multitype.BaseViewHolder
import functions.ValueCallback2

class FreeMessageCommentAdapter(val listener: ValueCallback2<in Int, Unit>? = null) :
    ItemViewBinder<FreeMessageCommentAdapter.Item, BaseViewHolder>() {

    data class Item(
        var userIconUrl: String = "",
        var message: String = "",
        var time: String = "",
        var score: Float = 0f
    )

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): BaseViewHolder {
        return BaseViewHolder(layoutInflater.inflate(R.layout.chat_adapter_free_message_comment, viewGroup, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        // The safe cast gives null when the view's context is not an Activity, and that null is
        // passed to the image loader as it is.
        val mActivity = holder.itemView.context as? Activity?
        ImageLoader2.getInstance().loadUrlImageToRound(
            mActivity,
            item.userIconUrl,
            holder.getImageView(R.id.vIvMessageIcon),
            R.drawable.dramevex_default_icon
        )
        holder.getTextView(R.id.vTvMessageTime)?.text = item.time
        holder.getTextView(R.id.vTvMessage)?.text = item.message
        // Float.toString always keeps a decimal, so a score of 4 shows as 4.0.
        holder.getTextView(R.id.vTvMessageScore)?.text = item.score.toString()
        // The view is fetched as a plain View and then cast, so this id must be a RatingBar in the
        // layout.
        holder.getView<View>(R.id.vRatingBarMessage)?.apply {
            (this as RatingBar).rating = item.score
        }
    }
}
