/*
 * Plays SVGA animations into an SVGAImageView, from assets or from a URL, through one shared
 * SVGAParser, and reports the results as PlayCallback calls. Both play methods first install an
 * SVGACallback that forwards only onFinished. On a successful decode they fire onStart, show the
 * view and start the animation. On failure they hide the view and fire onError. preDownLoadFile
 * hashes a URL with md5Of and looks for a file named after that hash under the cache directory; if
 * none exists, it starts a download. installHttpResponseCache is static setup for an HTTP response
 * cache under cacheDir/http.
 */
package oms.mmc.centerservice.manage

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
import java.nio.charset.Charset
import java.security.MessageDigest

class SVGAAnimationPlayer(@JvmField var context: Context?) {

    interface PlayCallback {
        fun onStart()
        fun onComplete()
        fun onError()
    }

    companion object {

        @JvmStatic
        fun installHttpResponseCache(context: Context) {
            // Any failure to install is printed and swallowed, so the app continues without a
            // response cache.
            try {
                val appCtx = context.applicationContext
                val httpCacheDir = File(appCtx.cacheDir, "http")
                // The Long literals keep the product in Long arithmetic: 134,217,728 bytes.
                val httpCacheSize = 128L * 1024L * 1024L // 128MiB
                HttpResponseCache.install(httpCacheDir, httpCacheSize)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmField
    var parser: SVGAParser? = SVGAParser(context)

    /** MD5 辅助（用作缓存 key） **/
    fun md5Of(s: String): String {
        val messageDigest = MessageDigest.getInstance("MD5")
        val utf8 = Charset.forName("UTF-8")
        messageDigest.update(s.toByteArray(utf8))
        val array = messageDigest.digest()
        var hex = ""
        // Formatting a Byte with %02x gives two lowercase digits even for negative bytes (-1
        // becomes ff), so the 16-byte digest yields 32 characters.
        for (b in array) hex += String.format("%02x", b)
        return hex
    }


    fun cacheFileFor(name: String): File {
        // 这里仅返回路径对象
        return File("${context?.cacheDir?.absolutePath}/${name}/")
    }

    fun isCached(url: String): Boolean {
        // The argument goes straight into cacheFileFor, so callers pass the hashed key, as
        // preDownLoadFile does, not the raw URL.
        return cacheFileFor(url).exists()
    }

    @JvmOverloads
    fun play(path: String?, targetImageView: SVGAImageView, callback: PlayCallback? = null) {
        // This replaces any earlier callback on the view and is set before decoding, so this run's
        // onFinished reaches the given callback.
        targetImageView.callback = object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                callback?.onComplete()
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        // A null path throws here, before any callback fires.
        parser?.decodeFromAssets(path!!, object : SVGAParser.ParseCompletion {
            override fun onError() {
                targetImageView.visibility = View.GONE
                callback?.onError()
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                // onStart fires before the view is shown and the animation starts.
                callback?.onStart()
                targetImageView.visibility = View.VISIBLE
                targetImageView.setImageDrawable(SVGADrawable(videoItem))
                targetImageView.startAnimation()
            }
        })
    }

    fun playOnline(url: String?, targetImageView: SVGAImageView, callback: PlayCallback?) {
        targetImageView.callback = object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                callback?.onComplete()
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        try {
            // A malformed url makes the URL constructor throw, which is caught below and reported
            // through onError.
            parser?.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onError() {
                    targetImageView.visibility = View.GONE
                    callback?.onError()
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    callback?.onStart()
                    targetImageView.visibility = View.VISIBLE
                    targetImageView.setImageDrawable(SVGADrawable(videoItem))
                    targetImageView.startAnimation()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            targetImageView.visibility = View.GONE
            callback?.onError()
        }
    }

    fun preDownLoadFile(url: String?) {
        try {
            // Null or empty URLs are ignored.
            if (url == null || url == "") return
            val key = md5Of(url)
            // The MD5 of the URL names the cache file checked here.
            if (isCached(key)) return

            // 未缓存时才发起下载
            val fileDownloader = SVGAParser.FileDownloader()
            fileDownloader.resume(URL(url),
                { inputStream -> },
                { error -> }
            )
        } catch (ex: Exception) {
            // Setup failures, such as a malformed URL, are printed and not rethrown.
            ex.printStackTrace()
        }
    }
}
