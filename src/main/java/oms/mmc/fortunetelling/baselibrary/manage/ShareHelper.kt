/*
 * Starts shares through two routes and reports each result to a ShareFinishListener. showBaseShare
 * hands text, link and image to app.login2.ShareHelper's dialog, and showShareUrl and
 * showSharePhoto fill in defaults before calling it. showSharePhotoPath uses ShareSDK's
 * OnekeyShare directly as an image-only share. showSharePhotoBitmap and showSharePhotoView first
 * save the image to the gallery through ShotUtils and then share the saved file path. The two
 * routes report results with different codes: 1/-1/0 from the dialog route and 1/2/3 from the
 * OnekeyShare route.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.mob.MobSDK

import java.util.HashMap

import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.fortunetelling.baselibrary.util.ShotUtils
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager

object ShareHelper {

    /**
     * What recode means depends on the entry point that started the share, so listeners should
     * read it against that caller's codes.
     */
    interface ShareFinishListener {
        fun shareFinish(platform: String?, recode: Int, msg: String? = null)
    }

    /**
     * An explicit bitmap takes precedence, and imagePath is decoded only when bitmap is null.
     */
    fun showBaseShare(imageUrl: String? = null, title: String? = null, content: String? = null, url: String? = null,
                      imagePath: String? = null, bitmap: Bitmap? = null, l: ShareFinishListener?) {
        // Each app.login2.ShareHelper outcome maps to one shareFinish call. Only the cancel path
        // fills msg from a string resource, and only the failure path passes the platform's error
        // message. A local image path is shared as its decoded bitmap.
        app.login2.ShareHelper.shareDialog(
                title, content, url, imageUrl, bitmap ?: imagePath?.let { BitmapFactory.decodeFile(it) },
                object : app.login2.ShareHelper.ShareCallback {
                    override fun onSuccess(platform: String?) {
                        l?.shareFinish(platform, 1)
                    }

                    override fun onFail(platform: String?, errMsg: String?) {
                        l?.shareFinish(platform, -1, errMsg)
                    }

                    override fun onCancel(platform: String?) {
                        l?.shareFinish(platform, 0, getStringForResExt(R.string.lj_base_default_share_cancel))
                    }
                })
    }

    /**
     * Only showSharePhotoPath uses these codes. showSharePhotoBitmap's literal 2 on a save failure
     * equals FINISH_ERROR, so a listener cannot tell a failed save from a failed share by its
     * code.
     */
    private const val FINISH_COMPLETE = 1//完成
    private const val FINISH_ERROR = 2//错误
    private const val FINISH_CANCEL = 3//取消

    /**
     * 按类型获取分享平台名称
     */
    fun getPlatform(type: Int = 0): String {
        // Maps 1 to 4 onto QQ, QZone, WeChat friends and WeChat Moments. Any other value,
        // including the default 0, gives "", which makes showSharePhotoPath skip setPlatform.
        return when (type) {
            1 -> QQ.NAME
            2 -> QZone.NAME
            3 -> Wechat.NAME
            4 -> WechatMoments.NAME
            else -> ""
        }
    }

    fun getBitmapForRes(id: Int): Bitmap {
        // Uses the application context, so this can be called without an Activity.
        val context = BaseLingJiApplication.getApp()
        val resource = context.resources
        return BitmapFactory.decodeResource(resource, id)
    }

    /**
     * 分享自定义图片
     *
     * @param imagePath 分享界面显示的图片
     * @param l         分享完成
     */
    fun showSharePhoto(imagePath: String? = null, imageUrl: String? = null, l: ShareFinishListener? = null) {
        // The text fields are passed as empty strings, so the dialog gets only an image and no
        // title, content or link.
        showBaseShare(imageUrl = imageUrl ?: "", title = "", content = "", url = "",
                imagePath = imagePath ?: "", bitmap = null, l = l)
    }

    fun showSharePhotoPath(context: Context?, imagePath: String?, platform: String? = null, l: ShareFinishListener? = null) {
        val oks = OnekeyShare()
        // ShareSDK calls this customisation per platform before sending, which forces every target
        // into an image share.
        oks.setShareContentCustomizeCallback { p, shareParams -> setImageShareParams(imagePath, p, shareParams) }
        // With a null or empty platform nothing is fixed, and the choice of target is left to
        // OnekeyShare.
        if (!TextUtils.isEmpty(platform)) {
            oks.setPlatform(platform)
        }
        // 分享结果回调到主线程
        oks.callback = object : PlatformActionListener {
            override fun onComplete(p: Platform, action: Int, hashMap: HashMap<String, Any>) {
                ThreadPoolManager.runOnUiThread(context, Runnable {
                    // The listener receives the platform passed to this method, not p's name, so
                    // it stays null when no platform was fixed.
                    l?.shareFinish(platform, FINISH_COMPLETE)
                })
            }

            override fun onError(p: Platform, action: Int, throwable: Throwable) {
                ThreadPoolManager.runOnUiThread(context, Runnable {
                    l?.shareFinish(platform, FINISH_ERROR)
                })
            }

            override fun onCancel(p: Platform, action: Int) {
                ThreadPoolManager.runOnUiThread(context, Runnable {
                    l?.shareFinish(platform, FINISH_CANCEL)
                })
            }
        }
        // The share UI opens with MobSDK's context. The context argument is used only to post
        // results to the UI thread.
        oks.show(MobSDK.getContext())
    }

    fun showSharePhotoBitmap(context: Context?, bitmap: Bitmap?, platform: String? = null, l: ShareFinishListener? = null) {
        // The image is saved under the name "lj_shot_view" with doDelete set to true. Sharing
        // starts only from saveSuccess, using the saved path.
        ShotUtils.saveImageToGallery(context, bitmap, object : ShotUtils.ShotSaveCallback {
            override fun startSave() {

            }

            override fun saveSuccess(path: String) {
                showSharePhotoPath(context, path, platform, l)
            }

            override fun saveFail(error: String) {
                l?.shareFinish(platform, 2, error)
            }

            override fun finishSave() {
            }
        }, null, "lj_shot_view", doDelete = true)
    }

    fun showSharePhotoView(context: Context?, view: View? = null, platform: String? = null, l: ShareFinishListener? = null) {
        // The view is captured with ShotUtils.shotMultiView, and the bitmap then goes through the
        // save-then-share chain.
        showSharePhotoBitmap(context, ShotUtils.shotMultiView(view), platform, l)
    }

    /**
     * 分享url
     *
     * @param shareTipsHint 标题
     * @param shareContent  分享内容
     * @param imagePath     分享图片
     * @param shareUrl      分享链接
     * @param imageUrl      分享图片链接
     */
    fun showShareUrl(shareTipsHint: String? = null, shareContent: String? = null, shareUrl: String? = null,
                     imagePath: String? = null, bitmap: Bitmap? = null, imageUrl: String? = null, l: ShareFinishListener? = null) {
        // Null or empty text falls back to a default: the title to the app name resource, the
        // content to the default share content resource, and the url to the online value
        // "dramevex_base_share_rul" with a built-in default. With no bitmap the app icon is used,
        // so showBaseShare never decodes imagePath here.
        showBaseShare(imageUrl ?: "", if (shareTipsHint.isNullOrEmpty()) getStringForResExt(R.string.dramevex_app_name) else shareTipsHint,
                if (shareContent.isNullOrEmpty()) getStringForResExt(R.string.lj_base_default_share_content) else shareContent
                , if (shareUrl.isNullOrEmpty()) OnlineDataManager.getStringValue("dramevex_base_share_rul", "https://download.example/sharedownload/index?channel=app_0kjm_00002") else shareUrl
                , imagePath ?: "", bitmap ?: getBitmapForRes(R.drawable.dramevex_icon), l)
    }

    /**
     * 设置为图片分享，图片路径非空时一并设置
     */
    private fun setImageShareParams(imagePath: String?, p: Platform, shareParams: Platform.ShareParams) {
        // The type is set to image even when imagePath is empty, in which case no image path is
        // set.
        shareParams.shareType = Platform.SHARE_IMAGE
        if (!TextUtils.isEmpty(imagePath)) {
            shareParams.imagePath = imagePath
        }
    }
}
