/*
 * Connects the app's image handling to Glide and PictureSelector. Small engine and listener
 * classes plug into the picker so that its grid, preview, compression, sandbox copy, video
 * thumbnails and permission prompts run through Glide, Luban and the app's dialogs. The
 * SuperImageManage object offers one-call helpers that load URLs into ImageViews, SVGA views and
 * FrameLayouts, blur or flip bitmaps and build QR codes. Most ImageView loaders take the same
 * steps in order: return on a null or destroyed view, start from createDefaultRequestOptions, add
 * a transform and placeholder, strip backslashes from the path, then hand the request to Glide.
 * Picker and async results come back through callbacks rather than return values, and the two
 * custom transformations feed their parameters into Glide's disk cache key.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.util.safeLet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.math.max
import oms.mmc.fortunetelling.baselibrary.dialog.PermissionExplainDialog
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getActivity
import oms.mmc.fortunetelling.baselibrary.ext.getFragment
import oms.mmc.fortunetelling.baselibrary.ext.getPermissionExplain
import oms.mmc.fortunetelling.baselibrary.ext.showPermissionDeniedDialog
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import com.bumptech.glide.request.target.SimpleTarget

// 静态内部类或顶级类实现 ImageEngine 接口
class GlideImageEngine : ImageEngine {
    /**
     * Grid cells get rounded corners through loadImgForCorner with its default corner of 8 passed
     * through dp2pxExt. Nothing is loaded when the context is null, AppManager.isFinish reports it
     * finished, or there is no view.
     */
    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || AppManager.isFinish(context) || imageView == null) return
        SuperImageManage.loadImgForCorner(url, imageView)
    }

    /**
     * Plain preview load, routed through loadImg so that GIF URLs are decoded as animations.
     */
    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || AppManager.isFinish(context) || imageView == null) return
        SuperImageManage.loadImg(url, imageView)
    }

    /**
     * The picker's size limits become a Glide override inside loadImgForWH, except for GIF paths,
     * which that method loads without the override.
     */
    override fun loadImage(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        if (context == null || AppManager.isFinish(context) || imageView == null) return
        SuperImageManage.loadImgForWH(url, imageView, maxWidth, maxHeight)
    }

    /**
     * Album covers use the same plain path as loadImage, with no corners.
     */
    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || AppManager.isFinish(context) || imageView == null) return
        SuperImageManage.loadImg(url, imageView)
    }

    /**
     * Pausing acts on Glide's request manager for this context, and resumeRequests later restarts
     * that manager.
     */
    override fun pauseRequests(context: Context?) {
        if (context == null || AppManager.isFinish(context)) return
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context?) {
        if (context == null || AppManager.isFinish(context)) return
        Glide.with(context).resumeRequests()
    }


}

// 静态内部类或顶级类实现 CompressFileEngine 接口
class ImageCompressEngine: CompressFileEngine {
    /**
     * Luban compresses each source URI and skips files under 500 KB. The callback fires per source
     * and is keyed by that source so the picker can match results: it carries the compressed
     * file's absolute path on success or null on error.
     */
    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        top.zibin.luban.Luban.with(context)
            .load(source)
            .ignoreBy(500)
            .setCompressListener(object : top.zibin.luban.OnNewCompressListener {
                // Nothing needs doing when compression starts; only the outcome is reported.
                override fun onStart() {}
                override fun onSuccess(source: String?, compressFile: File?) {
                    call?.onCallback(source, compressFile?.absolutePath)
                }
                override fun onError(source: String?, e: Throwable?) {
                    // A null path tells the picker that compression failed for this source.
                    call?.onCallback(source, null)
                }
            })
            .launch()
    }
}

// 静态内部类或顶级类实现 OnVideoThumbnailEventListener 接口
class VideoThumbnailSaver(private val targetPath: String): OnVideoThumbnailEventListener{

    /**
     * Glide decodes a frame of the video as a bitmap at 60% of the target size, re-encodes it as
     * JPEG at quality 60 and writes it into targetPath. The callback pairs the video path with the
     * file path, with null on failure, or with an empty string when the load is cleared.
     */
    override fun onVideoThumbnail(
        context: Context,
        videoPath: String,
        call: OnKeyValueResultCallbackListener?
    ) {
        Glide.with(context)
            .asBitmap()
            .sizeMultiplier(0.6f)
            .load(videoPath)
            .into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                // A cleared target reports an empty string rather than null.
                override fun onLoadCleared(placeholder: Drawable?) {
                    call?.onCallback(videoPath, "")
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    call?.onCallback(videoPath, null)
                }

                override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                    // The whole JPEG is compressed into memory first and then written in one
                    // block, so an IOException during the write leaves result null.
                    val outStream = ByteArrayOutputStream()
                    resource.compress(Bitmap.CompressFormat.JPEG, 60, outStream)
                    var fos: FileOutputStream? = null
                    var result: String? = null
                    try {
                        // The name is built from System.currentTimeMillis(), so calls in different
                        // milliseconds get separate files in targetPath, which the caller must
                        // have created.
                        val thumbnailFile = File(targetPath, "thumbnails_${System.currentTimeMillis()}.jpg")
                        fos = FileOutputStream(thumbnailFile)
                        fos.write(outStream.toByteArray())
                        fos.flush()
                        result = thumbnailFile.absolutePath
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        // Both streams are closed through PictureFileUtils.close whether or not
                        // the write succeeded.
                        PictureFileUtils.close(fos)
                        PictureFileUtils.close(outStream)
                    }
                    // The callback sits outside the try, so the picker hears back for this video
                    // in every case, with null if writing failed.
                    call?.onCallback(videoPath, result)
                }

            })
    }
}

