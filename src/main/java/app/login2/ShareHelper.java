/*
 * Builds a ShareSDK OnekeyShare for a link or a picture, shows it, and passes the outcome to a
 * ShareCallback under the platform's name. The three convenience methods all call share with blank
 * fields. An empty shareType shows the platform panel, and a non-empty one shares straight to that
 * platform. The content is settled in the customize callback: with title, text and url all empty
 * and an image given, it is an image share; otherwise it is a webpage share. The image url and
 * bitmap are attached whenever they are present.
 */
package app.login2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mob.MobSDK;

import java.util.HashMap;

/**
 * 分享功能
 */
public class ShareHelper {

    /**
     * Each method receives platform.getName() from ShareSDK, not the shareType passed to share.
     */
    public interface ShareCallback {
        void onCancel(String shareType);

        void onSuccess(String shareType);

        void onFail(String shareType,String errorMsg);
    }

    /**
     * 弹出分享面板
     */
    public static void shareDialog(final String title, final String text, final String url, final String imageUrl, final Bitmap imageData, final ShareCallback callback) {
        // An empty shareType means the platform panel is shown.
        share("", title, text, url, imageUrl, imageData, callback);
    }

    /**
     * 分享图片页面
     */
    public static void sharePictureDialog(final String imageUrl, final Bitmap imageData, final ShareCallback callback) {
        // Blank title, text and url make this an image share when an image url or bitmap is given.
        share("", "", "", "", imageUrl, imageData, callback);
    }

    /**
     * 分享图片到单个平台
     */
    public static void sharePictureSingle(final String shareType, final String imageUrl, final Bitmap imageData, final ShareCallback callback) {
        share(shareType, "", "", "", imageUrl, imageData, callback);
    }

    /**
     * 分享到指定平台，平台为空时弹出分享面板
     */
    public static void share(final String shareType, final String title, final String text, final String url, final String imageUrl, final Bitmap imageData, final ShareCallback callback) {
        final OnekeyShare oks = new OnekeyShare();
        // onShare runs for the platform being shared to, so the image-or-webpage choice is made at
        // that point.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                //分享图片，标题、内容、地址都为空
                if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text) && TextUtils.isEmpty(url) && (!TextUtils.isEmpty(imageUrl) || imageData != null)) {
                    //分享图片
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                } else {
                    //分享链接
                    paramsToShare.setTitle(title);
                    paramsToShare.setText(text);
                    paramsToShare.setUrl(url);
                    paramsToShare.setTitleUrl(url);
                    // This branch is also taken when all text is empty and no image is given,
                    // which gives a webpage share with empty fields.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                //图片地址
                if (!TextUtils.isEmpty(imageUrl)) {
                    // Set in both branches, so a webpage share also carries the image when one is
                    // given.
                    paramsToShare.setImageUrl(imageUrl);
                }
                //图片数据
                if (imageData != null) {
                    paramsToShare.setImageData(imageData);
                }
            }
        });
        if (!TextUtils.isEmpty(shareType)) {
            // With a platform set, OnekeyShare skips the panel and shares directly.
            oks.setPlatform(shareType);
        }
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (callback != null) {
                    callback.onSuccess(platform.getName());
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (callback != null) {
                    // The error message may be null and is passed on unchanged.
                    callback.onFail(platform.getName(),throwable.getMessage());
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (callback != null) {
                    callback.onCancel(platform.getName());
                }
            }
        });
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

}
