package oms.mmc.fortunetelling.baselibrary.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import com.velviria.core.share.callback.ShareCallback;

import oms.mmc.util.AppUtil;
import oms.mmc.util.IntentHelper;

/**
 * The old plugin screens' share: a result screen hands over its view and a text, and the system
 * share chooser gets a picture of the view with the text (the text alone when no picture can be
 * made, e.g. before the view is laid out).
 */
public final class ShareDialogHelper {

    private ShareDialogHelper() {
    }

    public static void share(Activity activity, View view, String text) {
        if (activity == null) {
            return;
        }
        String title = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        if (!IntentHelper.shareScreenshot(activity, view, Bitmap.CompressFormat.JPEG, Bitmap.Config.RGB_565,
                title, title, text)) {
            AppUtil.goShareView(activity, title, title, text);
        }
    }

    /**
     * The share panel (ShareSDK's one-key share) for a link: title, text and address, with a
     * picture (the given one, else the picture of iconRes) as its thumbnail; with no title, text
     * or address the picture alone is shared. The callback hears of a completed or cancelled share.
     */
    public static void show(Activity activity, final String title, final String content, final String url,
                            final String imageUrl, Bitmap image, int iconRes, final ShareCallback callback) {
        if (activity == null) {
            return;
        }
        final Bitmap picture = image != null || iconRes == 0 ? image : BitmapFactory.decodeResource(activity.getResources(), iconRes);
        final boolean pictureOnly = TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && TextUtils.isEmpty(url);
        OnekeyShare share = new OnekeyShare();
        share.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams params) {
                params.setShareType(pictureOnly ? Platform.SHARE_IMAGE : Platform.SHARE_WEBPAGE);
                if (!pictureOnly) {
                    params.setTitle(title);
                    params.setText(content);
                    params.setUrl(url);
                    params.setTitleUrl(url);
                }
                if (!TextUtils.isEmpty(imageUrl)) {
                    params.setImageUrl(imageUrl);
                }
                if (picture != null) {
                    params.setImageData(picture);
                }
            }
        });
        share.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                if (callback != null) {
                    callback.onComplete(platform);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (callback != null) {
                    callback.onCancel(platform);
                }
            }
        });
        share.show(activity);
    }

    public static void showShareDialog(Activity activity, String title, String content, String url,
                                       String imageUrl, Bitmap image, int iconRes, ShareCallback callback) {
        show(activity, title, content, url, imageUrl, image, iconRes, callback);
    }

    /** Shares a picture alone. */
    public static void show(Activity activity, Bitmap image) {
        show(activity, null, null, null, null, image, 0, null);
    }
}
