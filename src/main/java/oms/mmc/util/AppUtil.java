/*
 * Static helpers for an Android app: dp and pixel conversion, reading channel and config values,
 * opening browsers, the app store, WeChat, mini programs and share choosers, building a feedback
 * URL and WebView user agents, and prompt dialogs that ask the user to rate the app, open WeChat
 * or open Facebook. When channelInfoListener is set and returns a non-empty value, that value
 * overrides app.properties in getAppProperties and manifest meta-data in getMetaData. Every prompt
 * dialog ends in the Drawable-based showDialog, which turns button presses into
 * ConfirmDialogCallback calls and passes the checkbox state. setupAppFirstStart maintains the
 * start_count and start_code values that isAppFirstStart reads, so it has to run on each launch
 * first.
 */
package oms.mmc.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore.Images.Media;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;

import ad.dramevex.DramevexAd;
import analytics2.EventTracker;
import codec.BytesEncoder;
import oms.mmc.R;
import oms.mmc.app.WebBrowserActivity;

/**
 * 应用联用
 *
 */
public class AppUtil {
    /**
     * 临济外部提供Channel的接口
     *
     */
    public static interface ChannelInfoProvider {
        /**
         * Returns the value for key. A null or empty result is not final: getAppProperties and
         * getMetaData then fall back to their own sources.
         */
        String getChannelInfo(Context context, String key);
    }

    /**
     * 对话框确认、取消的回调
     *
     */
    public static interface ConfirmDialogCallback {
        /**
         * Called for the positive button. isChecked is false whenever the dialog was built without
         * a checkbox.
         */
        void onClickConfirm(DialogInterface dialog, boolean isChecked);

        /**
         * Called for the negative button, with the same checkbox rule as onClickConfirm.
         */
        void onClickCancel(DialogInterface dialog, boolean isChecked);
    }

    /**
     * 临济外部提供Channel的接口
     *
     */
    public static ChannelInfoProvider channelInfoListener;

    /**
     * dip 转 px
     *
     * @param dipValue
     * @return px
     */
    public static int dipTopx(Context context, float dipValue) {
        // Adding 0.5 before the int cast truncates rounds to the nearest pixel. At density 2.75,
        // 10dp gives 27.5 + 0.5 = 28. A negative input is truncated toward zero after the shift,
        // so -10dp gives -27.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * px 转 dip
     *
     * @param pxValue
     * @return dip
     */
    public static int pxTodip(Context context, float pxValue) {
        // This is the inverse of dipTopx and rounds the same way. At density 2.75, 28px is about
        // 10.18, plus 0.5 gives 10.68, which truncates to 10.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static void markPinfenShown(Context context) {
        // Writes to the default preferences under the package-specific pin_fen key.
        // showPinfenDialog checks that same key, so the rating prompt stops appearing. commit
        // writes synchronously.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor e = sp.edit();

        e.putBoolean(getPinfenSharedPreferencesKey(context), true).commit();
    }

    /**
     * 打开微信
     *
     * @return 返回是否开打成功
     */
    public static boolean openWeixin(Context context) {
        // The flag is written before the launch is tried. The preferences file is named after the
        // same key that showWeiXinDialog reads, so the prompt is suppressed even if the launch
        // below fails.
        context.getSharedPreferences(getWeixinSharedPreferencesKey(context), Context.MODE_PRIVATE)
                .edit().putBoolean(getWeixinSharedPreferencesKey(context), true).commit();

        // showToast is true, so the user sees a message when WeChat cannot be opened.
        return openWeixin(context, "http://weixin.qq.com/r/example", true);
    }

    public static SpannableStringBuilder appendSsb(SpannableStringBuilder ssb, CharSequence text, Object... what) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from inheriting these spans.
        return appendSsb(ssb, text, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, what);
    }

    public static String getWeixinSharedPreferencesKey(Context context) {
        // openWeixin and showWeiXinDialog use this string both as the preferences file name and as
        // the key inside it. The package suffix gives each app its own key.
        return "wei_xin_" + context.getPackageName();
    }

    public static SpannableStringBuilder appendSsb(SpannableStringBuilder ssb, CharSequence text, int flags, Object... what) {
        // start is taken before appending, so every span covers exactly the new text. Appending
        // "abc" to a 5-char builder gives each object in what the range 5..8. An empty what only
        // appends the text.
        int start = ssb.length();
        ssb.append(text);

        for (Object object : what) {
            ssb.setSpan(object, start, ssb.length(), flags);
        }
        return ssb;
    }

    /**
     * 添加图片到Album
     */
    public static boolean addPictureToAlbum(Context context, Bitmap m, String name) {
        // A row is inserted into the shared external images collection first, and the JPEG is then
        // streamed into the Uri it returns. Quality 100 is the highest JPEG setting.
        ContentValues cValue = new ContentValues();
        cValue.put(Media.DISPLAY_NAME, name);
        cValue.put(Media.DESCRIPTION, name);
        cValue.put(Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, cValue);

        try (OutputStream outstr = context.getContentResolver().openOutputStream(uri)) {
            m.compress(Bitmap.CompressFormat.JPEG, 100, outstr);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the inserted row is deleted, so no empty entry is left in the gallery.
            // The method then returns false.
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
        }
        return false;
    }

