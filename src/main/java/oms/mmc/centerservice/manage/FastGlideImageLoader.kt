/*
 * Loads images into views for the b interface through the request chain started by
 * c.with(activity), with options built from g_2(). Each public method first rejects a null,
 * finishing or destroyed Activity, then uses a safeLet overload so its work runs only when every
 * needed argument is non-null. loadImageImmediate and loadImageOrGif choose a path from the URL
 * suffix: GIF decoding, SVGA playback in a FrameLayout, or plain loading. loadImageImmediate
 * switches visibility between the ImageView and the container so only one shows.
 */
package oms.mmc.centerservice.manage

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.opensource.svgaplayer.SVGAImageView
import i.d.a.c
import i.d.a.o.g_2
import p.a.i.b.d.b

/**
 *    desc   : Glide 图像加载框架
 */
class FastGlideImageLoader : b {

    // 检查 Context 是否已失效（为空，或 Activity 正在结束/已销毁）
    fun Context?.isInvalid(): Boolean =
        this == null || (this is Activity && (this.isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && this.isDestroyed)))

    /**
     * 同步加载图像
     */
    override fun getCacheImageAsDrawable(activity: Activity?, url: Any?): Drawable? {
        // The destroyed check runs only on API 17 and later, so older devices catch just null or
        // finishing activities.
        if (activity.isInvalid()) return null

        return with(this) {
            safeLet(activity, url) { activity, url ->
                try {
                    // submit().get() blocks the calling thread until the request finishes.
                    c.with(activity).load(url)
                        .apply(g_2().priority(Priority.IMMEDIATE))
                        .submit()
                        .get()
                } catch (e: Exception) {
                    // Any load failure gives null, the same result as an invalid activity or a
                    // null url.
                    null
                }
            }
        }
    }

    /**
     *  加载 GIF 图像
     */
    override fun loadGif(activity: Activity?, url: Any?, imageView: ImageView?, defaultImage: Int) {
        if (activity.isInvalid()) return

        with(this) {
            safeLet(activity, url, imageView) { activity, url, imageView ->
                val requestOptions = g_2()
                    .placeholder(defaultImage)
                    .error(defaultImage)
                // The defaultImage resource serves as both the placeholder while loading and the
                // image shown on error.
                c.with(activity).asGif().load(url).apply(requestOptions).into(imageView)
            }
        }
    }

    /**
     *  加载普通图像
     */
    override fun loadImage(activity: Activity?, url: Any?, imageView: ImageView?, defaultImage: Int) {
        if (activity.isInvalid()) return

        with(this) {
            safeLet(activity, url, imageView) { activity, url, imageView ->
                val requestOptions = g_2()
                    .placeholder(defaultImage)
                    .error(defaultImage)
                c.with(activity).load(url).apply(requestOptions).into(imageView)
            }
        }
    }

    /**
     *  立即加载图像 (优先级 Priority.IMMEDIATE)，.svga 地址在容器中播放动画
     */
    override fun loadImageImmediate(
        activity: Activity?,
        url: Any?,
        imageView: ImageView?,
        svgaContainer: FrameLayout?,
        defaultImage: Int
    ) {
        if (activity.isInvalid()) return

        with(this) {
            when {
                // Suffix checks are case-sensitive. For example, "a.gif" takes this branch,
                // "a.GIF" falls to else, and non-String urls such as a Uri always fall to else.
                url is String && url.endsWith(".gif") ->
                    safeLet(activity, url, imageView, svgaContainer) { activity, url, imageView, svgaContainer ->
                        imageView.visibility = View.VISIBLE
                        // Clearing the container drops any SVGA view left by an earlier call
                        // before the GIF is shown.
                        svgaContainer.removeAllViews()
                        svgaContainer.visibility = View.GONE

                        val requestOptions = g_2()
                            .placeholder(defaultImage)
                            .error(defaultImage)
                            .priority(Priority.IMMEDIATE)
                        c.with(activity).asGif().load(url).apply(requestOptions).into(imageView)
                    }

                // This branch and the GIF branch need a non-null svgaContainer. If it is null,
                // neither view is touched and nothing loads, while the else branch needs no
                // container.
                url is String && url.endsWith(".svga") ->
                    safeLet(activity, url, imageView, svgaContainer) { activity, url, imageView, svgaContainer ->
                        imageView.visibility = View.GONE
                        svgaContainer.removeAllViews()
                        svgaContainer.visibility = View.VISIBLE

                        // A new view is made on every call. The removeAllViews above keeps only
                        // one in the container.
                        val animationView = SVGAImageView(activity)
                        // Each -1 is MATCH_PARENT, so the animation fills the container in both
                        // dimensions.
                        svgaContainer.addView(animationView, ViewGroup.LayoutParams(-1, -1))

                        val parser = SVGAAnimationPlayer(activity)
                        // The URL and the new view are handed to the player, with null as its
                        // third argument.
                        parser.playOnline(url, animationView, null)
                    }

                else ->
                    safeLet(activity, url, imageView) { activity, url, imageView ->
                        val requestOptions = g_2()
                            .placeholder(defaultImage)
                            .error(defaultImage)
                            .priority(Priority.IMMEDIATE)
                        c.with(activity).load(url).apply(requestOptions).into(imageView)
                    }
            }
        }
    }

    /**
     *  加载图片或者gif图
     */
    override fun loadImageOrGif(activity: Activity?, url: Any?, imageView: ImageView?, defaultImage: Int) {
        if (activity.isInvalid()) return

        // The same ".gif" test is used as in loadImageImmediate, but there is no SVGA case here,
        // so an ".svga" url goes to loadImage.
        if (url is String && url.endsWith(".gif")) {
            loadGif(activity, url, imageView, defaultImage)
        } else {
            loadImage(activity, url, imageView, defaultImage)
        }
    }

    /**
     *  加载圆角图片
     */
    override fun loadImageToRound(activity: Activity?, url: Any?, imageView: ImageView?, defaultImage: Int) {
        if (activity.isInvalid()) return

        with(this) {
            safeLet(activity, url, imageView) { activity, url, imageView ->
                if (url is String) {
                    // Only String urls are passed on. Other types are skipped silently with no
                    // placeholder set.
                    o.a.b.getInstance().loadUrlImageToRound(activity, url, imageView, defaultImage)
                }
            }
        }
    }

    /**
     *  预加载图像
     */
    override fun preloadImage(activity: Activity?, url: Any?) {
        if (activity.isInvalid()) return

        with(this) {
            // preload() fetches the image into the loader without any target view, so a later load
            // of the same url can be served from it.
            safeLet(activity, url) { activity, url ->
                c.with(activity).load(url)
                    .apply(g_2().priority(Priority.IMMEDIATE))
                    .preload()
            }
        }
    }

    // 所有参数均非空时执行 block，否则返回 null
    fun <T1, T2, T3, T4, R> safeLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R): R? =
        if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null

    /**
     * The three-argument form works the same way. For example, safeLet(activity, url, null) { ...
     * } returns null without running the block.
     */
    fun <T1, T2, T3, R> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R): R? =
        if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null

    /**
     * The two-argument form is used where no view is involved, as in getCacheImageAsDrawable and
     * preloadImage.
     */
    fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? =
        if (p1 != null && p2 != null) block(p1, p2) else null
}
