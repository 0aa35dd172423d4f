/*
 * Loads images by URL, first removing every backslash from the URL. URLs ending in ".gif" are
 * loaded as animated GIFs through Glide directly, and all others go to the base GlideImageLoader
 * with the cleaned URL.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.app.Activity
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide

import mmc.image.GlideImageLoader

/**
 * Glide加载图片
 */
class LJGlideImageLoader : GlideImageLoader() {

    private fun isGifForSuffix(gifUrl: String?): Boolean {
        // The suffix check is case-sensitive, so ".GIF" takes the non-GIF path.
        return if (gifUrl == null) false else gifUrl.endsWith(".gif")
    }

    private fun replaceFormatEscape(value: String?): String? {
        var v = value
        if (!TextUtils.isEmpty(v)) {
            // As a regex this matches one backslash, so "a\/b.gif" becomes "a/b.gif".
            val reg = "\\\\"
            v = v?.replace(reg.toRegex(), "")
        }
        return v
    }

    override fun loadUrlImage(activity: Activity?, view: ImageView?, url: String?, placeholderId: Int) {
        // Without an activity nothing is loaded and the placeholder is not set.
        activity ?: return
        val fixUrl = replaceFormatEscape(url)
        // The gif check and Glide load use fixUrl, as other images go to the
        // base loader with the cleaned url.
        if (isGifForSuffix(fixUrl)) {
            view?.let {
                Glide.with(activity)
                        .asGif()
                        .load(fixUrl)
                        .into(it)
            }
        } else {
            super.loadUrlImage(activity, view, fixUrl, placeholderId)
        }
    }
}