// 静态内部类或顶级类实现 UriToFileTransformEngine 接口
class SandboxFileEngine: UriToFileTransformEngine{
    /**
     * The copy runs inline on the calling thread. SandboxTransformUtils copies the source into the
     * app sandbox, and its returned path is passed back keyed by srcPath.
     */
    override fun onUriToFileAsyncTransform(
        context: Context?,
        srcPath: String?,
        mineType: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
    }
}

// 实现 OnPermissionDescriptionListener 接口
class PermissionDescriptionListener : OnPermissionDescriptionListener {
    /**
     * Holds the explanation dialog currently shown, so a new request can replace it and onDismiss
     * can close it.
     */
    var dialog: PermissionExplainDialog? = null
    override fun onPermissionDescription(
        fragment: Fragment?,
        permissionArray: Array<out String>?
    ) {
        // Only the first permission in the array is explained. A null or empty array, a permission
        // without explanation text, or no top activity means no dialog is shown.
        permissionArray?.getOrNull(0)?.run {
            val info = this.getPermissionExplain() ?: return
            val activity = AppManager.getTopActivity() ?: return
            // Any dialog still open from an earlier request is dismissed before its reference is
            // overwritten.
            dialog?.dismiss()
            dialog = PermissionExplainDialog(activity, info.title, info.description)
            dialog?.showNow()
        }

    }

    /**
     * The picker calls this when the permission prompt ends; clearing the field drops the dialog
     * reference.
     */
    override fun onDismiss(fragment: Fragment?) {
        dialog?.dismiss()
        dialog = null
    }

}

// 实现 OnExternalPreviewEventListener 接口
class PreviewEventListener: OnExternalPreviewEventListener {
    /**
     * Deletions in the preview need no handling here.
     */
    override fun onPreviewDelete(position: Int) {}
    /**
     * Returning false means the long press is not claimed by this listener.
     */
    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
        return false
    }

}

// 实现 OnExternalPreviewEventListener 接口
class PreviewEventListenerNoop: OnExternalPreviewEventListener {
    /**
     * Same empty handling as PreviewEventListener; the list preview in openSeeImage uses this one.
     */
    override fun onPreviewDelete(position: Int) {}
    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
        return false
    }

}

/**
 * 图片管理
 */
object SuperImageManage {
    /**
     * Tag for the media details printed by logMediaInfo.
     */
    private val TAG: String = "SuperImageManage"

