package oms.mmc.app.chat_room.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the chat home's banner images (a URL, or anything else Glide takes) into the banner's
 * pages, cropped to fill them.
 */
class GlideImageLoader {
    fun displayImage(context: Context?, path: Any?, imageView: ImageView) {
        val ctx = context ?: imageView.context
        Glide.with(ctx).load(path).centerCrop().into(imageView)
    }
}
