/*
 * Subclasses GlideImageLoader and routes its loading methods to SuperImageManage, so callers of
 * the base API get that manager's behaviour. Only loadImageToBitmap forwards the activity. The
 * view-based methods drop it and pass the url, view and placeholder resource unchanged.
 */
package oms.mmc.fortunetelling.baselibrary.impl

import android.app.Activity
import android.widget.ImageView
import image.ImageLoadCallback
import mmc.image.GlideImageLoader
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage

class LJGlideImageLoader: GlideImageLoader() {
    override fun loadImageToBitmap(activity: Activity?, model: String?, callback: ImageLoadCallback?) {
        // Maps the manager's nullable bitmap result onto the callback. A non-null bitmap calls
        // onSuccess and null calls onFail. A null callback discards both.
        SuperImageManage.loadImgForBitmap(activity, model) {
            if (it != null) {
                callback?.onSuccess(it)
            } else {
                callback?.onFail()
            }
        }
    }

    override fun loadUrlImage(activity: Activity?, view: ImageView?, url: String?, defaultRes: Int) {
        SuperImageManage.loadImg(url, view, defaultRes)
    }

    /**
     * This makes the same call as the five-argument loadUrlImageToCorner below, so the crop
     * variant and the radius variant behave identically here.
     */
    override fun loadUrlImageToCornerWithCrop(activity: Activity?, view: ImageView?, url: String?, defaultRes: Int, cornersRadius: Int) {
        SuperImageManage.loadImgForCorner(url, view, defaultRes, cornersRadius)
    }

    override fun loadUrlImageToCorner(activity: Activity?, view: ImageView?, url: String?, defaultRes: Int) {
        // This overload passes no radius to loadImgForCorner.
        SuperImageManage.loadImgForCorner(url, view, defaultRes)
    }

    override fun loadUrlImageToRound(activity: Activity?, view: ImageView?, url: String?, defaultRes: Int) {
        SuperImageManage.loadImgForRound(url, view, defaultRes)
    }

    override fun loadUrlImageToCorner(activity: Activity?, view: ImageView?, url: String?, defaultRes: Int, cornersRadius: Int) {
        SuperImageManage.loadImgForCorner(url, view, defaultRes, cornersRadius)
    }
}
