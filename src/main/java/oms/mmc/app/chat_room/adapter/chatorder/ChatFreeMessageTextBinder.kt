/*
 * Binds a user's text chat row: the avatar is loaded as a round image with a default icon, the
 * time and message text are filled in, and up to three photo slots are laid out from photoList.
 * onCreateViewHolder inflates the row layout for each new holder. onBindViewHolder resets the
 * text, the photo row and all three slot visibilities on each bind, so a recycled holder never
 * keeps another item's text or photo count.
 */
package oms.mmc.app.chat_room.adapter.chatorder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.app.chat_room.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import app.multitype.BaseViewHolder

/**
 ** 描述: 用户，文字聊天列表绑定器
 */
class ChatFreeMessageTextBinder(
    private val itemClickListener: ((position: Int) -> Unit)? = null
) :
    ItemViewBinder<ChatFreeMessageTextBinder.Item, BaseViewHolder>() {

    /**
     * Row data. A null or empty photoList hides the photo row, and only its first three URLs are
     * ever shown.
     */
    data class Item(
        var userIconUrl: String = "",
        var message: String = "",
        var time: String = "",
        var photoList: List<String>? = null
    )

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.chat_adapter_free_message_text, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        // as? gives null when the row's context is not an Activity, and that null is passed as is
        // to the image loader and the image viewer.
        val activity = holder.itemView.context as? Activity
        ImageLoader2.getInstance().loadUrlImageToRound(
            activity,
            item.userIconUrl,
            holder.getImageView(R.id.vIvMessageIcon),
            R.drawable.dramevex_default_icon
        )
        holder.getTextView(R.id.vTvMessageTime)?.text = item.time
        holder.getTextView(R.id.vTvMessage)?.text = item.message
        // isNullOrEmpty covers both a null and an empty list, so either case takes the else
        // branch, which sets the photo row to GONE so it takes no space.
        if (!item.photoList.isNullOrEmpty()) {
            (holder.getView(R.id.vLlMessagePhoto) as ViewGroup?)?.visibility = View.VISIBLE
            val photoCount = item.photoList?.size ?: 0
            // All three slots are set on each bind because a recycled holder may still show slots
            // from a longer list. Unused slots get INVISIBLE rather than GONE, so the used ones
            // keep their places. With two photos, slots 1 and 2 show and slot 3 is invisible.
            listOf(R.id.vIvMessagePhoto1, R.id.vIvMessagePhoto2, R.id.vIvMessagePhoto3).forEachIndexed { index, id ->
                holder.getImageView(id)?.visibility = if (index < photoCount) View.VISIBLE else View.INVISIBLE
            }
            // Indexes above 2 match no branch, so with five URLs the fourth and fifth are neither
            // loaded nor shown.
            item.photoList?.forEachIndexed { index, photoUrl ->
                when (index) {
                    0 -> {
                        ImageLoader2.getInstance().loadUrlImageToCorner(
                            activity,
                            photoUrl,
                            holder.getImageView(R.id.vIvMessagePhoto1),
                            0
                        )
                        // Tapping a photo opens the image viewer on the URL this lambda captured
                        // for that slot.
                        holder.getImageView(R.id.vIvMessagePhoto1).dealClickExt {
                            SuperImageManage.openSeeImage(
                                activity, photoUrl
                            )
                        }
                    }
                    1 -> {
                        ImageLoader2.getInstance().loadUrlImageToCorner(
                            activity,
                            photoUrl,
                            holder.getImageView(R.id.vIvMessagePhoto2),
                            0
                        )
                        holder.getImageView(R.id.vIvMessagePhoto2).dealClickExt {
                            SuperImageManage.openSeeImage(
                                activity, photoUrl
                            )
                        }
                    }
                    2 -> {
                        ImageLoader2.getInstance().loadUrlImageToCorner(
                            activity,
                            photoUrl,
                            holder.getImageView(R.id.vIvMessagePhoto3),
                            0
                        )
                        holder.getImageView(R.id.vIvMessagePhoto3).dealClickExt {
                            SuperImageManage.openSeeImage(
                                activity, photoUrl
                            )
                        }
                    }
                }
            }
        } else {
            (holder.getView(R.id.vLlMessagePhoto) as ViewGroup?)?.visibility = View.GONE
        }
    }
}
