package oms.mmc.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页选择文件（&lt;input type="file"&gt;）：打开系统选择器，结果经 {@link #onActivityResult} 交回网页。
 */
public class ChooserChromeClient extends WebChromeClient {

    public static final int REQUEST_CODE_FILE_CHOOSER = 0x5a1;

    /** 由页面（Activity 或 Fragment）代为启动选择器 */
    public interface ActivityLauncher {
        void startActivityForResult(Intent intent, int requestCode);
    }

    public final Activity activity;
    public final ActivityLauncher launcher;
    public ValueCallback<Uri[]> filePathCallback;

    public ChooserChromeClient(Activity activity, ActivityLauncher launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        Intent intent = params != null ? params.createIntent() : new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            launcher.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE_CHOOSER);
        } catch (Exception e) {
            filePathCallback = null;
            return false;
        }
        return true;
    }

    /** 选择器的结果；不是本请求码时返回 false */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || filePathCallback == null) {
            return false;
        }
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
        return true;
    }
}
