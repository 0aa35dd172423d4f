/*
 * Shows one teacher text message row in a MultiType list. Each holder inflates the row layout
 * once. Each bind then loads the avatar as a rounded image, with a default drawable, and sets the
 * time and message text.
 */
package oms.mmc.app.chat_room.adapter.chatorder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.app.chat_room.R
import app.multitype.BaseViewHolder
import functions.ValueCallback2

class FreeTeacherMessageTextAdapter(val listener: ValueCallback2<in Int, Unit>? = null) :
    ItemViewBinder<FreeTeacherMessageTextAdapter.Item, BaseViewHolder>() {

    /**
     * All three strings default to empty, so a field left unset shows as blank text.
     */
    data class Item(
        var userIconUrl: String = "",
        var message: String = "",
        var time: String = ""
    )

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): BaseViewHolder {
        return BaseViewHolder(layoutInflater.inflate(R.layout.chat_adapter_free_teacher_message_text, viewGroup, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        // Null when the context is not an Activity, and passed on as it is.
        val mActivity = holder.itemView.context as? Activity?
        ImageLoader2.getInstance().loadUrlImageToRound(
            mActivity,
            item.userIconUrl,
            holder.getImageView(R.id.vIvMessageIcon),
            R.drawable.dramevex_default_icon
        )
        holder.getTextView(R.id.vTvMessageTime)?.text = item.time
        holder.getTextView(R.id.vTvMessage)?.text = item.message
    }

}
