package oms.mmc.fortunetelling.corelibrary.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.dramevex.ModuleRouter;
import app.login.LoginHost;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.corelibrary.activity.WebAppUIActivity;

/**
 * The host side of a web page's bridge (WebViewController's JsCallback) for a screen: sign-in and
 * registration go to the login (MsgHandler's host), modules open through the app's router, new
 * windows open in a web screen, shares go to the system's share sheet, and the page can ask for
 * the app's, the user's and the device's details (JSON). The screen overrides the bar hooks
 * (showRightButton, setTopBarVisible, setFullScreen).
 */
public class WebJsInterface implements WebViewController.JsCallback {

    protected final Activity activity;
    protected final WebView webView;

    public WebJsInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** The screen shows its share button. */
    public void showRightButton() {
    }

    /** The screen shows or hides its title bar. */
    public void setTopBarVisible(boolean visible) {
    }

    @Override
    public void setFullScreen(boolean show) {
    }

    private void openLogin() {
        LoginHost host = MsgHandler.getMsgHandler().getMsgClick();
        if (host != null) {
            host.goLogin(activity);
        }
    }

    /** A signed-in user's page goes on to the address; otherwise the login opens. */
    private void afterLogin(String url) {
        if (MsgHandler.getMsgHandler().isLogin()) {
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        } else {
            openLogin();
        }
    }

    @Override
    public void login() {
        openLogin();
    }

    @Override
    public void loginWithCallback(String url, String data) {
        afterLogin(url);
    }

    @Override
    public void loginAuth(String url, String data) {
        afterLogin(url);
    }

    @Override
    public void register() {
        openLogin();
    }

    @Override
    public void registWithCallback(String data) {
        openLogin();
    }

    @Override
    public void gotoModule(String inpath) {
        gotoModuleWithCallback(inpath, "");
    }

    @Override
    public void gotoModuleWithCallback(String inpath, String data) {
        ModuleRouter router = BaseLingJiApplication.getApp().getPluginService();
        if (router != null && !TextUtils.isEmpty(inpath)) {
            router.openModule(activity, inpath, data == null ? "" : data);
        }
    }

    private void share(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(send, null));
        } catch (ActivityNotFoundException e) {
            // nothing to share with
        }
    }

    @Override
    public void showShare2(String data) {
        share(data);
    }

    @Override
    public void showShareWithFlag(String data, boolean flag) {
        share(data);
    }

    @Override
    public void shareWithCallback(String callbackurl, String shareData) {
        share(shareData);
        if (!TextUtils.isEmpty(callbackurl)) {
            webView.loadUrl(callbackurl);
        }
    }

    @Override
    public String getAppInfo2() {
        JSONObject o = new JSONObject();
        try {
            o.put("packagename", activity.getPackageName());
            o.put("version", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (Exception e) {
            // the package's own info is always there
        }
        return o.toString();
    }

    @Override
    public String getUserInfo2() {
        MsgHandler session = MsgHandler.getMsgHandler();
        if (!session.isLogin()) {
            return "";
        }
        JSONObject o = new JSONObject();
        try {
            o.put("userid", session.getUserId());
            o.put("nickname", session.getUserInFo().getNickName());
        } catch (JSONException e) {
            return "";
        }
        return o.toString();
    }

    @Override
    public String getDeviceInfo2() {
        JSONObject o = new JSONObject();
        try {
            o.put("model", Build.MODEL);
            o.put("system", "android");
            o.put("sdk", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            return "";
        }
        return o.toString();
    }

    @Override
    public void closeWindow() {
        activity.finish();
    }

    @Override
    public void closeWindowWithCallback(String data) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", data));
        activity.finish();
    }

    @Override
    public void comment() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // no market on the device
        }
    }

    @Override
    public void openWindowWithCallback(String url, String data) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        activity.startActivity(new Intent(activity, WebAppUIActivity.class).setData(Uri.parse(url)));
    }

    @Override
    public void showTopBar2(boolean show) {
        setTopBarVisible(show);
    }

    @Override
    public void setTopTitle2(String topTitle) {
        activity.setTitle(topTitle);
    }

    @Override
    public void showShareButton2() {
        showRightButton();
    }

    @Override
    public void showResultBottom2() {
    }

    @Override
    public void setLocalNotification(String data) {
    }

    @Override
    public void setLocalNotificationWithCallback(String data, String callbackurl) {
        if (!TextUtils.isEmpty(callbackurl)) {
            webView.loadUrl(callbackurl);
        }
    }

    @Override
    public void refreshPage() {
        webView.reload();
    }

    @Override
    public void getTenYearsGift() {
    }

    @Override
    public void dismissLoading() {
    }
}
