/*
 * Connects a WebView to its host: configure applies settings and installs the clients and download
 * listener, and registerJsInterface exposes a JavaScript bridge to page scripts. Page script calls
 * arrive on the bridge object, which either answers at once from the host's JsCallback or posts a
 * task to the main thread. File uploads run in a loop. FileChooserChromeClient stores the
 * WebView's value callback and hands a chooser intent to the host, and the host's activity result
 * comes back through onActivityResult. That method resolves the returned Uri and completes the
 * stored callback. configure must run before onActivityResult, because that method reaches the
 * callbacks through the stored chrome client.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.File;
import java.io.Serializable;

import com.velviria.core.log.LogUtil;
import oms.mmc.util.CommonUtil;
import oms.mmc.util.IntentHelper;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * Wraps one WebView; every setting, client and bridge object goes to that instance only.
 */
public final class WebViewController {
    /**
     * Taken from the WebView at construction; the download listener uses it to start outside
     * activities, so it has the same lifetime as the view's own context.
     */
    Context context;

    private WebView webView;

    /**
     * Set by configure and read by onActivityResult; while it is null or not a
     * FileChooserChromeClient, activity results are ignored.
     */
    private WebChromeClient chromeClient;

    public WebViewController(WebView webView) {
        this.webView = webView;
        context = webView.getContext();
    }

