package oms.mmc.app.chat_room.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import oms.mmc.app.chat_room.bean.ChatMasterStayDialogBean

/**
 * The pages of the master page stay dialog: each page shows its bean's image across the whole
 * width, so a snap helper can page through them one at a time.
 */
class ChatMasterStayAdapter(private val context: Context, private val list: List<ChatMasterStayDialogBean>) :
    RecyclerView.Adapter<ChatMasterStayAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(context)
        image.layoutParams = RecyclerView.LayoutParams(parent.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageResource(list[position].imageRes)
    }

    override fun getItemCount(): Int = list.size
}
