/*
 * Plays SVGA animations from assets or URLs in an SVGAImageView and pre-downloads remote files.
 * play and playOnline both set a view callback that forwards the end of playback to
 * SvgaPlayCallback.onComplete, then decode through the shared parser. On success they call
 * onStart, show the view and hand the entity to playSVGAVideoEntity. On failure they hide the view
 * and call onError. preDownLoadFile checks for a cache directory named by the URL's MD5 hex before
 * downloading, and installHttpResponseCache installs a 128 MiB platform HTTP cache.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.content.Context
import android.net.http.HttpResponseCache
import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.net.URL
import java.security.MessageDigest

class SuperSVGAManage(var context: Context?) {

    /**
     * SVGA播放回调
     *
     */
    interface SvgaPlayCallback {
        fun onStart()

        fun onComplete()

        fun onError()
    }

    /**
     * Shared by every call; when it is null, play and playOnline do nothing and never call the
     * listener, because the safe call skips its arguments.
     */
    var parser: SVGAParser? = SVGAParser(context)

    /**
     * 播放
     *
     * @param name: 名称assets/下的文件名称
     */
    @JvmOverloads
    fun play(name: String?, targetImageView: SVGAImageView, listener: SvgaPlayCallback? = null) {
        // Replaces any earlier callback on the view; pause, repeat and step events are ignored.
        targetImageView.callback = object : SVGACallback {
            override fun onFinished() {
                listener?.onComplete()
            }

            override fun onPause() {

            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        }
        // When the parser exists, a null name throws here and the exception reaches the caller.
        parser?.decodeFromAssets(
            name!!,
            object : SVGAParser.ParseCompletion {
                override fun onError() {
                    targetImageView.visibility = View.GONE
                    listener?.onError()
                }

                override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                    // onStart fires before the view becomes visible and the animation starts.
                    listener?.onStart()
                    targetImageView.visibility = View.VISIBLE
                    playSVGAVideoEntity(svgaVideoEntity, targetImageView)
                }
            }
        )
    }

    /**
     * 在线播放
     */
    fun playOnline(url: String?, targetImageView: SVGAImageView, listener: SvgaPlayCallback?) {
        targetImageView.callback = object : SVGACallback {
            override fun onFinished() {
                listener?.onComplete()
            }

            override fun onPause() {

            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        }
        // A null entity means the URL or the parsing failed; views and listeners are handled the
        // same way as in play.
        requestSVGAData(url) { svg ->
            run {
                if (svg != null) {
                    listener?.onStart()
                    targetImageView.visibility = View.VISIBLE
                    playSVGAVideoEntity(svg, targetImageView)
                } else {
                    targetImageView.visibility = View.GONE
                    listener?.onError()
                }
            }
        }
    }

    /**
     * A null entity is ignored without error, so the view keeps whatever it showed before.
     */
    fun playSVGAVideoEntity(svg: SVGAVideoEntity?, view: SVGAImageView?) {
        if (svg != null) {
            val drawable = SVGADrawable(svg)
            view?.setImageDrawable(drawable)
            view?.startAnimation()
        }
    }

    fun requestSVGAData(url: String?, callback: (SVGAVideoEntity?) -> Unit) {
        // A null or malformed url makes URL throw; the catch then calls back with null at once,
        // while parser results arrive through ParseCompletion.
        try {
            parser?.decodeFromURL(
                URL(url),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        callback(videoItem)
                    }

                    override fun onError() {
                        callback(null)
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null)
        }
    }

    /**
     * 预下载文件
     *
     * @param url
     */
    fun preDownLoadFile(url: String?) {
        try {
            if (url == null || url == "") return
            // The cache key is the MD5 hex of the full URL string, used as a directory name under
            // cacheDir.
            if (!isCached(md5(url))) {
                val downloader = SVGAParser.FileDownloader()
                // Both result lambdas are empty, so neither success nor failure is reported to the
                // caller.
                downloader.resume(
                    URL(url),
                    { },
                    {
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 这个url对应的文件是否缓存过
     *
     * @param key
     */
    fun isCached(key: String): Boolean {
        // Only checks that the directory exists, not what it contains.
        return getSubCacheDir(key).exists()
    }

    fun md5(url: String): String {
        val bytes = MessageDigest.getInstance("MD5")
            .digest(url.toByteArray())
        var result = ""
        bytes.forEach {
            // "and 0xFF" maps a signed byte to 0..255: byte -1 gives "ff" and byte 10 gives "a",
            // which is padded to "0a", so the result is 32 lowercase hex characters.
            val temp = Integer.toHexString(it.toInt() and 0xFF)
            result += if (temp.length == 1) "0$temp" else temp
        }
        return result
    }

    fun getSubCacheDir(key: String): File {
        val dir = context?.cacheDir?.absolutePath + "/" + key + "/"
        return File(dir)
    }

    companion object {

        @JvmStatic
        fun installHttpResponseCache(context: Context) {
            // 128 * 1024 * 1024 = 134,217,728 bytes; this fits in Int before widening to Long.
            val httpCacheSize = (128 * 1024 * 1024).toLong()
            val cache: File?
            try {
                cache = File(context.applicationContext.cacheDir, "http")
                // If install throws, the error is printed and the app runs without an HTTP
                // response cache.
                HttpResponseCache.install(cache, httpCacheSize)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
