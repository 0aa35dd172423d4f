package imageloader

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The image loader that ImageLoaderHolder hands to the BC dialogs, pages and views: plain images,
 * GIFs and SVGA animations, each with an optional placeholder/error image (0: none).
 */
interface ImageLoader {

    fun loadImage(activity: Activity?, model: Any?, view: ImageView?, defaultImage: Int)

    /** Loads at high priority; an SVGA model plays in [layout] instead of [view]. */
    fun loadImageImmediate(activity: Activity?, model: Any?, view: ImageView?, layout: FrameLayout?, defaultImage: Int = 0)

    fun loadGif(activity: Activity?, model: Any?, view: ImageView?, defaultImage: Int)

    fun loadImageToRound(activity: Activity?, model: Any?, view: ImageView?, defaultRes: Int)

    fun loadImageThumbnail(activity: Activity?, model: Any?, imageView: ImageView, defaultRes: Int, thumbnail: Float)

    fun loadImageOrGif(activity: Activity?, model: Any?, view: ImageView?, defaultImage: Int = 0)

    fun preloadImage(activity: Activity?, model: Any?)

    fun getCacheImageAsDrawable(activity: Activity?, model: Any?, callback: (Drawable) -> Unit)
}