    public static boolean isNeedRecover(Context mContext) {
        // This is a one-shot flag. Reading true clears it, so only the first call after the flag
        // is set returns true, and later calls return false until something sets it again.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        boolean isNeedRecover = sp.getBoolean("isNeedRecover", false);
        if (isNeedRecover) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isNeedRecover", false);
            editor.commit();
        }
        return isNeedRecover;
    }

    public static void goNewDramevexAdShow(Context context) {
        new DramevexAd(context).startShowAD();
    }

    public static String getCnShareUrl(Context context) {
        return getCnShareUrl(context.getPackageName());
    }


    public static Uri getUriFromFile(Context context, File file) {
        // The authority is the package name plus a fixed suffix. From Android N on, it must match
        // a FileProvider declared for the app, or FileProvider.getUriForFile throws
        // IllegalArgumentException.
        return getUriFromFile(context, context.getPackageName() + ".mmc.sdk.share.provider", file);
    }

    public static boolean goAdvanceBrowser(Context context, String[] pns, String url) {

        // ret becomes true only after startActivity succeeds. An empty resolve list, a null pns or
        // any launch failure leaves it false.
        boolean ret = false;

        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (null != list && list.size() > 0) {
                boolean hasSelect = false;
                // Every resolved activity is checked against pns. Only the inner loop breaks, so
                // when several resolved packages are in pns, the last one in the resolve list sets
                // the package.
                for (ResolveInfo info : list) {
                    String comPackageName = info.activityInfo.packageName;
                    for (int i = 0 ; i < pns.length ; i++) {
                        String pn = pns[i];
                        if (comPackageName.equals(pn)) {
                            intent.setPackage(info.activityInfo.packageName);
                            hasSelect = true;
                            break;
                        }
                    }
                }
                // If no resolved activity belongs to a preferred package, the first activity the
                // package manager returned is used.
                if (!hasSelect) {
                    intent.setPackage(list.get(0).activityInfo.packageName);
                }
                // FLAG_ACTIVITY_NEW_TASK, set above, allows this launch from a non-Activity
                // context.
                context.startActivity(intent);
                ret = true;
            } else {
                LogUtil.w("list 为空!");
            }
        } catch (Exception e) {
            LogUtil.w(e.getMessage(), e);
        }
        return ret;
    }

    /** Counts an analytics (统计) event. */
    public static void addTongji(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /** Counts an analytics (统计) event with a label. */
    public static void addTongji(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static boolean isFinishing(Context context) {
        // A null context counts as finishing, so callers skip their work. Any context that is not
        // an Activity is never reported as finishing. isDestroyed catches an activity that was
        // torn down without isFinishing being set.
        if (context == null) return true;

        if (context instanceof Activity) {
            Activity myActivity = (Activity) context;
            if (myActivity.isFinishing()) {
                return true;

            } else if (myActivity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInstallAlipay(Context context) {
        // The app counts as installed when PackageUtils returns package info for its package name.
        return PackageUtils.getPackageInfo(context, "com.eg.android.AlipayGphone") != null;
    }

    public static boolean isInstallWeixin(Context context) {
        return PackageUtils.getPackageInfo(context, "com.tencent.mm") != null;
    }

    public static void showDialog(Context context, Drawable icon, String title, String message, ConfirmDialogCallback callback, boolean isShowCheckBox) {
        // The library's confirm and cancel strings become the button labels.
        showDialog(context, icon, title, message, context.getString(R.string.oms_mmc_confirm), context.getString(R.string.oms_mmc_cancel), callback, isShowCheckBox);

    }

    /**
     * @param context
     * @param iconRes
     * @param title
     * @param message
     * @param callback
     * @param isShowCheckBox
     */
    public static void showDialog(Context context, int iconRes, String title, String message, ConfirmDialogCallback callback, boolean isShowCheckBox) {
        showDialog(context, iconRes, title, message, context.getString(R.string.oms_mmc_confirm), context.getString(R.string.oms_mmc_cancel), callback, isShowCheckBox);
    }

    public static void showDialog(Context context, int iconRes, String title, String message, String positiveText, String negativeText, final ConfirmDialogCallback callback, boolean isShowCheckBox) {
        Drawable icon;
        // -1 means no icon. Any other value is looked up as a drawable resource, and an id that
        // does not exist makes getDrawable throw Resources.NotFoundException.
        if (iconRes != -1) {
            icon = context.getResources().getDrawable(iconRes);
        } else {
            icon = null;
        }
        showDialog(context, icon, title, message, positiveText, negativeText, callback, isShowCheckBox);
    }

    /**
     * WXMiniProgram
     *
     * @param context
     * @param xcx_original id(eg: xxx@app)
     * @param xcx_url
     */
    public static void openWxMiniProgram(Context context, String app_id, String xcx_original, String xcx_url) {
        // Type 0 selects the release build, as listed in the type parameter of the overload.
        openWxMiniProgram(context, app_id, xcx_original, xcx_url, 0);
    }

    /**
     * WXMiniProgram
     *
     * @param context
     * @param xcx_original id(eg: xxx@app)
     * @param xcx_url
     * @param type         0：正式环境 1：测试 2：体验
     */
    public static void openWxMiniProgram(Context context, String app_id, String xcx_original, String xcx_url, int type) {
        // The API object is created for app_id. req.userName carries the mini program's original
        // id, and miniprogramType picks the build opened.
        IWXAPI api = WXAPIFactory.createWXAPI(context, app_id);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = xcx_original;   //小程序原始id
        // An empty or null path leaves req.path unset, so the mini program opens at its default
        // page.
        if (!TextUtils.isEmpty(xcx_url)) {
            req.path = xcx_url; //拉起小程序页面的可带参路径
        }
        req.miniprogramType = type; //可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public static boolean showWeiXinDialog(Activity activity, int iconRes) {
        // With a null listener, cancelling the dialog finishes the activity, as handled in the
        // Drawable overload.
        return showWeiXinDialog(activity, iconRes, null);
    }

    public static boolean showWeiXinDialog(Activity activity, int iconRes, DialogInterface.OnClickListener clickListener) {
        Drawable icon;
        // -1 is the same no-icon sentinel as in showDialog.
        if (iconRes != -1) {
            icon = activity.getResources().getDrawable(iconRes);
        } else {
            icon = null;
        }
        return showWeiXinDialog(activity, icon, clickListener);
    }

    public static boolean showPinfenDialog(Activity activity, int iconRes) {
        // With a null listener, cancelling finishes the activity.
        return showPinfenDialog(activity, iconRes, null);
    }

    public static boolean showPinfenDialog(Activity activity, int iconRes, DialogInterface.OnClickListener clickListener) {
        Drawable icon;
        // -1 means no icon. Any other value must be a valid drawable resource id.
        if (iconRes != -1) {
            icon = activity.getResources().getDrawable(iconRes);
        } else {
            icon = null;
        }
        return showPinfenDialog(activity, icon, clickListener);
    }

    public static boolean showFacebookDialog(Activity activity, int iconRes, DialogInterface.OnClickListener clickListener) {
        Drawable icon;
        // -1 means no icon. The visit-count rules live in the Drawable overload.
        if (iconRes != -1) {
            icon = activity.getResources().getDrawable(iconRes);
        } else {
            icon = null;
        }
        return showFacebookDialog(activity, icon, clickListener);
    }

    public static String getAppProperties(Context context, String pName) {
        // A null, finishing or destroyed context yields "", but a missing property yields null, so
        // callers must handle both.
        if (isFinishing(context)) return "";

        String pValue = null;

        // A non-empty value from the provider wins without touching the assets.
        if (channelInfoListener != null) {
            String value = channelInfoListener.getChannelInfo(context, pName);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        try {
            Properties properties = new Properties();
            AssetManager assetMgr = context.getAssets();
            // assets/app.properties is read on every call, with nothing cached. A found value is
            // trimmed. An absent or empty property, or an IOException such as a missing file,
            // returns null.
            InputStream inputStr = assetMgr.open("app.properties");
            properties.load(inputStr);

            inputStr.close();

            pValue = properties.getProperty(pName);
            if (pValue != null && !"".equals(pValue)) {
                return pValue.trim();
            }
        } catch (IOException e) {
        }
        return null;
    }

    public static String getAliPayShopName(Context context, String extra, String suffix) {
        // The label comes from the launcher activity. If that lookup throws NameNotFoundException,
        // the application label is used instead, and null if both fail.
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
        String appName;
        try {
            appName = (String) pm.getActivityInfo(launchIntent.getComponent(), 0).loadLabel(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            try {
                appName = (String) pm.getApplicationInfo(context.getPackageName(), 0).loadLabel(pm);
            } catch (PackageManager.NameNotFoundException e2) {
                e2.printStackTrace();
                appName = null;
            }
        }
        // The parts are joined with underscores, and an empty extra or channel is dropped with its
        // underscore. For example, app "Foo", extra "vip", channel "c1" and suffix "pay" give
        // "Android_Foo_vip_c1_pay". Without extra the result is "Android_Foo_c1_pay". suffix is
        // always appended.
        String umengChannel = EventTracker.getUmengChannel(context);
        StringBuilder sb = new StringBuilder("Android_");
        sb.append(appName);
        if (!CommonUtils.isEmpty(extra)) {
            sb.append("_");
            sb.append(extra);
        }
        if (!CommonUtils.isEmpty(umengChannel)) {
            sb.append("_");
            sb.append(umengChannel);
        }
        return sb.append("_").append(suffix).toString();
    }

    public static String getFacebookSharedPreferencesKey(Context context) {
        // showFacebookDialog and openFacebook use this key in the default preferences.
        return "facebook_dialog_" + context.getPackageName();
    }

    public static String getPinfenSharedPreferencesKey(Context context) {
        // markPinfenShown and showPinfenDialog use this key in the default preferences.
        return "pin_fen_" + context.getPackageName();
    }

    public static String getGmShareUrl(Context context) {
        return getGmShareUrl(context.getPackageName());
    }

    /**
     * @param context
     * @param file
     * @param subject
     * @param chooserText
     * @param sharetxt
     * @return
     */
    public static boolean goSharePhoto(Context context, File file, String subject, String chooserText, String sharetxt) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        // getUriFromFile returns a file Uri before N and a FileProvider content Uri from N on.
        // Only the content Uri needs the read grant flag added below.
        Uri u = getUriFromFile(context, file);
        intent.putExtra(Intent.EXTRA_STREAM, u);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, sharetxt);
        // The same text goes into several extras, so targets that read different keys all receive
        // it. "Kdescription" and "sms_body" are passed as they stand.
        intent.putExtra("Kdescription", sharetxt);
        intent.putExtra("sms_body", sharetxt);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Any exception here, including no matching app, shows the not-found toast and returns
            // false.
            context.startActivity(Intent.createChooser(intent, chooserText));
            return true;
        } catch (Exception e) {
            LogUtil.w("MMPublicUtil", "没有找到可分享的应用", e);
            Toast.makeText(context, R.string.oms_mmc_share_nofound, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    public static boolean goSharePhoto(Context context, Bitmap b, Bitmap.CompressFormat compressFormat, int quality, String subject, String chooserText, String sharetxt) {
        try {
            // Each call empties the share directory before writing, so only the newest shared
            // image stays on disk. A file from an earlier share is deleted when the next share
            // starts. The directory is created on first use.
            File dir = context.getExternalFilesDir(null);
            File sdkDir = new File(dir, "talvavan_sdk_share");
            if (!sdkDir.exists()) {
                sdkDir.mkdirs();
            } else {
                File[] list = sdkDir.listFiles();
                for (File f : list) {
                    f.delete();
                }
            }
            // A random UUID name keeps the new file from ever reusing an earlier share's name.
            File destFile = new File(sdkDir, UUID.randomUUID().toString() + ".png");
            return goSharePhoto(context, b, destFile, compressFormat, quality, subject, chooserText, sharetxt);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean goSharePhoto(Context context, Bitmap b, File destFile, Bitmap.CompressFormat compressFormat, int quality, String subject, String chooserText, String sharetxt) {
        // The share starts only when saveBitmap reports success. Otherwise the method returns
        // false.
        if (CommonUtils.saveBitmap(b, destFile, compressFormat, quality)) {
            return goSharePhoto(context, destFile, subject, chooserText, sharetxt);
        }
        return false;

    }

    public static boolean goSharePhoto(Context context, View view, Bitmap.CompressFormat compressFormat, int quality, Bitmap.Config config, String subject, String chooserText, String sharetext) {
        // The view is captured at its current laid-out size. A view that has not been laid out has
        // zero width or height, and createBitmap throws IllegalArgumentException outside any try.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
        Canvas canvas = new Canvas(b);
        view.draw(canvas);

        boolean isShare = goSharePhoto(context, b, compressFormat, quality, subject, chooserText, sharetext);
        // The file is already written by the time sharing returns, and the chooser only receives
        // its Uri, so the bitmap can be recycled here.
        b.recycle();
        return isShare;
    }

    public static boolean goSharePhoto(Context context, String localfilepth, String subject, String chooserText, String sharetxt) {
        // The path is wrapped without checking that the file exists.
        File file = new File(localfilepth);
        return goSharePhoto(context, file, subject, chooserText, sharetxt);

    }

    /**
     * @param context
     * @param subject     邮件主题
     * @param chooserText 选择界面的说明文字
     * @return
     */
    public static boolean goShareView(Context context, String subject, String chooserText, String sharetxt) {
        // This is the text-only form of goSharePhoto, with the same extras and the same not-found
        // handling.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, sharetxt);
        intent.putExtra("Kdescription", sharetxt);
        intent.putExtra("sms_body", sharetxt);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(Intent.createChooser(intent, chooserText));
            return true;
        } catch (Exception e) {
            LogUtil.w("MMPublicUtil", "没有找到可分享的应用", e);
            Toast.makeText(context, R.string.oms_mmc_share_nofound, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    public static boolean goSystemBrowser(Context context, String url) {
        // Unlike the other launchers, this method has no try and sets no FLAG_ACTIVITY_NEW_TASK.
        // If no app handles the URL, ActivityNotFoundException reaches the caller. When the method
        // returns, it always returns true.
        Uri u = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, u);
        context.startActivity(it);
        return true;
    }

    public static boolean isInstallGooglePlay(Context context) {
        // The store counts as installed when PackageUtils finds its package.
        PackageInfo pa = PackageUtils.getPackageInfo(context, "com.android.vending");
        if (pa == null) return false;
        return true;
    }

    public static boolean goGooglePlay(Context context) {
        return goGooglePlay(context, context.getPackageName());
    }

    public static boolean goGooglePlay(Context context, String packageName) {
        // The first attempt pins the intent to the store package. If that throws, a second attempt
        // uses getGooglePlayIntent with the same URI. The second attempt catches only
        // ActivityNotFoundException.
        String googlePlayMarketOpenUriWithAppIdFormat = "market://details?id=";
        Uri uri = Uri.parse(googlePlayMarketOpenUriWithAppIdFormat + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtil.w(e.getMessage(), e);

            try {
                // getGooglePlayIntent returns null unless the store package resolves market URIs,
                // and in that case the method returns false.
                intent = getGooglePlayIntent(context);
                if (intent == null) {
                    return false;
                }
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException notFoundException) {
                LogUtil.w(notFoundException.getMessage(), notFoundException);
            }
        }
        return false;
    }

    public static String getCnShareUrl(String packageName) {
        // The package name fills the positional %1$s. The other query value is fixed.
        return String.format("http://a.app.qq.com/o/simple.jsp?pkgname=%1$s&g_f=991653", packageName);
    }

    public static String getGmShareUrl(String packageName) {
        // The package name fills the id parameter of the store page URL.
        return String.format("https://play.google.com/store/apps/details?id=%1$s", packageName);
    }

    public static Uri getUriFromFile(Context context, String authority, File file) {
        // Before N a plain file Uri is returned. From N on, the platform rejects file Uris shared
        // with other apps, so a FileProvider content Uri is built for the given authority.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        } else {
            return FileProvider.getUriForFile(context, authority, file);
        }
    }

    /**
     * @param context
     * @param isGm
     * @return 以当前应用版本号生成的 WebView UA
     */
    public static String getWebViewUa(Context context, String productName, boolean isGm, String pageName) {
        // The app version comes from PackageUtils.getVersionName.
        return getWebViewUa(context, productName, isGm, pageName, PackageUtils.getVersionName(context));
    }

    /**
     * @param context
     * @param isGm
     * @param appVer
     * @return getWebViewUa
     */
    public static String getWebViewUa(Context context, String productName, boolean isGm, String pageName, String appVer) {
        // nwCode is null here, so no {nw/100} tag is added.
        return getWebViewUa(context, productName, isGm, pageName, appVer, null);
    }

    /**
     * @param context
     * @param isGm
     * @param appVer
     * @return getWebViewUa
     */
    public static String getWebViewUa(Context context, String productName, boolean isGm, String pageName, String appVer, String nwCode) {
        // getCountryCode returns 0 only for the CN region. For a domestic build, HK, TW and
        // English locales therefore all give lang "1".
        String gm = "cn";
        if (isGm) {
            gm = "gm";
        }
        int country = getCountryCode(context);

        // 国际版固定为 1，国内版按地区区分
        String lang = "1";
        if (!isGm) {
            lang = country == 0 ? "0" : "1";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("talvavan ");
        sb.append(productName);
        sb.append(' ');
        sb.append(gm);
        sb.append('/');
        sb.append(appVer);

        // Example with "app", isGm=false, CN region, "1.2", page "home" and no nwCode: "talvavan
        // app cn/1.2 {p/home}{lang/0}{zxcs_method/100}".
        if (!TextUtils.isEmpty(pageName)) {
            // Without a page name, the output is " {lang/x}" with no page tag.
            sb.append(" {p/");
            sb.append(pageName);
            sb.append('}');
            sb.append("{lang/");
            sb.append(lang);
            sb.append('}');
        } else {
            sb.append(" {lang/");
            sb.append(lang);

            sb.append("}");
        }
        // Only the presence of nwCode matters. Its value is never written, and the tag is always
        // {nw/100}.
        if (!TextUtils.isEmpty(nwCode)) {
            sb.append("{nw/100}");
        }
        sb.append("{zxcs_method/100}");
        return sb.toString();
    }

    public static String getMetaData(Context context, String metaKey) {
        String rst;
        // The provider has the same precedence as in getAppProperties.
        if (channelInfoListener != null) {
            String str = channelInfoListener.getChannelInfo(context, metaKey);
            if (!TextUtils.isEmpty(str)) {
                return str;
            }
        }

        try {
            // Only String and Integer meta-data values are returned, and an Integer becomes its
            // decimal string. Any other type gives null. If the app declares no meta-data,
            // metaData is null, and the resulting exception is caught and returns null.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            Object obj = appInfo.metaData.get(metaKey);
            if (obj instanceof String) {
                rst = (String) obj;
            } else if (obj instanceof Integer) {
                rst = String.valueOf(obj);
            } else {
                rst = null;
            }
        } catch (Exception e) {
            rst = null;
        }
        return rst;
    }

    public static void closeIO(Closeable... closeables) {
        // A null array and null elements are skipped. A close that throws is logged, and the rest
        // are still closed.
        if (closeables == null)
            return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void closeIOQuietly(Closeable... closeables) {
        // Works like closeIO but drops close failures without logging.
        if (closeables == null)
            return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static Intent getGooglePlayIntent(Context context) {
        // The empty-id market URI only serves to find which activities handle market links. The
        // returned intent has just its package set, and the caller adds the data and flags.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="));
        try {
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            if ((list == null) || (list.size() <= 0)) return null;

            for (int i = 0 ; i < list.size() ; i++) {
                ResolveInfo resolveInfo = list.get(i);

                // Only the store package is accepted. Any other handler of market links is
                // ignored, and the result is null.
                if ("com.android.vending".equals(resolveInfo.activityInfo.packageName)) {
                    Intent playIntent = new Intent();
                    playIntent.setPackage(resolveInfo.activityInfo.packageName);
                    return playIntent;
                }
            }
        } catch (Exception e) {
            LogUtil.w("", e);
        }

        return null;
    }

    /**
     * 得到country ID
     */
    public static int getCountryCode(Context context) {
        // Country is checked before language: CN gives 0, HK 1 and TW 2. Otherwise an English
        // language gives 3, and everything else gives the default 1. So zh-TW gives 2 and en-HK
        // gives 1, not 3.
        int code = 1;
        Resources resources = context.getResources();
        Locale locale = resources.getConfiguration().locale;
        String country = locale.getCountry();

        if ("CN".equals(country)) {
            return 0;
        }

        if ("HK".equals(country)) {
            return 1;
        }

        if ("TW".equals(country)) {
            return 2;
        }

        if ("en".equals(locale.getLanguage())) {
            return 3;
        }

        return code;

    }

    public static void goAdvise(Context context, String sessionKey) {
        // The channel comes from EventTracker, and the feedback page opens in the in-app
        // WebBrowserActivity.
        String umengChannel = EventTracker.getUmengChannel(context);
        String url = buildAdviseUrl(context, null, null, sessionKey, umengChannel);
        WebBrowserActivity.goBrowser(context, url);
    }

    public static void goAdvise(Context context, String sessionKey, Intent intent) {
        String umengChannel = EventTracker.getUmengChannel(context);
        // Same as goAdvise(context, sessionKey), but the caller's intent is passed on to
        // WebBrowserActivity.goBrowser.
        String url = buildAdviseUrl(context, null, null, sessionKey, umengChannel);
        WebBrowserActivity.goBrowser(context, url, intent);
    }

    public static void goAdvise(Context context, String sessionKey, String channel) {
        // The caller's channel replaces the EventTracker channel. An empty one becomes "other" in
        // buildAdviseUrl.
        String url = buildAdviseUrl(context, null, null, sessionKey, channel);
        WebBrowserActivity.goBrowser(context, url);
    }

    public static void goAdvise(Context context, String appname, String appversion, String sessionKey) {
        String umengChannel = EventTracker.getUmengChannel(context);
        // appname and appversion fill the first and fifth fields of the feedback string.
        String url = buildAdviseUrl(context, appname, appversion, sessionKey, umengChannel);
        WebBrowserActivity.goBrowser(context, url);
    }

    /**
     * 生成意见反馈页面的url，反馈信息以 # 分隔、编码后放在路径中
     */
    @SuppressLint("MissingPermission")
    public static String buildAdviseUrl(Context context, String appname, String appversion, String sessionKey, String channel) {
        // Seven fields are joined by '#': appname, device model, installed versionName, OS
        // release, appversion, device id and session key. Missing values stay empty so positions
        // do not shift. For example, model "M1", version "2.3", release "13" and session "s1" with
        // nothing else give "#M1#2.3#13###s1".
        StringBuilder b = new StringBuilder();

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            // getDeviceId can throw, for example without the phone permission. The exception is
            // swallowed, and the device id field stays empty.
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
        }
        String model = android.os.Build.MODEL;

        String version = android.os.Build.VERSION.RELEASE;
        if (appname != null) {
            b.append(appname);
        }
        b.append("#");
        if (!CommonUtils.isEmpty(model)) {
            b.append(model);
        }
        b.append("#");
        if (info != null) {
            b.append(info.versionName);
        }
        b.append("#");
        if (!CommonUtils.isEmpty(version)) {
            b.append(version);
        }
        b.append("#");
        if (appversion != null) {
            b.append(appversion);
        }
        b.append("#");
        if (!CommonUtils.isEmpty(deviceId)) {
            b.append(deviceId);
        }
        b.append("#");
        if (sessionKey != null) {
            b.append(sessionKey);
        }
        String fxzChannel = channel;

        // An empty channel is replaced by "other" so the channel path segment is never blank.
        if (CommonUtils.isEmpty(fxzChannel)) {
            fxzChannel = "other";
        }

        final String MESSAGE_URL = "http://m.portal.example/";
        // 点击提交按钮提交需要的url
        final String CSZL_MESSAGE = "Index/message";

        // The path reads Index/message/channel/{channel}/mid/{encoded}/theme/common/OPEN_SUCCESS
        // after the base address.
        StringBuilder url = new StringBuilder()
                .append(MESSAGE_URL)
                .append(CSZL_MESSAGE)
                .append("/channel/")
                .append(fxzChannel)
                .append("/mid/");
        try {
            byte[] blockBytes = b.toString().getBytes("utf-8");
            // The string is encoded with BytesEncoder, then '+' becomes '-' and '/' becomes '_',
            // so the value cannot add path separators to the URL. UTF-8 is always supported in
            // Java, so the catch branch falls back to the default charset.
            String value = BytesEncoder.encode(blockBytes).replace('+', '-').replace('/', '_');

            url.append(value);
        } catch (UnsupportedEncodingException e) {
            byte[] blockBytes2 = b.toString().getBytes();
            String value = BytesEncoder.encode(blockBytes2).replace('+', '-').replace('/', '_');

            url.append(value);
            e.printStackTrace();
        }
        String open_success = "OPEN_SUCCESS";
        url.append("/theme/common/").append(open_success);

        return url.toString();
    }

    public static boolean showFacebookDialog(final Activity activity, Drawable dr, final DialogInterface.OnClickListener clickListener) {
        // Nothing is shown once the key is set, either by openFacebook or by ticking the checkbox
        // and cancelling.
        final String facebook_key = getFacebookSharedPreferencesKey(activity);
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        if (sp.getBoolean(facebook_key, false)) {
            return false;
        }

        // The threshold is drawn once from RandomUtils, plus one, and stored, so it stays fixed
        // across launches.
        int random = sp.getInt("facebook_random_times", -1);
        if (random == -1) {
            random = RandomUtils.nextInt(3) + 1;
            sp.edit().putInt("facebook_random_times", random).commit();
        }

        int times = sp.getInt("facebook_show_times", 0);
        // The counter is never reset, so once it reaches the threshold, every later call shows the
        // dialog. With threshold 2, the first call stores 1 and returns false, and the second
        // stores 2 and shows it.
        times++;

        sp.edit().putInt("facebook_show_times", times).commit();

        if (times >= random) {
            showDialog(activity, dr, activity.getString(R.string.oms_mmc_tips), activity.getString(R.string.oms_mmc_facebook_dialogtext), activity.getString(R.string.oms_mmc_confirm), activity.getString(R.string.oms_mmc_quit), new ConfirmDialogCallback() {

                @Override
                public void onClickConfirm(DialogInterface dialog, boolean isChecked) {
                    // openFacebook sets the key, so confirming ends all future prompts.
                    openFacebook(activity);
                    if (clickListener != null) {
                        clickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }

                @Override
                public void onClickCancel(DialogInterface dialog, boolean isChecked) {
                    if (clickListener != null) {
                        clickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        activity.finish();
                    }
                    // Ticking the checkbox and cancelling is the opt-out that stores the key.
                    if (isChecked) {
                        sp.edit().putBoolean(facebook_key, true).commit();
                    }
                }
            }, true);
            return true;
        }
        return false;
    }

    /**
     * 打开微信 Dialog
     *
     * @param activity
     * @param dr
     * @return
     */
    public static boolean showWeiXinDialog(final Activity activity, Drawable dr, final DialogInterface.OnClickListener clickListener) {
        // The flag is read from a preferences file named after the key itself, not from the
        // default preferences. openWeixin writes to that same file.
        final String weixin_key = getWeixinSharedPreferencesKey(activity);
        final SharedPreferences sp = activity.getSharedPreferences(weixin_key, Context.MODE_PRIVATE);
        if (sp.getBoolean(weixin_key, false)) {
            return false;
        }

        // enableOpenWeiXin is true only when WeChat is installed and its versionCode is below 350.
        // Otherwise the prompt is not shown.
        if (!enableOpenWeiXin(activity)) {
            return false;
        }

        String title = activity.getString(R.string.oms_mmc_tips);
        String message = activity.getString(R.string.oms_mmc_gm_weixin_dialogtext);
        String positiveText = activity.getString(R.string.oms_mmc_confirm);
        String negativeText = activity.getString(R.string.oms_mmc_quit);
        // No checkbox is shown. Only confirming, which calls openWeixin and sets the flag, stops
        // future prompts; cancelling leaves the prompt eligible again.
        showDialog(activity, dr, title, message, positiveText, negativeText, new ConfirmDialogCallback() {

            @Override
            public void onClickConfirm(DialogInterface dialog, boolean isChecked) {
                openWeixin(activity);
                if (clickListener != null) {
                    clickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }

            @Override
            public void onClickCancel(DialogInterface dialog, boolean isChecked) {
                if (clickListener != null) {
                    clickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    activity.finish();
                }
            }
        }, false);
        return true;
    }

    public static boolean showPinfenDialog(final Activity activity, Drawable dr, final DialogInterface.OnClickListener clickListener) {
        // This is the same default-preferences key that markPinfenShown writes when goMark runs on
        // confirm.
        final String mark_key = getPinfenSharedPreferencesKey(activity);
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        if (sp.getBoolean(mark_key, false)) {
            return false;
        }
        long last = sp.getLong("pingfen_last", 0);
        final Calendar now = Calendar.getInstance();

        // pingfen_last is compared by calendar date in the local time zone. A prompt shown at
        // 23:50 blocks calls until midnight, and a call at 00:10 the next day can show it again.
        if (last != 0) {
            Calendar lastCal = Calendar.getInstance();
            lastCal.clear();
            lastCal.setTimeInMillis(last);
            if (now.get(Calendar.YEAR) == lastCal.get(Calendar.YEAR) &&
                    now.get(Calendar.MONTH) == lastCal.get(Calendar.MONTH) &&
                    now.get(Calendar.DAY_OF_MONTH) == lastCal.get(Calendar.DAY_OF_MONTH)) {
                return false;
            }
        }
        sp.getInt("pingfen_times", 0);

        showDialog(activity, dr, activity.getString(R.string.oms_mmc_tips), activity.getString(R.string.oms_mmc_gm_pinfen_dialogtext), activity.getString(R.string.oms_mmc_confirm), activity.getString(R.string.oms_mmc_quit), new ConfirmDialogCallback() {

            @Override
            public void onClickConfirm(DialogInterface dialog, boolean isChecked) {
                goMark(activity);
                if (clickListener != null) {
                    clickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }

            @Override
            public void onClickCancel(DialogInterface dialog, boolean isChecked) {
                if (clickListener != null) {
                    clickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    activity.finish();
                }
            }
        }, false);

        // The timestamp is stored right after show, which does not block. The daily limit
        // therefore counts displays, whatever the user answered.
        sp.edit().putLong("pingfen_last", now.getTimeInMillis()).commit();
        return true;
    }

    public static void showDialog(Context context, Drawable icon, String title, String message, String positiveText, String negativeText, final ConfirmDialogCallback callback, boolean isShowCheckBox) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        if (icon != null) {
            builder.setIcon(icon);
        }
        final CheckBox checkbox;
        // With a checkbox, a custom layout holds both the message and the box, so setMessage is
        // not used. Without one, the plain message is used and the checkbox stays null.
        if (isShowCheckBox) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.oms_mmc_back_dialog, null);
            TextView messageView = dialogView.findViewById(R.id.dialog_message_text);
            checkbox = dialogView.findViewById(R.id.dialog_checkbox);
            messageView.setText(message);
            builder.setView(dialogView);
        } else {
            checkbox = null;
            builder.setMessage(message);
        }

        // One listener serves both buttons, and which picks the callback. The checkbox is read at
        // click time. With a null callback, the buttons only dismiss the dialog.
        final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    boolean isChecked = false;
                    if (checkbox != null) {
                        isChecked = checkbox.isChecked();
                    }
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        callback.onClickConfirm(dialog, isChecked);
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        callback.onClickCancel(dialog, isChecked);
                    }
                }
            }
        };


        builder.setPositiveButton(positiveText, onClickListener);
        builder.setNegativeButton(negativeText, onClickListener);
        AlertDialog alertDialog = builder.create();
        // Showing an AlertDialog needs an Activity context on the UI thread.
        alertDialog.show();
    }

    public static boolean openWeixin(Context context, String url, boolean showToast) {
        // The intent is pinned to the WeChat package so the URL opens inside WeChat. Any failure,
        // such as WeChat not being installed, returns false, logs the error and shows a toast if
        // asked.
        boolean ret = true;
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setPackage("com.tencent.mm");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse(url));
            context.startActivity(i);
        } catch (Exception e) {
            ret = false;
            if (showToast) {
                Toast.makeText(context, context.getString(R.string.oms_mmc_notfoundweixin), Toast.LENGTH_LONG).show();
            }
            LogUtil.w(e.getMessage(), e);
        }
        return ret;
    }

    /**
     * 是否第一次启动[以STARTCOUNT 和 版本号为基准] 第一次安装时为null所以为第1次，和判断版本Code的变化
     *
     * @param mContext
     * @return
     */
    public static boolean isAppFirstStart(Context mContext) {
        // True only when setupAppFirstStart has counted exactly one launch since install or since
        // the last version change. Before any setup call the count is 0, so the result is false.
        int count = PreferenceManager.getDefaultSharedPreferences(mContext).getInt("start_count", 0);
        return count == 1;
    }

    public static void openFacebook(final Context activity) {
        // The flag is saved before any launch, so the prompt stays off even if opening the page
        // fails.
        String facebook_key = getFacebookSharedPreferencesKey(activity);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        sp.edit().putBoolean(facebook_key, true).commit();

        // If the Facebook app is installed, a VIEW intent for the page is tried first. If the app
        // is missing or the launch throws, the system browser is used, and the event label records
        // which path ran.
        PackageInfo packageInfo = PackageUtils.getPackageInfo(activity, "com.facebook.katana");
        if (packageInfo != null) {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            facebookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            facebookIntent.setData(Uri.parse("https://www.facebook.com/example"));
            try {
                activity.startActivity(facebookIntent);
                MobclickAgent.onEvent(activity, "facebook_open", "客户端");
                return;
            } catch (Exception e) {
            }
        }

        // goSystemBrowser is not wrapped here, so having no browser throws to the caller.
        goSystemBrowser(activity, "https://www.facebook.com/example");
        MobclickAgent.onEvent(activity, "facebook_open", "网页");
    }

    public static void playVideoUrl(Context context, String url) {
        VideoUtils.playVideoUrl(context, url);
    }

    public static boolean enableOpenWeiXin(Context context) {
        // An absent WeChat package means it cannot be opened.
        PackageInfo info = PackageUtils.getPackageInfo(context, "com.tencent.mm");
        if (info == null) {
            return false;
        }
        int version = info.versionCode;
        if (version < 350) {
            return true;
        }
        return false;
    }

    public static void goMark(Context context) {
        // The rating flag is set before the store opens. The two-argument goMark does not set it.
        markPinfenShown(context);
        goMark(context, context.getPackageName());
    }

    public static void goMark(Context context, String packageName) {
        // No package is set, so any app that handles market links can open this. Launch failures
        // are ignored without a toast.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    public static boolean mainProcess(Context context) {
        // The process name is compared with the package name. Secondary processes are named with a
        // suffix such as "pkg:sub", so they return false. An empty or unreadable name also returns
        // false.
        String packageName = context.getPackageName();
        int pid = android.os.Process.myPid();
        String processName = getProcessName(pid);
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        return processName.equals(packageName);
    }

    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds NUL-separated arguments with no newline, so readLine returns all of
            // it. String.trim removes every char at or below a space, which includes the trailing
            // NUL bytes.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 问询
     *
     * @param context
     */
    public static void goDrameVexMiaoXun(Context context) {
        // Opens a fixed page in the in-app WebBrowserActivity.
        String url = "http://m.portal.example/";
        WebBrowserActivity.goBrowser(context, url);
    }

    /**
     * 问询
     *
     * @param context
     * @param intent
     */
    public static void goDrameVexMiaoXun(Context context, Intent intent) {
        // Same page, with the caller's intent passed on to WebBrowserActivity.goBrowser.
        String url = "http://m.portal.example/";
        WebBrowserActivity.goBrowser(context, url, intent);
    }

    /**
     * 占卜
     *
     * @param context
     */
    public static void goZanBu(Context context) {
        // Opens a fixed page in the in-app browser.
        String url = "http://m.portal.example/Tools/index/mot/zb/id/4";
        WebBrowserActivity.goBrowser(context, url);
    }

    public static void goTaLuo(Context context) {
        String url = "http://m.portal.example/Index/indexList";
        WebBrowserActivity.goBrowser(context, url);
    }

    public static void goQingGan(Context context) {
        String url = "http://m.portal.example/ljms/Html/Emotions/index.html";
        WebBrowserActivity.goBrowser(context, url);
    }

    public static void goXingZuo(Context context) {
        String url = "http://m.portal.example/Xz/index/mot/xz/id/1";
        WebBrowserActivity.goBrowser(context, url);
    }

    /**
     * 八字测算
     *
     * @param context
     */
    public static void goDrameVexQingSuan(Context context) {
        // Opens a fixed page in the in-app browser.
        String url = "http://m.portal.example/Bazi/zonghe";
        WebBrowserActivity.goBrowser(context, url);
    }

    /**
     * 八字测算
     *
     * @param context
     * @param intent
     */
    public static void goDrameVexQingSuan(Context context, Intent intent) {
        // Same page, with the caller's intent passed on to WebBrowserActivity.goBrowser.
        String url = "http://m.portal.example/Bazi/zonghe";
        WebBrowserActivity.goBrowser(context, url, intent);
    }

    /**
     * 商城
     *
     * @param context
     * @param channelStr
     */
    public static void goDrameVexMarket(Context context, String channelStr) {
        // channelStr is appended raw after "android_", with no URL encoding, so null gives
        // "android_null".
        String url = "http://m.portal.example/Shop?channel=android_" + channelStr;
        WebBrowserActivity.goBrowser(context, url);
    }

    public static void goDrameVexMarket(Context context, Intent intent, String channelStr) {
        String url = "http://m.portal.example/Shop?channel=android_" + channelStr;
        WebBrowserActivity.goBrowser(context, url, intent);
    }

    public static String setWebViewUa(WebView webview, String appName, String appVersion) {
        // The tag is added to the WebView's current user agent, so calling twice adds it twice.
        // Base "X" with "App" and "1.0" becomes "X talvavan App/1.0", which is applied and
        // returned.
        String baseUa = webview.getSettings().getUserAgentString();
        StringBuffer uaBuffer = new StringBuffer();

        uaBuffer.append(baseUa);
        uaBuffer.append(" ");
        uaBuffer.append("talvavan ");
        uaBuffer.append(appName + "/" + appVersion);

        webview.getSettings().setUserAgentString(uaBuffer.toString());
        return uaBuffer.toString();
    }

    public static void setupAppFirstStart(Context mContext) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        // start_code 0 means no version has been recorded yet. The first run, or a run with the
        // same version code, increments the count, and a changed code resets it to 1. On a fresh
        // install the count becomes 1, the next launch makes it 2, and an upgrade makes it 1
        // again.
        int oldAppCode = sp.getInt("start_code", 0);
        int start_count = sp.getInt("start_count", 0);
        int appCode = PackageUtils.getVersionCode(mContext);

        if (oldAppCode == 0 || oldAppCode == appCode) {
            start_count++;
        } else {
            start_count = 1;
        }

        SharedPreferences.Editor e = sp.edit();
        e.putInt("start_count", start_count);
        e.putInt("start_code", appCode);
        e.commit();
    }

    public static String getShareURL(Context context) {
        // The resource string is a format whose single argument is the package name.
        String format = context.getResources().getString(R.string.oms_mmc_gm_shareurl);
        String pcg = context.getPackageName();
        return String.format(format, pcg);
    }

    /**
     * 设置渠道信息 TIPS：此方法仅适用于业务应用内和设计无关的参数，如渠道名称
     *
     * @param provider
     */
    public static void setChannelInfoListener(ChannelInfoProvider provider) {
        // The provider is static, so it affects every later getAppProperties and getMetaData call
        // in the process. Passing null restores the file and manifest lookups.
        channelInfoListener = provider;
    }

    public static Bundle getMetaData(Context context, Class<?> clazz) {
        // The class is looked up as a manifest receiver. A class not declared as a receiver raises
        // NameNotFoundException, which is logged and gives null. A receiver without meta-data also
        // yields null.
        ComponentName cn = new ComponentName(context, clazz);
        try {
            ActivityInfo ai = context.getPackageManager().getReceiverInfo(cn, PackageManager.GET_META_DATA);
            if (ai != null) {
                return ai.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;

    }
}
