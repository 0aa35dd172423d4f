/*
 * Hosts a web page in a WebView inside a fragment and connects the page to native login, payment,
 * sharing, bookmarking and navigation. loadData builds a WebViewController with a page client, a
 * chrome client and a JavaScript bridge, then loads a pending URL, the URL from the arguments, or
 * a saved default, in that order. Bridge calls from the page store a JavaScript callback name,
 * start native work, and report back by running "javascript:callback(...)" in the WebView.
 * Third-party login runs on a worker thread and returns through a main-looper Handler, so the
 * result script always runs on the UI thread. A bottom popup menu and the back and menu keys drive
 * WebView navigation, reload, sharing and bookmarks.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.velviria.core.log.LogUtil;
import com.velviria.core.share.ShareHelper;
import com.velviria.core.share.model.ShareContent;
import com.lzy.okgo.interceptor.a_2;
import com.umeng.message.PushAgent;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.core.PayHelper;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.util.AppUtil;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.BookMarkActivity;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import oms.mmc.fortunetelling.corelibrary.core.BaseJsInterface;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.corelibrary.core.WebViewController;
import oms.mmc.fortunetelling.corelibrary.dialog.NoticeDialog;
import oms.mmc.fortunetelling.corelibrary.model.Open;
import oms.mmc.fortunetelling.login.activity.PlatformLogin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YiqiwenFragment extends LoadFragment implements OnClickListener {

    /**
     * Floating button that opens the popup menu; it is hidden while the menu is open and also
     * whenever fromMain is false.
     */
    ImageView menuImage;

    /**
     * Starts true; onCreate replaces it from the arguments. When false, the menu button stays
     * hidden and the menu key is not handled.
     */
    boolean fromMain = true;
    String url;

    public YiqiwenFragment() {
    }

    /**
     * Builds an instance for a given page URL; onCreate reads the URL back under the same
     * "web_url_yiqiwen" key.
     */
    public static YiqiwenFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("web_url_yiqiwen", url);
        args.putBoolean("web_from_main_yiqiwen", false);
        YiqiwenFragment fragment = new YiqiwenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the third-party login result to the page's login callback.
     */
    private void sendLoginResult(Open open) {
        // The push registration id is sent to the page as "token" next to the third-party profile.
        String registrationId = PushAgent.getInstance(getActivity()).getRegistrationId();
        // Maps the profile's sex code to a number: "m" gives 1, "f" gives 0, and anything else,
        // null included, gives 2.
        int sex = "m".equals(open.sex) ? 1 : "f".equals(open.sex) ? 0 : 2;
        String json;
        try {
            JSONObject object = new JSONObject();
            // String.valueOf turns a null field into the text "null", so every key is present in
            // the JSON.
            object.put("openid", String.valueOf(open.openId));
            object.put("nickname", String.valueOf(open.nickname));
            object.put("sex", sex);
            object.put("language", "");
            object.put("city", String.valueOf(open.address));
            object.put("province", String.valueOf(open.area));
            object.put("country", String.valueOf(open.country));
            object.put("headimgurl", String.valueOf(open.avatar));
            object.put("privilege", new JSONArray());
            object.put("unionid", String.valueOf(open.unionid));
            object.put("token", String.valueOf(registrationId));
            object.put("where", 2);
            object.put("channel", "ljanzhuoH5neiqian");
            json = object.toString();
        } catch (JSONException e) {
            // If the JSON cannot be built, the page's login callback is never called.
            e.printStackTrace();
            return;
        }
        // Hands the JSON to the main-looper handler, because the login listener may be called from
        // the worker thread started in loginByPlatform; what 0 routes it to loginCallback.
        Message message = Message.obtain();
        message.obj = json;
        message.what = 0;
        handler.sendMessage(message);
    }

    /**
     * Starts a third-party login for the named platform. If the platform lookup returns null,
     * nothing happens and the page gets no answer.
     */
    private void loginByPlatform(String platformName) {
        a_2.a(getActivity());
        PlatformLogin login = new PlatformLogin();
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform != null) {
            login.platformName = platform.getName();
            // On success, the profile goes through sendLoginResult, which posts it to the handler,
            // which calls the page's stored loginCallback.
            login.listener = new PlatformLogin.LoginCallback() {
                @Override
                public void onSuccess(Open open) {
                    sendLoginResult(open);
                }
            };
            // login() runs off the UI thread, so its result must reach the WebView only through
            // the handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    login.login();
                }
            }).start();
        }
    }

    private PopupWindow menuPopup;

    /**
     * Creates the popup menu lazily, once, and reuses it afterwards. This fragment is the click
     * listener for all eight entries, and onClick tells them apart by view id.
     */
    private PopupWindow getMenuPopup() {
        if (menuPopup == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dramevex_talvavan_menu_layout, null);
            contentView.findViewById(R.id.menu_01).setOnClickListener(this);
            contentView.findViewById(R.id.menu_02).setOnClickListener(this);
            contentView.findViewById(R.id.menu_03).setOnClickListener(this);
            contentView.findViewById(R.id.menu_04).setOnClickListener(this);
            contentView.findViewById(R.id.menu_05).setOnClickListener(this);
            contentView.findViewById(R.id.menu_06).setOnClickListener(this);
            contentView.findViewById(R.id.menu_07).setOnClickListener(this);
            contentView.findViewById(R.id.menu_08).setOnClickListener(this);

            menuPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A PopupWindow needs a background drawable before outside touches dismiss it, so a
            // transparent one is set here together with setOutsideTouchable.
            menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            menuPopup.setOutsideTouchable(true);
            menuPopup.setAnimationStyle(R.style.OMSMMCPopupWindowAnimalStyle);
            menuPopup.update();
            menuPopup.setTouchable(true);
            // Any dismissal, including an outside touch, brings the menu button back, matching the
            // GONE set in showMenu.
            menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    menuImage.setVisibility(View.VISIBLE);
                }
            });

            // The content view takes focus so the menu key still reaches a listener while the
            // popup covers the screen.
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Toggles on key release only, so one press acts once. Returning true consumes
                    // every key event the popup's view receives, not just the menu key.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_MENU) {
                        toggleMenu();
                    }
                    return true;
                }
            });
        }
        return menuPopup;
    }

    final void showMenu() {
        menuImage.setVisibility(View.GONE);
        // Anchored to the fragment's root view at the bottom edge, full width (MATCH_PARENT) as
        // set when the popup was built.
        getMenuPopup().showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    final void hideMenu() {
        getMenuPopup().dismiss();
        menuImage.setVisibility(View.VISIBLE);
    }

    /**
     * Checks the field before calling getMenuPopup, so asking about the state never inflates the
     * popup.
     */
    private boolean isMenuShowing() {
        if (menuPopup != null) {
            return getMenuPopup().isShowing();
        }
        return false;
    }

    final void toggleMenu() {
        if (isMenuShowing()) {
            hideMenu();
        } else {
            showMenu();
        }
    }


    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dramevex_talvavan_fragment, container, false);
    }

    @Override
    protected final void loadData() {
        // Needs the WebView from initView; the controller and the bridge are made again on each
        // call.
        webViewController = new WebViewController(webView);
        webViewController.configure(new PageCallback(), new ChromeCallback(getActivity()));
        webViewController.registerJsInterface(new JsBridge(getActivity(), webView));
        // A URL placed in pendingUrl before loading wins and is cleared after use, so a later
        // loadData falls back to the argument URL or the saved default.
        if (pendingUrl != null) {
            loadUrl(pendingUrl);
            pendingUrl = null;
        } else if (!StringUtils.isEmpty(url)) {
            loadUrl(url);
        } else {
            loadDefaultUrl();
        }
    }

    /**
     * The argument is not read; the reload is posted to the UI thread so callers on other threads
     * can use this.
     */
    public final void runRefresh(int yunshi) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reloads the current page, so the page's own script decides what to refresh.
                webView.reload();
            }
        });
    }

    public WebView webView;
    private ProgressBar progressBar;
    private View reloadLayout;
    private WebViewController webViewController;
    Handler handler;

    @Override
    protected final void initView(View view) {
        webView = (WebView) view.findViewById(R.id.talvavan_webview);
        progressBar = (ProgressBar) view.findViewById(R.id.talvavan_progressbar);
        menuImage = (ImageView) view.findViewById(R.id.talvavan_menu_imageview);
        // When opened through newInstance, the fragment is treated as not from the main screen and
        // gets no menu button.
        if (!fromMain) {
            menuImage.setVisibility(View.GONE);
        }
        // The reload panel starts hidden; PageCallback shows it in place of the WebView after a
        // load error.
        reloadLayout = view.findViewById(R.id.dramevex_reload_lay);
        reloadLayout.setVisibility(View.GONE);

        Button button = (Button) view.findViewById(R.id.reload_button);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });

        menuImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu();
            }
        });
    }

    /**
     * Shares a fixed link and text chosen by matching the current page URL. shareIM selects
     * shareIm, otherwise shareDefault; both report through identical listeners.
     */
    public final void share(final boolean shareIM) {
        ShareHelper.init(getActivity());
        ShareContent shareContent = new ShareContent();
        shareContent.title = getActivity().getString(R.string.dramevex_yiqiwen_sharename);//分享名字
        shareContent.iconRes = R.drawable.dramevex_yiqiwen_icon; // 分享图标背景

        String webUrls[] = new String[2];
        String url = webView.getUrl();
        // The checks run in order and the first match wins. A URL containing both "hot" and
        // "askDetail" gets the home pair, and a URL matching none of the keywords also falls back
        // to it.
        if (url.contains("hot")) {
            webUrls[0] = "https://ask.example/home/index/hot";
            webUrls[1] = getActivity().getString(R.string.dramevex_yiqiwen_share_main);
        } else if (url.contains("masterDetail")) {
            webUrls[0] = "https://ask.example/home/user/index";
            webUrls[1] = getActivity().getString(R.string.dramevex_yiqiwen_share_mastermain);
        } else if (url.contains("askDetail")) {
            webUrls[0] = "https://ask.example/home/ask/index?ask_id=1";
            webUrls[1] = getActivity().getString(R.string.dramevex_yiqiwen_share_ask);
        } else if (url.contains("askMaster")) {
            webUrls[0] = "https://ask.example/home/usercate";
            webUrls[1] = getActivity().getString(R.string.dramevex_yiqiwen_share_askmater);
        } else {
            webUrls[0] = "https://ask.example/home/index/hot";
            webUrls[1] = getActivity().getString(R.string.dramevex_yiqiwen_share_main);
        }

        shareContent.url = webUrls[0]; // 分享链接
        shareContent.content = webUrls[1]; // 分享文字

        String txt = webUrls[0] + webUrls[1];
        if (shareIM) {
            ShareHelper.getInstance().shareIm(getActivity(), shareContent, new ShareHelper.ShareListener() {

                @Override
                public void onSuccess(String result) {
                    // A successful share shows the result string as a toast; errors and
                    // cancellations are only logged.
                    Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
                    LogUtil.debug("【分享】", "分享成功:" + result);
                }

                @Override
                public void onError(Throwable t) {
                    LogUtil.debug("【分享】", "分享失败");
                }

                @Override
                public void onCancel() {
                    LogUtil.debug("【分享】", "分享取消");
                }
            });
        } else {
            ShareHelper.getInstance().shareDefault(getActivity(), shareContent, new ShareHelper.ShareListener() {

                @Override
                public void onSuccess(String result) {
                    Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
                    LogUtil.debug("【分享】", "分享成功:" + result);
                }

                @Override
                public void onError(Throwable t) {
                    LogUtil.debug("【分享】", "分享失败");
                }

                @Override
                public void onCancel() {
                    LogUtil.debug("【分享】", "分享取消");
                }
            });
        }

    }

    @Override
    public String getFragmentName() {
        return "talvavan";
    }

    /**
     * ***********************************************************  WebView load相关
     */
    public final void loadDefaultUrl() {
        // History is cleared first, so going back cannot leave the default page.
        webView.clearHistory();

        // The start page can be overridden through the "lj_key_yiqiwen_url" preference; the
        // literal is used only when that key is missing.
        String urlStr = UserSettings.getInstance().preferences
                .getString("lj_key_yiqiwen_url", "https://ask.example/h5/?platform=2");
        webView.loadUrl(urlStr);
    }

    public final void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public String pendingUrl;

    /**
     * Keeps the WebView, progress bar, menu button and reload panel consistent with each load.
     * hasError is reset when a page starts, set by onReceivedError, and read in onPageFinished.
     */
    private final class PageCallback extends WebViewController.UrlLoadingWebViewClient {
        private boolean hasError = false;
        private boolean initialized = true;

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // onPageFinished can run after a failed load, so the error flag decides whether the
            // reload panel or the page is shown.
            if (hasError) {
                webView.setVisibility(View.GONE);
                menuImage.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.VISIBLE);
                menuImage.setVisibility(View.VISIBLE);
                // Overrides the VISIBLE above for instances not opened from the main screen.
                if (!fromMain) {
                    menuImage.setVisibility(View.GONE);
                }
                reloadLayout.setVisibility(View.GONE);
                // Tells the page the native side is ready, but only after a load with no error.
                webView.loadUrl("javascript:MMCReady()");
            }
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A new load clears the error from a previous one. Without this, one failure would
            // keep showing the reload panel.
            hasError = false;
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            menuImage.setVisibility(View.VISIBLE);
            if (!fromMain) {
                menuImage.setVisibility(View.GONE);
            }
            reloadLayout.setVisibility(View.GONE);
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (LogUtil.DEBUG) {
                LogUtil.debug("Dramevex", "description--->" + description);
                LogUtil.debug("Dramevex", "failingUrl--->" + failingUrl);
            }

            // Replaces the page body with errorNotice through script, so no default error page
            // shows behind the reload panel.
            hasError = true;
            String errorNotice = "";
            String js = "javascript:document.body.innerHTML=\"" + errorNotice + "\"";
            view.loadUrl(js);

            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            menuImage.setVisibility(View.GONE);
            reloadLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private final class ChromeCallback extends WebViewController.FileChooserChromeClient {

        /**
         * The delegate ignores file requests, so the page gets no file from this chooser.
         */
        public ChromeCallback(Context context) {
            super(context, new WebViewController.WebViewFileChooserDelegate() {
                @Override
                public void getFile(ValueCallback<Uri> mFileCallback, String acceptType) {
                    // File selection is not handled on this page.
                }
            });
        }

        @Override
        public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // JavaScript alerts show as a toast, and the result is confirmed at once so the page's
            // script continues without a dialog.
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            result.confirm();
            return true;
        }

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            // newProgress is the WebView's 0–100 load percentage and sets the bar directly.
            progressBar.setProgress(newProgress);
        }
    }

    /**
     * ***************************************************** Activity 生命周期相关
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webViewController != null) {
            // The controller gets every result first, before the request code is checked.
            webViewController.onActivityResult(requestCode, data);
            // 606 is the request code openTenYear uses when it sends a user with no local account
            // to login.
            if (requestCode == 606) {
                //登录回来的情况
                if (resultCode == Activity.RESULT_OK) {
                    //跳转页面
                    UserInfo userInfo = UserController.getInstance().getLocalUserInfo();
                    if (userInfo != null) {
                        // Sets the same per-user "tenYear_add" flag that openTenYear sets for a
                        // logged-in user who has not bought, then opens MainActivity the same way.
                        PreferenceUtils.put(context, "tenYear_add" + userInfo.getId(), true);
                    }
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);

                }
            }

        }
    }

    /**
     * Reloads the page after a user change, but only when a user is logged in, the WebView exists,
     * and the host is a WebActivity.
     */
    final class UserChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            UserController uc = UserController.getInstance();
            if (uc.getLocalUserInfo() != null && webView != null) {
                if (getActivity() instanceof WebActivity) {
                    webView.reload();
                }
            }
        }
    }


    private UserChangeReceiver userChangeReceiver;
    private AlertDialog bookmarkDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper, so messages sent from the login worker thread are handled on
        // the UI thread.
        handler = new MessageHandler(Looper.getMainLooper());
        setMenuVisibility(true);

        userChangeReceiver = new UserChangeReceiver();
        // Registered here and unregistered in onDestroy with the same receiver, so each creation
        // is paired with one removal.
        BaseLingJiApplication.getApp().getUserService().registerUserChanger(getActivity(), userChangeReceiver);

        Bundle args = getArguments();
        if (args != null) {
            // getBoolean returns false when the key is absent, so whenever arguments exist without
            // this key, fromMain becomes false.
            fromMain = args.getBoolean("web_from_main");
            url = args.getString("web_url_yiqiwen");
            if (!fromMain) {
                // Marked visible at once when not shown from the main screen.
                setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userChangeReceiver != null) {//登录状态改变
            BaseLingJiApplication.getApp().getUserService().unregisterUserChanger(getActivity(), userChangeReceiver);
        }
    }

    /**
     * Static, so both names are shared by every instance of this fragment; the latest onPay or
     * onLogin call, from any instance, decides which script function the handler calls.
     */
    private static String payCallback;
    private static String loginCallback;

    private final class JsBridge extends BaseJsInterface {

        public JsBridge(Activity activity, WebView webView) {
            super(activity, webView);
        }

        /**
         * Stores the callback first, so MessageHandler can reach it when the login result comes
         * back.
         */
        @Override
        public final void onLogin(String json, String callback) {//登录点击回调
            loginCallback = callback;
            try {
                JSONObject object = new JSONObject(json);
                String platform = object.optString("platform");
                if (!platform.isEmpty()) {
                    // Platform "1" or "2" starts a WeChat login, and only after the WeChat app is
                    // found. "3", "4" and "5" do nothing, and any parse error is ignored, so the
                    // page gets no answer in those cases.
                    if (platform.equals("1") || platform.equals("2")) {

                        boolean isWXReady = AppUtil.isWechatInstalled(getActivity());
                        if (!isWXReady) {
                            String error = getActivity().getString(R.string.dramevex_yiqiwen_installWX);
                            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        loginByPlatform(Wechat.NAME);
                    } else if (platform.equals("3") || platform.equals("4")) {
                    } else if (platform.equals("5")) {
                    }
                }
                return;
            } catch (Exception e) {

            }

        }

        @Override
        public final void onPay(String jsonStr, String callback) {//支付点击事件
            // Kept for MessageHandler's what 1 case, which runs payCallback with the JSON in
            // msg.obj.
            payCallback = callback;
            try {
                JSONObject object = new JSONObject(jsonStr);
                String price = object.optString("pay_point");
                String product_id = object.optString("order_id");
                // Defaults to platform 1 when "order_platform_id" is missing. Payment starts only
                // when both "pay_point" and "order_id" are non-empty; otherwise nothing happens.
                int platform = object.optInt("order_platform_id", 1);
                if (StringUtils.isEmpty(price) || StringUtils.isEmpty(product_id)) {

                } else {
                    PayHelper.pay(getActivity(), price, platform, product_id);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void setFullScreen(boolean fullscreen) {
            Window window = getActivity().getWindow();
            if (fullscreen) {
                // Setting a flag with the same value as the mask switches fullscreen on;
                // clearFlags switches it off.
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

        }

        @Override
        public final void showNotice(String message, String callback) {
            new NoticeDialog(getActivity(), null).show(message);
            // The callback runs right after show() returns, not when the notice closes.
            webView.loadUrl("javascript:" + callback + "()");
        }

        @Override
        public final void openModule(String data, String callback) {
            try {
                // The callback runs only when the data gives an intent; on a null intent or an
                // exception, the page gets no call.
                Intent intent = createIntent(data);
                if (intent != null) {
                    activity.startActivity(intent);
                    webView.loadUrl("javascript:" + callback + "()");
                }
            } catch (Exception e) {
                LogUtil.error("Dramevex", e.getMessage());
            }
        }

        @Override
        public final void exitPage(String callback) {
            //退出功能
            if (getActivity() instanceof WebActivity) {
                getActivity().finish();
                webView.loadUrl("javascript:" + callback + "()");
            }
        }

        @Override
        public final void onLocalReminder(String title, String callback) {
            if (LogUtil.DEBUG) {
                Toast.makeText(getActivity(), "本地提醒：" + title, Toast.LENGTH_SHORT).show();
                LogUtil.debug("Dramevex", "本地提醒：" + title);
            }
            // Runs setLocalReminder whatever the title; the title is only shown and logged in
            // debug builds.
            setLocalReminder();
            webView.loadUrl("javascript:" + callback + "()");
        }

        @Override
        public final void openVipPage() {
            try {
                Intent intent = getVipIntent();
                activity.startActivity(intent);
            } catch (Exception e) {
                LogUtil.error("Dramevex", e.getMessage());
            }

        }

        @Override
        public final void onSignIn(String callback) {
            // The sign-in callback is never run; debug builds only show and log its name.
            if (LogUtil.DEBUG) {
                Toast.makeText(getActivity(), "签到：" + callback, Toast.LENGTH_SHORT).show();
                LogUtil.debug("Dramevex", "签到：" + callback);
            }
        }

        @Override
        public final void openLogin() {
            try {
                Intent intent = getLoginIntent();
                activity.startActivity(intent);
            } catch (Exception e) {
                LogUtil.error("Dramevex", e.getMessage());
            }

        }

        @Override
        public final void finishPage() {
            if (getActivity() instanceof WebActivity) {
                getActivity().finish();
            }
        }

        /**
         * Picks a screen by login and purchase state. With no user, it opens login for result 606
         * (finished in onActivityResult); a user with the "tenYear_user" flag goes to
         * PrizeActivity; any other user gets "tenYear_add" set and goes to MainActivity.
         */
        @Override
        public final void openTenYear() {
            try {
                UserInfo userInfo = UserController.getInstance().getLocalUserInfo();
                if (userInfo == null) {
                    Intent intent = getLoginIntent();
                    activity.startActivityForResult(intent, 606);
                } else {
                    // PreferenceUtils.get returns the stored value or the false default, cast to
                    // boolean.
                    boolean isBuy = (boolean) PreferenceUtils.get(activity, "tenYear_user" + userInfo.getId(), false);
                    if (isBuy) {
                        Intent intent = new Intent(activity, PrizeActivity.class);
                        activity.startActivity(intent);
                    } else {
                        PreferenceUtils.put(activity, "tenYear_add" + userInfo.getId(), true);
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                LogUtil.error("Dramevex", e.getMessage());
            }

        }
    }

    /**
     * Delivers native results to the page on the main looper: what 0 carries login JSON to
     * loginCallback, what 1 carries pay JSON to payCallback, and other codes are ignored.
     */
    public final class MessageHandler extends Handler {

        private MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String returnJson = (String) msg.obj;
                    // The JSON is passed as one quoted string argument, not as an object literal,
                    // so the page function gets text to parse.
                    webView.loadUrl("javascript:" + loginCallback + "(" + toJsString(returnJson) + ")");
                    break;
                case 1:
                    String payJson = (String) msg.obj;
                    webView.loadUrl("javascript:" + payCallback + "(" + toJsString(payJson) + ")");
                    break;

            }
        }

        private String toJsString(String value) {
            return JSONObject.quote(value).replace("%", "\\u0025")
                    .replace(String.valueOf((char) 0x2028), "\\u2028")
                    .replace(String.valueOf((char) 0x2029), "\\u2029");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back, share and forward return early and leave the menu open; every other entry falls
        // through to hideMenu at the end.
        if (id == R.id.menu_01) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
            return;
        } else if (id == R.id.menu_02) {
            webView.reload();
        } else if (id == R.id.menu_03) {
            ((MainActivity) getActivity()).prepareShare();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    share(false);
                }
            }, 300);
            return;
        } else if (id == R.id.menu_04) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
            return;
        } else if (id == R.id.menu_05) {
            loadDefaultUrl();
        } else if (id == R.id.menu_06) {//打开收藏页面
            try {
                Intent intent = new Intent(getActivity(), BookMarkActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.log(e.getMessage());
            }
        } else if (id == R.id.menu_07) {//收藏本页

            EditText bookmarkTitleText;
            // The dialog is built once. On later clicks the same EditText is found in the dialog,
            // and the confirm listener, which captured it at build time, reads that same view.
            if (bookmarkDialog == null) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dramevex_bookmark_add_layout, null);
                bookmarkTitleText = (EditText) view.findViewById(R.id.bookmark_title_text);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.dramevex_bookmark_dialog_add_title);
                builder.setView(view);
                builder.setPositiveButton(R.string.oms_mmc_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saves the URL current at confirm time with the title as edited.
                        UserController.getInstance().addBookMark(webView.getUrl(), bookmarkTitleText.getText().toString());
                    }
                });
                builder.setNegativeButton(R.string.oms_mmc_cancel, null);
                bookmarkDialog = builder.create();
            } else {
                bookmarkTitleText = (EditText) bookmarkDialog.findViewById(R.id.bookmark_title_text);
            }

            // Prefills the page title on every open, replacing any earlier text.
            bookmarkTitleText.setText(webView.getTitle());
            bookmarkDialog.show();
        } else if (id == R.id.menu_08) {

            share(true);
        }

        hideMenu();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first closes the menu, then moves back in the WebView history; only when neither
        // applies does the superclass handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isMenuShowing()) {
                hideMenu();
                return true;
            } else if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }

        } else if (keyCode == KeyEvent.KEYCODE_MENU && fromMain) {// 菜单键
            toggleMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
