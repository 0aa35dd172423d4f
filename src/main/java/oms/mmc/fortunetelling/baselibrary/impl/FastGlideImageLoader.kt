/*
 * Implements the ImageLoader interface on Glide, with an SVGA player branch for animated files.
 * Every method with a body first returns if AppManager.isFinish(activity) is true. It then passes
 * the nullable arguments through safeLet before building a Glide request tied to the activity. One
 * resource id serves as both placeholder and error image, and the "immediate" variants raise the
 * request to Priority.IMMEDIATE. loadImageImmediate and loadImageOrGif choose the decoder from the
 * string suffix, so only String models can reach the GIF or SVGA paths.
 */
package oms.mmc.fortunetelling.baselibrary.impl

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.util.safeLet
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.opensource.svgaplayer.SVGAImageView
import image.ImageLoader as ImageLoaderManager
import imageloader.ImageLoader
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperSVGAManage

/**
 * @ClassName FastGlideImageLoader
 * @Description 通用—— Glide图片缓存异步线程加载
 */
class FastGlideImageLoader : ImageLoader {
    /**
     * 展示图片
     */
    override fun loadImage(activity: Activity?, model: Any?, view: ImageView?, defaultImage: Int) {
        if (AppManager.isFinish(activity)) return
        safeLet(activity, model, view) { a, m, v ->
            val option = RequestOptions().placeholder(defaultImage).error(defaultImage)
            // Glide.with(a) ties the request to the activity's lifecycle, so Glide cancels it when
            // the activity is destroyed.
            Glide.with(a).load(m).apply(option).into(v)
        }
    }

    /**
     * 展示图片，提高优先级
     */
    override fun loadImageImmediate(
        activity: Activity?,
        model: Any?,
        view: ImageView?,
        layout: FrameLayout?,
        defaultImage: Int
    ) {
        if (AppManager.isFinish(activity)) return
        // The suffix test is case-sensitive: "x.gif" takes this branch, while "x.GIF" falls
        // through to the plain branch at the end.
        if (model is String && model.endsWith(".gif")) {
            safeLet(activity, model, view, layout) { a, m, v, l ->
                v.visibility = View.VISIBLE
                l.removeAllViews()
                l.visibility = View.GONE
                val option = RequestOptions()
                    .placeholder(defaultImage)
                    .error(defaultImage)
                    .priority(Priority.IMMEDIATE)
                Glide.with(a).asGif().load(m).apply(option).into(v)
            }
        } else if (model is String && model.endsWith(".svga")) {
            safeLet(activity, model, view, layout) { a, m, v, l ->
                v.visibility = View.GONE
                l.removeAllViews()
                l.visibility = View.VISIBLE
                // Each call adds a new SVGAImageView that fills the layout (-1 is MATCH_PARENT for
                // both width and height). removeAllViews just above keeps a single player in the
                // layout.
                val svgaImageView = SVGAImageView(a)
                l.addView(svgaImageView, ViewGroup.LayoutParams(-1, -1))
                SuperSVGAManage(a).playOnline(m, svgaImageView, object : SuperSVGAManage.SvgaPlayCallback {
                    override fun onStart() {
                        // The SVGA visibility state is applied again once the manager reports that
                        // playback has started.
                        v.visibility = View.GONE
                        l.visibility = View.VISIBLE
                    }

                    override fun onError() {}
                    override fun onComplete() {}
                })
            }
        } else {
            // Any other model, including non-String ones, loads as a normal image. The layout is
            // not touched here, so it may be null.
            safeLet(activity, model, view) { a, m, v ->
                val option = RequestOptions()
                    .placeholder(defaultImage)
                    .error(defaultImage)
                    .priority(Priority.IMMEDIATE)
                Glide.with(a).load(m).apply(option).into(v)
            }
        }
    }

    override fun loadGif(activity: Activity?, model: Any?, view: ImageView?, defaultImage: Int) {
        if (AppManager.isFinish(activity)) return
        safeLet(activity, model, view) { a, m, v ->
            val option = RequestOptions().placeholder(defaultImage).error(defaultImage)
            Glide.with(a).asGif().load(m).apply(option).into(v)
        }
    }

    /**
     * 加载圆角图片
     * @Param defaultRes 加载时占位图
     */
    override fun loadImageToRound(activity: Activity?, model: Any?, view: ImageView?, defaultRes: Int) {
        if (AppManager.isFinish(activity)) return
        safeLet(activity, model, view) { a, m, v ->
            if (m is String) {
                ImageLoaderManager.getInstance().loadUrlImageToRound(a, m, v, defaultRes)
            }
        }
    }

    override fun loadImageThumbnail(
        activity: Activity?,
        model: Any?,
        imageView: ImageView,
        defaultRes: Int,
        thumbnail: Float
    ) {
        //TODO
    }

    override fun loadImageOrGif(activity: Activity?, model: Any?, view: ImageView?, defaultImage: Int) {
        if (AppManager.isFinish(activity)) return
        // The dispatch depends on the suffix alone. Each callee runs the finish check again.
        if (model is String && model.endsWith(".gif")) {
            loadGif(activity, model, view, defaultImage)
        } else {
            loadImage(activity, model, view, defaultImage)
        }

    }

    override fun preloadImage(activity: Activity?, model: Any?) {
        if (AppManager.isFinish(activity)) return
        // preload() fills Glide's cache without a target view, so a later load of the same model
        // can be served from the cache.
        safeLet(activity, model) { a, m ->
            Glide.with(a)
                .load(m)
                .apply(RequestOptions().priority(Priority.IMMEDIATE))
                .preload()
        }
    }

    override fun getCacheImageAsDrawable(
        activity: Activity?,
        model: Any?,
        callback: (Drawable) -> Unit
    ) {
        if (AppManager.isFinish(activity)) return
        safeLet(activity, model) { a, m ->
            try {
                // submit().get() blocks the calling thread until the drawable is ready, so the
                // callback runs synchronously on that thread.
                callback.invoke(
                    Glide.with(a)
                        .load(m)
                        .apply(RequestOptions().priority(Priority.IMMEDIATE))
                        .submit().get()
                )
            } catch (e: Exception) {
                // Any failure thrown from get() is logged with the class name as tag, and the
                // callback is not invoked.
                Log.e(this::class.java.simpleName, e.message ?: "")
            }
        }
    }
}