    /**
     * Prints every path and size field the picker filled in for each selected item and skips null
     * entries. Both picker flows in openCamera call it before they forward the result.
     */
    fun logMediaInfo(result: ArrayList<LocalMedia?>?) {
        result?.forEach { media ->
            media ?: return@forEach
            Log.i(TAG, "文件名getFileName: ${media.fileName}")
            Log.i(TAG, "是否压缩isCompressed:" + media.isCompressed())
            Log.i(TAG, "压缩getCompressPath:" + media.getCompressPath())
            Log.i(TAG, "初始路径Path:" + media.getPath())
            Log.i(TAG, "绝对路径RealPath:" + media.getRealPath())
            Log.i(TAG, "是否裁剪isCut:" + media.isCut())
            Log.i(TAG, "裁剪路径getCutPath:" + media.getCutPath())
            Log.i(TAG, "是否开启原图isOriginal:" + media.isOriginal())
            Log.i(TAG, "原图路径getOriginalPath:" + media.getOriginalPath())
            Log.i(TAG, "沙盒路径getSandboxPath:" + media.sandboxPath)
            Log.i(TAG, "水印路径getWatermarkPath:" + media.watermarkPath)
            Log.i(TAG, "视频缩略图getVideoThumbnailPath:" + media.videoThumbnailPath)
            Log.i(TAG, "原始宽高: " + media.width + "x" + media.height)
            Log.i(TAG, "裁剪宽高: " + media.cropImageWidth + "x" + media.cropImageHeight)
            // The size is shown in a readable unit formatted by PictureFileUtils rather than as
            // raw bytes.
            Log.i(TAG, "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.size))
            Log.i(TAG, "文件时长: " + media.duration)
        }
    }

    /**
     * Builds one LocalMedia per URL, guessing each MIME type from the URL, and opens the picker's
     * full-screen preview at the given index. An index at or past the end falls back to the first
     * item: index 5 with 3 URLs starts at 0.
     */
    fun openSeeImage(activity: Activity?, index: Int, imgList: List<String?>?) {
        activity ?: return
        // A null or empty list opens nothing.
        if (imgList.isNullOrEmpty()) return
        val mData = ArrayList<LocalMedia>()
        imgList.forEach { url ->
            val media = LocalMedia.create()
            media.setPath(url)
            media.setMimeType(MediaUtils.getMimeTypeFromMediaUrl(url))
            mData.add(media)
        }
        PictureSelector.create(activity)
            .openPreview()
            .isVideoPauseResumePlay(true)
            .setImageEngine(GlideImageEngine())
            .setExternalPreviewEventListener(PreviewEventListenerNoop())
            .isHidePreviewDownload(false)
            .startActivityPreview(if (index >= mData.size) 0 else index, false, mData)
    }

    /**
     * Single-URL variant of the preview; the item is always shown at position 0.
     */
    fun openSeeImage(activity: Activity?, url: String) {
        activity ?: return
        val media = LocalMedia()
        media.setPath(url)
        media.setMimeType(MediaUtils.getMimeTypeFromMediaUrl(url))
        val selectList = arrayListOf(media)
        PictureSelector.create(activity)
            .openPreview()
            .isVideoPauseResumePlay(true)
            .setImageEngine(GlideImageEngine())
            .setExternalPreviewEventListener(PreviewEventListener())
            .isHidePreviewDownload(false)
            .startActivityPreview(0,false, selectList)
    }

    /**
     * Opens XPopup's image viewer with the source ImageView and a Glide-based loader. A null
     * context does nothing, while a null view or path is passed on unchanged.
     */
    fun openSeeImageForView(context: Context?, imgPath: String?, view: ImageView?){
        context ?: return
        com.lxj.xpopup.XPopup.Builder(context).asImageViewer(view, imgPath, com.lxj.xpopup.util.SmartGlideImageLoader()).show()
    }

    // selectType: 1=拍照, 2=相册(仅图片), 3=相册(全部)
    fun openCamera(context: Context?, selectType: Int, maxSelect: Int = 9, isOriginalControl: Boolean = false, mResultCall: OnResultCallbackListener<LocalMedia>?) {
        // Only an Activity context can start the picker; any other context, or null, returns
        // without calling mResultCall. selectType 1 opens the camera for a photo, 2 opens the
        // gallery limited to images and 3 opens it with all media types. Any other value does
        // nothing.
        val currentActivity = context as? Activity ?: return
        when (selectType) {
            1 -> {
                // The camera flow sets only compression and sandbox copying, with no image engine
                // or selection limit. It logs the result before passing it to the caller.
                PictureSelector.create(currentActivity).openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(ImageCompressEngine())
                    .setSandboxFileEngine(SandboxFileEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia?>?) {
                            logMediaInfo(result)
                            mResultCall?.onResult(result)
                        }
                        override fun onCancel() {
                            mResultCall?.onCancel()
                        }
                    })
            }
            2, 3 -> {
                // Video thumbnails are written under a Thumbnail folder in the app's external
                // files directory. The folder is created first so that VideoThumbnailSaver can
                // open files in it.
                val videoThumbnailDir =
                    currentActivity.getExternalFilesDir("")!!.absolutePath + File.separator + "Thumbnail" + File.separator
                val parentFile = File(videoThumbnailDir)
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
                val videoThumbnailPath = videoThumbnailDir
                // Gallery flow: maxSelect caps the selection and GlideImageEngine draws the grid.
                // With isOriginalSkipCompress(true), items picked as originals bypass
                // ImageCompressEngine.
                PictureSelector.create(currentActivity)
                    .openGallery(if (selectType == 3) SelectMimeType.ofAll() else SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine())
                    .setMaxSelectNum(maxSelect)
                    .setVideoThumbnailListener(VideoThumbnailSaver(videoThumbnailPath))
                    .setSandboxFileEngine(SandboxFileEngine())
                    .setCompressEngine(ImageCompressEngine())
                    .isOriginalSkipCompress(true)
                    // 原图开关
                    .isOriginalControl(isOriginalControl)
                    // 自定义权限说明弹框
                    .setPermissionDescriptionListener(PermissionDescriptionListener())
                    // 自定义权限拒绝弹框
                    .setPermissionDeniedListener { fragment, permissionArray, requestCode, call ->
                        call.onCall(false)
                        // The picker is told the permission was not granted before any dialog
                        // appears. The denied dialog is shown only when the first permission has
                        // explanation text.
                        val info = permissionArray!!.getOrNull(0).getPermissionExplain()
                            ?: return@setPermissionDeniedListener
                        showPermissionDeniedDialog(fragment.activity, info)
                    }
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia?>?) {
                            logMediaInfo(result)
                            mResultCall?.onResult(result)
                        }
                        override fun onCancel() {
                            mResultCall?.onCancel()
                        }
                    })

            }
        }
    }

    /**
     * Decodes an SVGA file from assets with the shared parser, then shows it fit-centred and
     * starts playback. If decoding fails, onError is invoked and the view is left as it was.
     */
    fun loadAsses(imageView: SVGAImageView, fileName: String, onError: () -> Unit = {}) {
        val parser = SVGAParser.shareParser()
        // The shared parser is initialised with the view's context on every call, before decoding.
        parser.init(imageView.context)
        parser.decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                imageView.setImageDrawable(drawable)
                imageView.startAnimation()
            }

            override fun onError() {
                onError.invoke()
            }
        })
    }

    /**
     * Sizes the view with setViewRealSize first, so the frame has its final size before
     * SuperSVGAManage starts playing the asset.
     */
    fun loadSVGAAsses(view: SVGAImageView?, fileName: String, listener: SuperSVGAManage.SvgaPlayCallback? = null, layoutWidthPX: Float? = 0f, imgRealWidthPX: Float? = 0f, imgRealHeightPX: Float? = 0f, willNotRecycleHeight: Boolean = false) {
        view ?: return
        setViewRealSize(view, layoutWidthPX, imgRealWidthPX, imgRealHeightPX, willNotRecycleHeight)
        SuperSVGAManage(view.context).play(fileName, view, listener)
    }

    fun loadSVGAImg(context: Context?, path: String?, view: SVGAImageView?, defaultImage: Int = 0, listener: SuperSVGAManage.SvgaPlayCallback? = null, layoutWidthPx: Float? = 0f, imgRealWidthPX: Float? = 0f, imgRealHeightPX: Float? = 0f, isPreventRecyclerHeight: Boolean = false) {
        // The Activity cast of the context and the view go through safeLet. Inside its block,
        // paths ending in .svga are played online as animations. Anything else, null included,
        // goes through loadImg as a still or GIF with defaultImage as placeholder.
        safeLet(context as? Activity, view){ activity, sIv ->
            setViewRealSize(sIv, layoutWidthPx, imgRealWidthPX, imgRealHeightPX, isPreventRecyclerHeight)
            if (path?.endsWith(".svga") == true){
                SuperSVGAManage(context).playOnline(path, sIv, listener)
            }else{
                loadImg(path, sIv, defaultImage)
            }
        }

    }

    /**
     * A null context answers the callback at once with null, so callers always get a reply.
     */
    fun loadSVGAVideoEntity(context: Context?, imgPath: String?, callback: (SVGAVideoEntity?) -> Unit) {
        if (context != null) {
            SuperSVGAManage(context).requestSVGAData(imgPath, callback)
        }else{
            callback.invoke(null)
        }
    }

    /**
     * Picks a picked photo's file path in priority order: the original path if the original switch
     * was on, then the compressed file, then the real path. Empty strings are skipped, so a
     * compressed item with an empty compressPath falls through to realPath. Null media, or no
     * usable path, gives null. Because it is declared inside the object, callers must import it
     * from SuperImageManage or call it within its scope.
     */
    fun LocalMedia?.getPhotoPath(): String? {
        if (this == null) return null
        if (isOriginal && !originalPath.isNullOrEmpty()) return originalPath
        if (isCompressed && !compressPath.isNullOrEmpty()) return compressPath
        if (!realPath.isNullOrEmpty()) return realPath
        return null
    }

    /**
     * Case-sensitive suffix test; null gives false.
     */
    fun isSVGAImgUrl(url: String?): Boolean {
        return url?.endsWith(".svga") == true
    }

    /**
     * Same suffix test for .gif; loadImg and loadImgForWH use it to switch Glide to asGif.
     */
    fun isGifUrl(url: String?): Boolean {
        return url?.endsWith(".gif") == true
    }

    /**
     * The hosting Fragment from getFragment is preferred over the Activity, so a view in a
     * destroyed fragment counts as destroyed even while its activity lives. A host that is not a
     * LifecycleOwner counts as alive.
     */
    private fun isViewDestroyed(view: ImageView): Boolean {
        val activity = view.getFragment() ?: view.getActivity()
        return if (activity is LifecycleOwner) {
            activity.lifecycle.currentState == Lifecycle.State.DESTROYED
        } else false
    }

    // region 加载图片
    /**
     * 图片回收
     */
    fun clear(view: View) {
        // Cancels any Glide request on the view and releases the resource it was showing, for
        // example before a recycled list item gets a new image.
        Glide.with(view).clear(view)
    }


    /**
     * 清空图片缓存
     */
    fun clearImgCache(context: Context?) {
        context ?: return
        // Glide requires clearDiskCache to run off the main thread, so this must be called from a
        // background thread.
        Glide.get(context).clearDiskCache()
    }


    /**
     * 加载图片显示
     */
    @SuppressLint("CheckResult")
    fun loadImg(
        imgPath: String?,
        view: ImageView?,
        @DrawableRes defaultRes: Int? = 0
    ) {
        // Returns without loading when the view is null or its host lifecycle is destroyed,
        // because Glide refuses to start a load for a destroyed activity.
        view ?: return
        if (isViewDestroyed(view)) return
        val requestOptions = createDefaultRequestOptions()
        // A null, zero or negative resource id means no placeholder; a positive id serves as both
        // placeholder and error image. RequestOptions is changed in place, which is why the
        // returned copies are ignored.
        defaultRes?.takeIf { it > 0 }?.let { requestOptions.placeholder(it).error(it) }
        // Backslashes are stripped first, so the GIF check and the load both see the cleaned path:
        // a\/b.gif becomes a/b.gif and is loaded as a GIF.
        val path = stripBackslashes(imgPath)
        if (isGifUrl(path)) {
            Glide.with(view).asGif().load(path).apply(requestOptions).into(view)
        } else {
            Glide.with(view).load(path).apply(requestOptions).into(view)
        }
    }

    /**
     * 获取加载图片
     */
    @SuppressLint("CheckResult")
    fun loadImgForBitmap(
        context: Context?,
        imgPath: String?,
        callBack: ((bitmap: Bitmap?) -> Unit)? = null
    ) {
        // Needs a context whose activity is still alive. When isActivityDestroyed reports true, no
        // callback is made at all.
        context ?: return
        if (isActivityDestroyed(context)) return
        val requestOptions = createDefaultRequestOptions()
        // SimpleTarget is created without a size, so the bitmap is decoded at the source's
        // original dimensions.
        Glide.with(context).asBitmap().apply(requestOptions).load(stripBackslashes(imgPath))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                    callBack?.invoke(bitmap)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Failure reports null, so the callback sees either a bitmap or null.
                    callBack?.invoke(null)
                }
            })
    }

    /**
     * 加载模糊图片
     */
    @SuppressLint("CheckResult")
    fun loadImgForBlur(
        imgPath: String?,
        view: ImageView?,
        @DrawableRes defaultRes: Int? = 0,
        blurRadius: Float = 20f,
        bitmapScale: Float = 0.15f,
    ) {
        view ?: return
        if (isViewDestroyed(view)) return
        val requestOptions = createDefaultRequestOptions()
        // The blur runs inside Glide's transformation step, so the blurred result is what gets
        // cached under a key that includes the radius and scale.
        view.context?.let { requestOptions.transform(BlurTransformation(it, blurRadius, bitmapScale)) }
        defaultRes?.takeIf { it > 0 }?.let { requestOptions.placeholder(it).error(it) }
        Glide.with(view).load(stripBackslashes(imgPath)).apply(requestOptions).into(view)
    }

    /**
     * 加载圆角图片
     */
    @SuppressLint("CheckResult")
    fun loadImgForCorner(
        imgPath: String?,
        view: ImageView?,
        @DrawableRes defaultRes: Int? = 0,
        corner: Int? = 8,
    ) {
        view ?: return
        if (isViewDestroyed(view)) return
        val requestOptions = createDefaultRequestOptions()
        // A null or non-positive corner disables rounding. The crop matching the view's scaleType
        // goes before RoundedCorners because setting any transform stops Glide from adding its
        // scaleType-based scaling. For example, a CENTER_CROP view with corner 8 gets CenterCrop,
        // then RoundedCorners with dp2pxExt(8f).
        corner?.takeIf { it > 0 }?.let {
            val type = when (view.scaleType) {
                ImageView.ScaleType.FIT_CENTER -> FitCenter()
                ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
                else -> CenterCrop()
            }
            requestOptions.transform(type, RoundedCorners(dp2pxExt(it.toFloat())))
        }
        defaultRes?.takeIf { it > 0 }?.let { requestOptions.placeholder(it).error(it) }
        Glide.with(view).load(stripBackslashes(imgPath)).apply(requestOptions).into(view)
    }

    /**
     * 加载圆角图片(Drawable 占位)
     */
    fun loadImgCorner(url: String?, view: ImageView?, errorDrawable: Drawable?, corner: Float = 0f) {
        // Works like loadImgForCorner, but the radius is a Float defaulting to 0, which means no
        // rounding, and the placeholder is a Drawable; a null drawable means no placeholder.
        view ?: return
        if (isViewDestroyed(view)) return
        val requestOptions = createDefaultRequestOptions()
        if (corner > 0f) {
            val type = when (view.scaleType) {
                ImageView.ScaleType.FIT_CENTER -> FitCenter()
                ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
                else -> CenterCrop()
            }
            requestOptions.transform(type, RoundedCorners(dp2pxExt(corner)))
        }
        if (errorDrawable != null) {
            requestOptions.placeholder(errorDrawable).error(errorDrawable)
        }
        Glide.with(view).load(stripBackslashes(url)).apply(requestOptions).into(view)
    }

    /**
     * 加载圆形图片
     */
    @SuppressLint("CheckResult")
    fun loadImgForRound(
        imgPath: String?,
        view: ImageView?,
        @DrawableRes defaultRes: Int? = 0,
    ) {
        view ?: return
        if (isViewDestroyed(view)) return
        val requestOptions = createDefaultRequestOptions()
        // CircleCrop is used alone, with no scaleType-matched crop, since its output is always a
        // centred circle.
        requestOptions.transform(CircleCrop())
        defaultRes?.takeIf { it > 0 }?.let { requestOptions.placeholder(it).error(it) }
        Glide.with(view).load(stripBackslashes(imgPath)).apply(requestOptions).into(view)
    }

    /**
     * 加载圆形图片(带边框)
     */
    @SuppressLint("CheckResult")
    fun loadImgForRoundBorder(
        imgPath: String?,
        view: ImageView?,
        @DrawableRes defaultRes: Int? = 0,
        borderWidth: Float = 1f,
        color: Int = Color.WHITE,
    ) {
        view ?: return
        if (isViewDestroyed(view)) return
        val requestOptions = createDefaultRequestOptions()
        // The border width goes through dp2pxExt before the transformation stores it, so
        // borderWidth 1 becomes whatever pixel count dp2pxExt returns for 1.
        requestOptions.transform(CropCircleWithBorderTransformation(dp2pxExt(borderWidth).toFloat(), color))
        defaultRes?.takeIf { it > 0 }?.let { requestOptions.placeholder(it).error(it) }
        Glide.with(view).load(stripBackslashes(imgPath)).apply(requestOptions).into(view)
    }

    @SuppressLint("CheckResult")
    fun loadImgCircle(url: String?, view: ImageView?, errorDrawable: Drawable?) {
        view ?: return
        if (isViewDestroyed(view)) return
        // 先加载默认圆形头像再网络图片
        val requestOptions = createDefaultRequestOptions().apply {
            // Transforms apply only to the loaded image, not to placeholders, so errorDrawable is
            // shown exactly as given.
            transform(CircleCrop())
            if (errorDrawable != null) {
                placeholder(errorDrawable)
                error(errorDrawable)
            }
        }
        Glide.with(view).load(stripBackslashes(url)).apply(requestOptions).into(view)
    }

    /**
     * 加载指定宽高的图片
     */
    @SuppressLint("CheckResult")
    fun loadImgForWH(
        imgPath: String?,
        view: ImageView?,
        width: Int,
        height: Int,
        @DrawableRes defaultRes: Int? = 0,
    ) {
        view ?: return
        if (isViewDestroyed(view)) return
        val requestOptions = createDefaultRequestOptions()
        defaultRes?.takeIf { it > 0 }?.let { requestOptions.placeholder(it).error(it) }
        val path = stripBackslashes(imgPath)
        // GIF paths skip the override and load at the view's size. Other images are requested at
        // exactly width by height pixels.
        if (isGifUrl(path)) {
            Glide.with(view).asGif().load(path).apply(requestOptions).into(view)
        } else {
            Glide.with(view).load(path)
                .apply(requestOptions)
                .override(width, height)
                .into(view)
        }
    }

    /**
     * 加载指定真实宽高比例(传入实际图片宽高比例)
     */
    fun loadImgForMultiRealSize(
        context: Context?,
        path: String?,
        layout: FrameLayout?,
        defaultImage: Int = 0,
        scaleType: ImageView.ScaleType? = null,
        layoutWidthPx: Float? = 0f,
        imgRealWidthPX: Float? = 0f,
        imgRealHeightPX: Float? = 0f,
    ) {
        // Returns early when AppManager.isFinish reports the context finished. Each call then
        // empties the FrameLayout and adds a fresh child view.
        if (AppManager.isFinish(context)) return
        safeLet(context as? Activity, layout) { activity, fLayout ->
            // 动态修改宽高
            val layoutParams = fLayout.layoutParams
            // A side counts as fixed when its current layout value is anything other than
            // WRAP_CONTENT, including MATCH_PARENT or a pixel size.
            var isHasRealSizeX = layoutParams.width != FrameLayout.LayoutParams.WRAP_CONTENT
            var isHasRealSizeY = layoutParams.height != FrameLayout.LayoutParams.WRAP_CONTENT
            // The width comes from layoutWidthPx, and the height keeps the image's real aspect
            // ratio. For example, layoutWidthPx 300 with a 600x400 image gives (300/600)*400 =
            // 200. A height that truncates to 0 leaves the old height in place.
            safeLet(layoutWidthPx, imgRealWidthPX, imgRealHeightPX) { missionWidth,  w, h ->
                if (missionWidth.toInt() > 0) {
                    layoutParams.width = missionWidth.toInt()
                    isHasRealSizeX = true
                }
                if (missionWidth > 0 && w > 0 && h > 0) {
                    val finH = (missionWidth / w) * h
                    if (finH.toInt() > 0) {
                        layoutParams.height = finH.toInt()
                        isHasRealSizeY = true
                    }
                }
                // Reassigning the params makes the view request a new layout pass.
                fLayout.layoutParams = layoutParams
            }
            if (path?.endsWith(".svga") == true) {
                // Old children are removed so that repeated calls do not stack views in the frame.
                fLayout.removeAllViews()
                val view = SVGAImageView(activity)
                // 没有固定宽/高时按图片真实尺寸缩放
                if(!isHasRealSizeX || !isHasRealSizeY) view.adjustViewBounds = true
                scaleType?.let { view.scaleType = it }
                // Fixed sides make the child MATCH_PARENT to fill the frame. Unfixed sides make it
                // WRAP_CONTENT, so the frame takes the image's own size.
                fLayout.addView(
                    view,
                    ViewGroup.LayoutParams(
                        if (isHasRealSizeX) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                        if (isHasRealSizeY) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                // Playback is started with no callback, so the caller is not told when it finishes
                // or fails.
                SuperSVGAManage(activity).playOnline(path, view, null)
            } else {
                fLayout.removeAllViews()
                val view = ImageView(activity)
                // 没有固定宽/高时按图片真实尺寸缩放
                if(!isHasRealSizeX || !isHasRealSizeY) view.adjustViewBounds = true
                scaleType?.let { view.scaleType = it }
                fLayout.addView(view, ViewGroup.LayoutParams(
                    if (isHasRealSizeX) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                    if (isHasRealSizeY) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                ))
                // Non-SVGA paths, null included, go through loadImg with defaultImage as
                // placeholder.
                loadImg(path, view, defaultImage)
            }
        }
    }

    /**
     * 绘制真实尺寸

     * @param mResultWidth 指定宽度
     * @param realWidth 真实宽度
     * @param realHeight 真实高度
     * @param isPreventRecyclerHeight 无真实宽高时高度设为自适应
     */
    fun setViewRealSize(view: View?, mResultWidth: Float? = 0f, realWidth: Float? = 0f, realHeight: Float? = 0f, isPreventRecyclerHeight: Boolean = false) {
        // Nothing is sized unless mResultWidth truncates to a positive integer. The width is then
        // set, and the height follows the real aspect ratio: width 360 with a real 1080x1920 image
        // gives (360/1080)*1920 = 640. Without real dimensions, the height is left alone, or with
        // isPreventRecyclerHeight reset to WRAP_CONTENT so a reused view drops a previous item's
        // height.
        safeLet(view, mResultWidth, realWidth, realHeight){ v, resultWidth, rWidth, rHeight ->
            val params = v.layoutParams
            if (resultWidth.toInt() > 0) {
                // 动态修改宽高
                params.width = resultWidth.toInt()
                if (rWidth > 0 && rHeight > 0) {
                    val finH = (resultWidth / rWidth) * rHeight
                    if (finH.toInt() > 0) params.height = finH.toInt()
                }else if (isPreventRecyclerHeight) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            // The params are reassigned even when the width was not positive, which still requests
            // a layout pass.
            v.layoutParams = params
        }
    }
    // endregion

    /**
     * 预加载图片
     * 提前拉取并缓存图片，方便最后的显示
     */
    fun preLoadNetImg(context: Context?, imgPath: String?) {
        // A null or empty path is skipped. preload fetches into Glide's caches without any view,
        // at the original size.
        if (context == null || imgPath.isNullOrEmpty()) return
        Glide.with(context).load(imgPath).apply(createDefaultRequestOptions()).preload()
    }

    /**
     * 预加载图片
     * 提前拉取并缓存图片，方便最后的显示
     */
    fun preLoadNetImg(context: Context?, imgPaths: List<String>?) {
        if (context == null || imgPaths == null) return
        // Each URL gets its own preload with fresh options; a null list is skipped, but empty
        // entries in the list are still requested.
        imgPaths.forEach { Glide.with(context).load(it).apply(createDefaultRequestOptions()).preload() }
    }

    /**
     * 创建默认参数
     */
    @SuppressLint("CheckResult")
    fun createDefaultRequestOptions(): RequestOptions {
        // Returns a new, empty RequestOptions on every call. Callers change it in place, so
        // sharing one instance would carry transforms and placeholders into other loads.
        val requestOptions = RequestOptions()
        return requestOptions
    }

    /**
     * 判断页面是否被销毁(包括页面关闭，和内部碎片关闭)
     */
    fun isActivityDestroyed(context: Context?): Boolean {
        // A null context counts as destroyed. A context for which getActivity returns null counts
        // as alive.
        context ?: return true
        // Activity类型的参数
        val act = context.getActivity()
        return if (act != null) {
            // Finishing activities count as destroyed too, so loads stop as soon as finish() has
            // been called.
            act.isDestroyed || act.isFinishing
        } else false
    }

    /**
     * 页面翻转--反向
     * mode 0=水平翻转（左右翻转） 1=垂直翻转（上下翻转）
     */
    fun reverseBitmap(bmp: Bitmap, mode: Int): Bitmap? {
        val floats: FloatArray?
        floats = when (mode) {
            // Each array is a 3x3 matrix in row order: -1 in the first slot mirrors x and -1 in
            // the fifth slot mirrors y. Any other mode returns null.
            0 -> floatArrayOf(-1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f)
            1 -> floatArrayOf(1f, 0f, 0f, 0f, -1f, 0f, 0f, 0f, 1f)
            else -> return null
        }

        val satrix = Matrix()
        satrix.setValues(floats)
        // createBitmap applies the matrix with filtering and shifts the result back into positive
        // coordinates, so the mirrored image keeps the source's width and height.
        return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, satrix, true)
    }

    /**
     * 二维码获取
     * @param context Context 页面环境
     * @param url String 二维码内容
     * @param width Int 生成二维码宽
     * @param callback Function1<Bitmap?, Unit> 在主线程返回二维码的bitmap
     * @param type Int 二维码的颜色
     * @param bgColor Int 背景色
     * @param logoBit Bitmap? logo文件
     */
    fun createQRBitmap(context: Context,
                       url: String,
                       width: Int,
                       callback: (bit: Bitmap?) -> Unit,
                       type: Int = Color.BLACK,
                       bgColor: Int = Color.WHITE,
                       logoBit: Bitmap? = null) {
        // Encoding runs on the cached thread pool. The bitmap, which may be null, is delivered to
        // the callback on the UI thread through ThreadPoolManager.runOnUiThread.
        ThreadPoolManager.getInstance().cachedThreadPool.execute {
            val bitmap = cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode(url, width, type, bgColor, logoBit)
            ThreadPoolManager.runOnUiThread(context) {
                callback.invoke(bitmap)
            }
        }
    }

    /**
     * Removes every backslash; null and empty strings come back unchanged. For example, a\/b.png
     * becomes a/b.png.
     */
    fun stripBackslashes(input: String?): String? {
        return if (!input.isNullOrEmpty()) input?.replace(Regex("\\\\"), "") else input
    }

    /**
     * Shrinks the image by bitmapScale before blurring, so both the work and the output are
     * smaller: a 1000x600 image at 0.3 becomes 300x180, and that small bitmap is returned.
     * ScriptIntrinsicBlur accepts only radii above 0 and up to 25.
     */
    fun blurBimap(context: Context?, image: Bitmap, radius: Float, bitmapScale: Float = 0.3f): Bitmap {
        val bitmap = Bitmap.createScaledBitmap(
            image,
            Math.round(image.width * bitmapScale),
            Math.round(image.height * bitmapScale),
            false
        )
        //Create the output bitmap from the scaled bitmap
        val outBitmap = Bitmap.createBitmap(bitmap)
        //Instantiate a new Renderscript
        val rs = RenderScript.create(context)
        //Create an Intrinsic Blur Script using the Renderscript
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        val allIn = Allocation.createFromBitmap(rs, bitmap)
        val allOut = Allocation.createFromBitmap(rs, outBitmap)
        //Set the radius of the blur
        blurScript.setRadius(radius)
        //Start the ScriptIntrinisicBlur
        blurScript.setInput(allIn)
        // forEach writes the blur of allIn into allOut, and copyTo then moves the pixels into
        // outBitmap.
        blurScript.forEach(allOut)
        //Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap)
        // Every RenderScript object is destroyed before returning, so no native context outlives
        // the call.
        allIn.destroy()
        allOut.destroy()
        blurScript.destroy()
        rs.destroy()
        return outBitmap
    }

    /**
     * Takes the same steps as blurBimap; BlurTransformation calls blurBimap, not this function.
     */
    fun blurBitmap(context: Context?, image: Bitmap, radius: Float, bitmapScale: Float = 0.3f): Bitmap {
        val bitmap = Bitmap.createScaledBitmap(
            image,
            Math.round(image.width * bitmapScale),
            Math.round(image.height * bitmapScale),
            false
        )
        //Create the output bitmap from the scaled bitmap
        val outBitmap = Bitmap.createBitmap(bitmap)
        //Instantiate a new Renderscript
        val rs = RenderScript.create(context)
        //Create an Intrinsic Blur Script using the Renderscript
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        val allIn = Allocation.createFromBitmap(rs, bitmap)
        val allOut = Allocation.createFromBitmap(rs, outBitmap)
        //Set the radius of the blur
        blurScript.setRadius(radius)
        //Start the ScriptIntrinisicBlur
        blurScript.setInput(allIn)
        blurScript.forEach(allOut)
        //Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap)
        allIn.destroy()
        allOut.destroy()
        blurScript.destroy()
        rs.destroy()
        return outBitmap
    }

    /**
     * Glide transformation that blurs through blurBimap at the given radius and scale. Its output
     * is smaller than the source by bitmapScale, and the ImageView scales it for display.
     */
    class BlurTransformation(
        val context: Context,
        val radius: Float,
        val bitmapScale: Float = 0.15f
    ) : BitmapTransformation() {
        /**
         * Fixed identifier whose bytes come first in the disk cache key.
         */
        private val id = "oms.mmc.fortunetelling.baselibrary.manage.SuperImgManage.BlurTransformation"
        /**
         * These bytes are added to Glide's disk cache key, so
         * blurred results are cached apart from untransformed ones. Radius and bitmapScale are also
         * part of the key.
         */
        private val idBytes: ByteArray = id.toByteArray(com.bumptech.glide.load.Key.CHARSET)  // 用于追加到磁盘缓存中

        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // The blurred bitmap replaces toTransform; pool, outWidth and outHeight are not used.
            return blurBimap(context, toTransform, radius, bitmapScale) ?: toTransform
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(idBytes)
            // Eight bytes, radius then bitmapScale as 4-byte floats. For example, radius 20 with
            // scale 0.15 is cached apart from radius 20 with scale 0.3.
            messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putFloat(bitmapScale).array())
        }
    }

    /**
     * CircleCrop subclass that paints a stroked ring over the cropped circle. Its equals and
     * hashCode cover the width and color, so Glide's memory cache tells borders apart.
     */
    class CropCircleWithBorderTransformation(
        private val borderWidth: Float,
        @ColorInt private val borderColor: Int
    ) : CircleCrop() {
        private val id = "oms.mmc.fortunetelling.baselibrary.manage.SuperImgManage.CropCircleWithBorderTransformation"
        /**
         * These bytes are appended to the disk cache key, so bordered circles are cached apart
         * from plain CircleCrop results. Border width and color are also part of the key.
         */
        private val idBytes: ByteArray = id.toByteArray(com.bumptech.glide.load.Key.CHARSET) // 用于追加到磁盘缓存中

        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            // circleCrop returns an outWidth by outHeight bitmap from the pool with the circle
            // drawn inside, and the ring is painted onto that same bitmap.
            val circleBitmap: Bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
            // The stroke is centred on the radius, so pulling the radius in by half the stroke
            // keeps the whole ring inside the bitmap. For a 100x100 output with a 4 px border, the
            // circle is drawn at radius 50 - 2 = 48 and covers 46 to 50.
            val borderPaint = Paint().apply {
                color = borderColor
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
                isAntiAlias = true
            }
            // 绘制圆形边框
            Canvas(circleBitmap).drawCircle(
                outWidth / 2f, outHeight / 2f,
                max(outWidth, outHeight) / 2f - borderWidth / 2,
                borderPaint
            )
            return circleBitmap
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(idBytes)
            // Eight bytes: borderWidth as a 4-byte float followed by borderColor as a 4-byte int.
            messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array())
        }

        /**
         * Equality uses the same fields as updateDiskCacheKey and hashCode, so instances with
         * equal width and color are one transformation to Glide's caches.
         */
        override fun equals(other: Any?): Boolean {
            return other is CropCircleWithBorderTransformation &&
                other.borderWidth == borderWidth && other.borderColor == borderColor
        }

        /**
         * The hash depends on the fixed id, the border width and the border color.
         */
        override fun hashCode(): Int {
            return 31 * (31 * id.hashCode() + borderWidth.hashCode()) + borderColor
        }
    }
}
