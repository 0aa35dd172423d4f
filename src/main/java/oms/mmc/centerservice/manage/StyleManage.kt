/*
 * Picks image addresses for several screens from one shared switch, imageEnabled. The background
 * methods hand ImageLoader2 either a fixed address or an empty string, plus the caller's view and
 * a resource id. The card methods just return an address string for a numeric type. Every call
 * reads the mutable switch, so changing it affects only later calls.
 */
package oms.mmc.centerservice.manage

import android.app.Activity
import android.widget.ImageView

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

import oms.mmc.centerservice.R

object StyleManage {

    @JvmField
    var imageEnabled: Boolean = false

    /**
     * 更多工具页顶部背景
     */
    fun styleForMoreUtilTopBg(activity: Activity?, imageView: ImageView, resId: Int = 0) {
        // resId defaults to 0 and goes to the loader unchanged whichever address is chosen.
        ImageLoader2.getInstance().loadUrlImage(
                activity,
                if (imageEnabled) "https://img-fe.cdn.example/image/96f98967180175-750x388.png" else "",
                imageView,
                resId
        )
    }

    /**
     * 愿望页顶部背景
     */
    fun styleForHomeWishTopBg(activity: Activity?, imageView: ImageView, resId: Int) {
        // Same pattern as above, but callers must supply resId because it has no default.
        ImageLoader2.getInstance().loadUrlImage(
                activity,
                if (imageEnabled) "https://img-fe.cdn.example/image/26f9fa75fc6c92-750x636.png" else "",
                imageView,
                resId
        )
    }

    /**
     * Only types 1 to 5 while imageEnabled is true give an address; with the switch off, or for a
     * type such as 0 or 6, the result is an empty string.
     */
    fun styleForHomeWishCardImgUrl(type: Int): String {
        var url = ""
        if (imageEnabled) {
            url = when (type) {
                1 -> {
                    "https://img-fe.cdn.example/image/3477cff1fae497-82x88.png"
                }
                2 -> {
                    "https://img-fe.cdn.example/image/9ec4bb3afa0c64-82x88.png"
                }
                3 -> {
                    "https://img-fe.cdn.example/image/6785794b8243e8-82x88.png"
                }
                4 -> {
                    "https://img-fe.cdn.example/image/89540d11bfd9cb-82x88.png"
                }
                5 -> {
                    "https://img-fe.cdn.example/image/3cb281d6dbed6e-82x88.png"
                }
                else -> ""
            }
        }
        return url
    }

    /**
     * Both switch states give an address here, from separate sets, so type 2 gets a different
     * image in each state; types outside 1..4 give an empty string either way.
     */
    fun styleForHomeTopCardImgUrl(type: Int): String {
        var url = ""
        if (imageEnabled) {
            url = when (type) {
                1 -> {
                    "https://img-fe.cdn.example/image/85d3627b5ab66b-345x140.png"
                }
                2 -> {
                    "https://img-fe.cdn.example/image/1eeed6bf529c16-345x140.png"
                }
                3 -> {
                    "https://img-fe.cdn.example/image/b2ab9c4c2653b8-345x140.png"
                }
                4 -> {
                    "https://img-fe.cdn.example/image/2bb638a08f590e-345x140.png"
                }
                else -> ""
            }
        } else {
            url = when (type) {
                1 -> {
                    "https://img-fe.cdn.example/image/8b223797d92966-345x140.png"
                }
                2 -> {
                    "https://img-fe.cdn.example/image/a8f3a155c4a227-345x140.png"
                }
                3 -> {
                    "https://img-fe.cdn.example/image/e6ac283122facf-345x140.png"
                }
                4 -> {
                    "https://img-fe.cdn.example/image/f7d80270afde2a-345x140.png"
                }
                else -> ""
            }
        }
        return url
    }

    /**
     * 首页顶部大图
     */
    fun styleForHomeTopBg(activity: Activity?, imageView: ImageView) {
        // The resource id is fixed to lj_service_home_top_bg instead of coming from the caller.
        ImageLoader2.getInstance().loadUrlImage(
                activity,
                if (imageEnabled) "https://img-fe.cdn.example/image/dc8f391b8f90f6-750x550.png" else "",
                imageView,
                R.drawable.lj_service_home_top_bg
        )
    }

}