    /**
     * Checks whether a package is installed: getPackageInfo throws for an unknown name, and any
     * exception, or a null context, gives false. The signatures flag is passed, but the returned
     * info is discarded, so only presence is tested.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        boolean installed = false;
        if (context != null) {
            try {
                context.getPackageManager()
                        .getPackageInfo(packagename, PackageManager.GET_SIGNATURES);
                installed = true;
            } catch (Exception e) {
                installed = false;
            }
        }
        return installed;
    }

    /**
     * Completes the pending upload request of the stored chooser client with the picked Uri, or
     * with null when nothing came back. It clears the callback afterwards so it is not used twice.
     */
    public final void onActivityResult(int requestCode, Intent intent) {
        if (chromeClient != null && chromeClient instanceof FileChooserChromeClient) {
            FileChooserChromeClient fileChooser = (FileChooserChromeClient) chromeClient;
            LogUtil.d("Dramevex", "onActivityResult--->");
            // Any other request code falls through with no effect, and the stored callbacks stay
            // pending.
            if (requestCode == 132) {
                // Lollipop and later use the multi-file callback stored by onShowFileChooser;
                // older releases use the single-Uri callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (fileChooser.filesCallback != null && intent != null) {
                        // Only the single Uri from getData is forwarded; a result with no data
                        // sends an array holding one null element.
                        Uri[] filePathArr = new Uri[]{intent.getData()};
                        if (fileChooser.filesCallback != null && CommonUtil.isSupportedSdk()) {
                            fileChooser.filesCallback.onReceiveValue(filePathArr);
                        }
                        fileChooser.filesCallback = null;
                    } else {
                        // A null intent, as when the picker is cancelled, reaches this branch, and
                        // the WebView is told that nothing was chosen.
                        if (fileChooser.filesCallback != null) {
                            fileChooser.filesCallback.onReceiveValue(null);
                        }
                        fileChooser.filesCallback = null;
                    }
                } else {
                    if (fileChooser.fileCallback != null && intent != null) {
                        final Uri imageUri = intent.getData();

                        Uri uriFromFilePath = imageUri;

                        if (imageUri != null) {
                            // The labeled block lets a failed media query jump past the callback
                            // delivery and go straight to clearing the callback.
                            resolveUri:
                            {
                                String uriPath = imageUri.toString();
                                if (LogUtil.DEBUG) {
                                    LogUtil.d("Dramevex", "uriPath:" + uriPath);
                                }
                                // 非 file:// 的 Uri 通过媒体库查询转成文件 Uri
                                if (!uriPath.startsWith("file://")) {
                                    // Asks the media store for the DATA column, which holds the
                                    // file system path of the picked image.
                                    String[] filePathColumn = { MediaStore.Images.Media.DATA };

                                    Cursor actualimagecursor = null;
                                    try {
                                        actualimagecursor = fileChooser.context.getContentResolver()
                                                .query(imageUri, filePathColumn, null, null, null);
                                    } catch (Exception e) {
                                        LogUtil.e(e.getMessage(), e);
                                    }
                                    if (null == actualimagecursor) {
                                        LogUtil.d("Dramevex", "actualimagecursor is null");
                                        Toast.makeText(fileChooser.context,
                                                R.string.dramevex_webview_upload_choose_error, Toast.LENGTH_SHORT).show();
                                        // 查询失败时不回调
                                        break resolveUri;
                                    } else {
                                        int actual_image_column_index = actualimagecursor
                                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                        // Only the first row is read, since a single-item Uri is
                                        // expected to match one record.
                                        actualimagecursor.moveToFirst();
                                        String img_path = actualimagecursor.getString(actual_image_column_index);
                                        if (LogUtil.DEBUG) {
                                            LogUtil.d("Dramevex", "查找到图片路径" + img_path);
                                        }
                                        if (!actualimagecursor.isClosed()) {
                                            actualimagecursor.close();
                                        }
                                        File file = new File(img_path);
                                        uriFromFilePath = Uri.fromFile(file);
                                    }
                                }
                                if (fileChooser.fileCallback != null && CommonUtil.isSupportedSdk()) {
                                    fileChooser.fileCallback.onReceiveValue(uriFromFilePath);
                                }
                            }
                        }
                        // Cleared after every attempt, including a failed lookup, so a later
                        // chooser request starts fresh.
                        fileChooser.fileCallback = null;
                    } else {
                        fileChooser.fileCallback.onReceiveValue(null);
                        fileChooser.fileCallback = null;
                    }
                }
            }
        }
    }

    /**
     * Applies the WebView settings and installs both clients. The chrome client is saved first so
     * later activity results can find its callbacks.
     */
    public final void configure(WebViewClient webViewClient, WebChromeClient webChromeClient) {
        this.chromeClient = webChromeClient;
        final WebSettings webSettings = webView.getSettings();
        final UserSettings userSettings = UserSettings.getInstance();
        // Appends the app's own user-agent part to the WebView default, joined by a space, so that
        // servers still see the stock browser tokens.
        String userAgent = webSettings.getUserAgentString() + " " + IntentHelper.getUserAgent(context,
                "ljms", userSettings.getUserAgentInfo(), "101");
        if (LogUtil.DEBUG) {
            LogUtil.d("Dramevex", "user-agent----->" + userAgent);
        }
        webSettings.setUserAgentString(userAgent);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Database and DOM storage are turned on together with a 5 MB app cache (1024 * 1024 * 5 =
        // 5,242,880 bytes).
        webSettings.setDatabaseEnabled(true);
        // 设置应用缓存大小
        webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
        // html5的区域本地存储
        webSettings.setDomStorageEnabled(true);
        // 设置网站可以读取文件数据
        webSettings.setAllowFileAccess(true);
        // 设置缓存
        webSettings.setAppCacheEnabled(true);

        // https => http
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http sub-resources instead of
            // blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 隐藏缩放按钮
        if (CommonUtil.hasHoneycomb()) {
            // With built-in zoom on, this keeps pinch zoom but hides the on-screen buttons.
            webSettings.setDisplayZoomControls(false);
        }

        // Wide viewport plus overview mode makes pages that declare a wide layout start zoomed out
        // to fit the screen width.
        webSettings.setUseWideViewPort(true);
        if (CommonUtil.isSupportedSdk()) {
            webSettings.setLoadWithOverviewMode(true);
        }
        // LOAD_DEFAULT follows the normal HTTP cache headers.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        // Every download link is sent to an outside app instead of being fetched by the WebView.
        webView.setDownloadListener(new ExternalDownloadListener());
    }

    /**
     * Each call adds a new bridge object under the same JavaScript name, replacing the earlier
     * one. As with any addJavascriptInterface call, pages see it only after the next load.
     */
    public final void registerJsInterface(JsCallback callback) {
        webView.addJavascriptInterface(new WebAppJsInterface(callback),
                "dramevexWebApp");
    }

    /**
     * Turns a download request into an ACTION_VIEW intent for its URL. The mime type, length and
     * disposition are ignored.
     */
    private final class ExternalDownloadListener implements DownloadListener {

        @Override
        public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                long contentLength) {
            // 使用外部浏览器直接打开
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                // If no app handles the URL, or the context cannot start the activity, the
                // exception is logged and the download is dropped.
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chrome client that caps storage quotas, shows alerts as toasts and starts image picking. Its
     * callback fields are package-private so that WebViewController.onActivityResult can deliver
     * and clear them.
     */
    public static class FileChooserChromeClient extends WebChromeClient {
        ValueCallback<Uri> fileCallback;
        /**
         * Pending multi-file result callback; holds a value only between onShowFileChooser and the
         * matching onActivityResult.
         */
        ValueCallback<Uri[]> filesCallback;
        Context context;
        /**
         * Null means the host cannot start choosers, and file inputs then fall back to default
         * WebView handling.
         */
        private FileChooserCallback chooserCallback;

        public FileChooserChromeClient(Context context, FileChooserCallback callback) {
            this.context = context;
            this.chooserCallback = callback;
        }

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                            long quota, long estimatedDatabaseSize,
                                            long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants a fixed 5 MB whatever the page estimated.
            quotaUpdater.updateQuota(1024 * 1024 * 5);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // An empty message returns false, so the WebView shows its default alert dialog.
            if (CommonUtil.isEmpty((CharSequence) message)) {
                return false;
            }

            Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
            // The alert must be resolved for the page script blocked in alert() to continue;
            // cancel does that without a dialog.
            result.cancel();
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            if (chooserCallback == null) {
                return false;
            } else {
                // The callback is stored before the chooser starts, because the result comes back
                // later through a separate activity-result call.
                filesCallback = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Always asks for images; the page's accept types in fileChooserParams are not
                // consulted.
                intent.setType("image/*");
                // The host receives a system chooser wrapping the content intent. It must start it
                // for a result and pass that result to onActivityResult.
                chooserCallback.launchChooser(Intent.createChooser(intent, context
                        .getString(R.string.dramevex_webview_upload_choose_file)));
                return true;
            }
        }
    }

    /**
     * Decides which navigations leave the WebView: true means the app handled the URL, false lets
     * the WebView load it itself.
     */
    public static class UrlLoadingWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (LogUtil.DEBUG) {
                LogUtil.d("Dramevex", "url ：" + url);
            }
            final Context context = view.getContext();
            Intent intent;

            /**
             * 非 http 链接交给外部应用打开
             */
            if (!url.startsWith("http")) {
                // wtai 协议转成拨号
                if (url.startsWith("wtai://wp/mc;")) {
                    url = url.replace("wtai://wp/mc;", "tel:");
                }
                final Uri uri = Uri.parse(url);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // When no activity accepts the scheme, false hands the URL back to the
                    // WebView.
                    return false;
                }
                return true;
            }

            // 微信链接交给外部处理
            if (url.startsWith("http://weixin.qq.com/r/")) {
                // Pages with this prefix are passed to IntentHelper.openUrl, and its boolean
                // result decides whether the WebView still loads the page.
                if (!IntentHelper.openUrl(context, url)) {
                    return false;
                }
                return true;
            }

            // Only matters when the named package is missing; when it is installed this check
            // falls through, and the WebView loads the URL.
            if (url.contains("mclient.alipay")) {
                // 没安装支付宝客户端，直接调用网页支付。
                if (!isPackageInstalled("com.eg.android.AlipayGphone", context)) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // 给新开的 打一个新的任务栈标记
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
            }

            // All other http(s) URLs load inside the WebView.
            return false;
        }

    }

    /**
     * Host-side receiver for page requests. The three String getters are called synchronously on
     * the bridge thread, and their return values go straight back to the calling script.
     */
    public interface JsCallback {
        void login();

        void loginWithCallback(String url, String data);

        void loginAuth(String url, String data);

        void register();

        void registWithCallback(String data);

        void gotoModule(String inpath);

        void gotoModuleWithCallback(String inpath, String data);

        void showShare2(String data);

        void showShareWithFlag(String data, boolean flag);

        void shareWithCallback(String callbackurl, String share_data);

        String getAppInfo2();

        String getUserInfo2();

        String getDeviceInfo2();

        void closeWindow();

        void closeWindowWithCallback(String data);

        void comment();

        void openWindowWithCallback(String url, String data);

        void setFullScreen(boolean show);

        void showTopBar2(boolean show);

        void setTopTitle2(String topTitle);

        void showShareButton2();

        void showResultBottom2();

        void setLocalNotification(String data);

        void setLocalNotificationWithCallback(String data, String callbackurl);

        void refreshPage();

        void getTenYearsGift();

        void dismissLoading();
    }

    /**
     * Lets the host start the chooser intent, since starting an activity for a result needs an
     * Activity or Fragment that this controller does not hold.
     */
    public interface FileChooserCallback {
        void launchChooser(Intent intent);
    }

    /**
     * Bridge object that page scripts see under the registered name. The WebView calls its
     * annotated methods on a background thread, so most of them post a task to the main thread.
     */
    class WebAppJsInterface implements Serializable {

        private static final long serialVersionUID = 1L;
        JsCallback mDrameVexJsInterfaceCallBack;
        /**
         * Bound to the main looper at construction, so posted tasks run on the UI thread no matter
         * which thread creates the bridge.
         */
        private Handler mHandler;

        public WebAppJsInterface(JsCallback callback) {
            mDrameVexJsInterfaceCallBack = callback;
            mHandler = new Handler(Looper.getMainLooper());
        }

        /**
         * The duration value is passed to the task as given, unchecked.
         */
        @JavascriptInterface
        public void toast(String msg, int time) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "toast:" + msg + "  duration:" + time);
            }
            // Each task gets this bridge so it can reach the stored JsCallback when it runs on the
            // main thread.
            runOnUiThread(new ToastTask(this, msg, time));
        }

        /***
         * 登录
         */
        @JavascriptInterface
        public void MMCLogin() {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------登录");
            }
            // Posting returns at once, so the script continues before the login task runs.
            runOnUiThread(new LoginTask(this));
        }

        /**
         * 需要回调的登录
         */
        @JavascriptInterface
        public void MMCLogin(String url) {
            // JavaScript selects between overloads of the same name by the number of arguments it
            // passes.
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------需要回调的登录");
            }
            runOnUiThread(new LoginWithCallbackTask(this, url));
        }

        @JavascriptInterface
        public void MMCLoginAuth(String callBackUrl, String data) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------登录");
            }
            // Both the callback URL and the data go unchanged into the task.
            runOnUiThread(new LoginAuthTask(this, callBackUrl, data));
        }

        /***
         * 注册
         */
        @JavascriptInterface
        public void MMCRegist() {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------注册");
            }
            runOnUiThread(new RegistTask(this));
        }

        /**
         * 需要回调的注册
         */
        @JavascriptInterface
        public void MMCRegist(String data) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------需要回调的注册");
            }
            // The single data string is the only input handed on to the task.
            runOnUiThread(new RegistWithCallbackTask(this, data));
        }

        /***
         * 内置模块跳转
         */
        @JavascriptInterface
        public void MMCGoto(String inpath) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------内置模块跳转");
            }
            runOnUiThread(new GotoModuleTask(this, inpath));
        }

        /***
         * 需要回调的内置模块跳转
         */
        @JavascriptInterface
        public void MMCGoto(String inpath, String data) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------需要回调的内置模块跳转");
            }
            // Same routing as the one-argument form, with the extra data handed to the task.
            runOnUiThread(new GotoModuleWithCallbackTask(this, inpath, data));
        }

        /***
         * 分享
         */
        @JavascriptInterface
        public void MMCShare(String data) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------分享");
            }
            runOnUiThread(new ShareTask(this, data));
        }

        /**
         * 需要回调的分享
         */
        @JavascriptInterface
        public void MMCShare(String callbackurl, String data) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------需要回调的分享");
            }
            runOnUiThread(new ShareWithCallbackTask(this, callbackurl, data));
        }

        @JavascriptInterface
        public String getAppInfo() {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------获取当前的应用的信息");
            }
            // Runs on the bridge thread, not the main thread, because the returned string must
            // reach the script synchronously; the host method has to be thread-safe.
            return mDrameVexJsInterfaceCallBack.getAppInfo2();
        }

        @JavascriptInterface
        public String getUserInfo() {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------获取用户信息");
            }
            return mDrameVexJsInterfaceCallBack.getUserInfo2();
        }

        /***
         * 当前的设备信息
         *
         */
        @JavascriptInterface
        public String getDeviceInfo() {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------获取设备信息");
            }
            // Called directly like the other two getters, so its result is what the page script
            // receives.
            return mDrameVexJsInterfaceCallBack.getDeviceInfo2();
        }

        /***
         * 关闭窗口
         */
        @JavascriptInterface
        public void MMCCloseWindow() {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------关闭窗口");
            }
            // Like the other posted calls, this returns to the script before the task runs.
            runOnUiThread(new CloseWindowTask(this));
        }

        /***
         * 需要回调的关闭新的窗口
         */
        @JavascriptInterface
        public void MMCCloseWindow(String data) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------需要回调的关闭新的窗口");
            }
            runOnUiThread(new CloseWindowWithCallbackTask(this, data));
        }

        /**
         * 去评论
         */
        @JavascriptInterface
        public void MMCComment() {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------评论");
            }
            runOnUiThread(new CommentTask(this));
        }

        /***
         * 打开新窗口
         */
        @JavascriptInterface
        public void MMCOpenWindow(String url) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------打开新的窗口");
            }
            runOnUiThread(new OpenWindowTask(this, url));
        }

        /***
         * 需要回调的打开新窗口
         */
        @JavascriptInterface
        public void MMCOpenWindow(String url, String data) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------需要回调的打开新的窗口");
            }
            runOnUiThread(new OpenWindowWithCallbackTask(this, url, data));
        }

        /**
         * 在线支付
         */
        @JavascriptInterface
        public void MMCOnlinePay(String payData, String callbackData) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------支付");
            }
            // Payment and callback data go unchanged into the task; no result returns to the
            // script from this call.
            runOnUiThread(new OnlinePayTask(this, payData, callbackData));
        }

        /***
         * 设置本地提醒
         */
        @JavascriptInterface
        public void MMCLocalNotification(String data) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------设置本地提醒");
            }
            runOnUiThread(new LocalNotificationTask(this, data));
        }

        /**
         * 需要回调的设置本地提醒
         */
        @JavascriptInterface
        public void MMCLocalNotification(String notifyData, String callbackurl) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------需要回调的设置本地提醒");
            }
            runOnUiThread(new LocalNotificationWithCallbackTask(this, notifyData,
                callbackurl));
        }

        /***
         * 签到
         */
        @JavascriptInterface
        public void MMCDailySign(String callbackData) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------签到");
            }
            // The callback data goes to the task as given.
            runOnUiThread(new DailySignTask(this, callbackData));
        }

        @JavascriptInterface
        public void MMCGetTenYearsGift() {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "------js-java------MMCGetTenYearsGift");
            }
            // Takes no arguments; the work happens entirely in the posted task.
            runOnUiThread(new TenYearsGiftTask(this));
        }

        @JavascriptInterface
        public void openPlug(String pCode){
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "打开插件:" + pCode);
            }
            // The plug-in code from the page is passed unchanged to the task.
            runOnUiThread(new OpenPlugTask(this, pCode));
        }

        /**
         * Posting instead of running inline keeps UI work off the WebView's bridge thread. Tasks
         * run in the order they are posted.
         */
        void runOnUiThread(Runnable runnable) {
            mHandler.post(runnable);
        }

        @JavascriptInterface
        public void setTopTitle(String topTitle) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "setTopTitle:" + topTitle);
            }
            runOnUiThread(new SetTopTitleTask(this, topTitle));
        }
        @JavascriptInterface
        public void showShare(String ad) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "分享内容:" + ad);
            }
            // The one-argument form; the two-argument overload adds a notify flag.
            runOnUiThread(new ShowShareTask(this, ad));
        }

        @JavascriptInterface
        public void showShare(String ad, boolean shareNotify) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "分享内容:" + ad);
            }
            // The boolean from the script is passed straight to the task.
            runOnUiThread(new ShowShareWithFlagTask(this, ad, shareNotify));
        }

        @JavascriptInterface
        public void showTopBar(boolean show) {
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "showTopBar:" + show);
            }
            // Show or hide the top bar according to the flag from the script, applied on the main
            // thread.
            runOnUiThread(new ShowTopBarTask(this, show));
        }

        @JavascriptInterface
        public void showFullScreen(boolean show){
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "showFullScreen:" + show);
            }
            // The full-screen flag from the script is passed to the task as given.
            runOnUiThread(new ShowFullScreenTask(this, show));
        }

        @JavascriptInterface
        public void showShareButton(){
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "showShareButton");
            }
            runOnUiThread(new ShowShareButtonTask(this));
        }

        @JavascriptInterface
        public void showResultBottom(){
            if(LogUtil.DEBUG){
                LogUtil.d("Dramevex", "showResultBottom");
            }
            // Like the other no-argument calls, this only queues its task on the main thread.
            runOnUiThread(new ShowResultBottomTask(this));
        }
    }

}
