/*
 * Hosts a web page in a fragment and connects its scripts to the app's login, payment, VIP,
 * sharing, contact-record and device-info services. initView builds the WebView, installs
 * PageWebViewClient, exposes one JsBridge under two JavaScript names, loads the start URL and
 * registers loginReceiver. handleWebview decides which navigations leave the WebView. Page scripts
 * call JsBridge methods and get answers either through WebJsBridge.callJs or by loading a
 * javascript: URL that calls the named callback. Shared public fields carry state between these
 * paths: pendingUrl holds a payment link blocked until login, loginCallback and shareCallback hold
 * script callbacks answered later, and bindVipFlag/bindVipPending gate bindVip.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.lxj.xpopup.core.CenterPopupView;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.ThirdUserInFo;

import app.login.LoginHost;
import app.login.MsgHandler;
import app.login2.LoginCallback;
import app.login2.ThirdPartyLogin;
import app.almanac.WebPhotoSaver;
import app.intent.DeepLinkHandler;
import app.webbridge.WebBridgeApi;
import app.dramevex.FortunePayFragment;

import kotlin.Unit;

import image.ImageLoadCallback;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import kotlin.jvm.functions.Function2;
import oms.mmc.actresult.launcher.ActivityResultRequester;
import oms.mmc.actresult.launcher.StartActivityLauncher;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.centerservice.manage.SuperShieldManage;
import oms.mmc.centerservice.manage.VipManage;
import oms.mmc.centerservice.manage.pay.LJSuperPayManage;
import oms.mmc.centerservice.manage.pay.PayConstants;
import oms.mmc.centerservice.manage.pay.PayManager;
import oms.mmc.centerservice.util.LoggerUtils;
import oms.mmc.centerservice.widget.dialog.LJVipBindSuccessDialog;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.manage.ShareHelper;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.corelibrary.bean.Vip;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.liba_md.LampConfig;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.util.AppUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.TrackingIdManager;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.PayActClassProvider;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.WebJsBridge;

import org.json.JSONException;
import org.json.JSONObject;

public class WebBrowserFragment extends oms.mmc.app.fragment.WebBrowserFragment {

    /**
     * Created in setWebClient and handed to webHelper, so navigation and error events of the page
     * arrive here.
     */
    public PageWebViewClient webClient;
    public LoginHost msgClick;
    /**
     * Built in onCreate; the purchase methods of JsBridge pass it to the pay managers so they can
     * start the payment screen and get its result.
     */
    public StartActivityLauncher resultLauncher;

    /**
     * Saves page images to the device. It is built lazily in initView from photoLauncher and the
     * WebView, so it exists only after the view is set up.
     */
    public WebPhotoSaver photoHelper2;
    public ActivityResultRequester photoLauncher;

    /**
     * Set by the buyVip callback. Together with bindVipPending it is the only way bindVip goes
     * ahead, and showBindVipSuccess clears both.
     */
    public Boolean bindVipFlag = Boolean.FALSE;
    /**
     * Set by the buySaleCard callback before bindVip runs. It plays the same gating role as
     * bindVipFlag.
     */
    public Boolean bindVipPending = Boolean.FALSE;

    /**
     * Script callback name saved by MMCLogin. loginReceiver calls it with status 1 after a
     * successful login and then clears it, so it fires at most once per MMCLogin.
     */
    public String loginCallback = "";
    /**
     * Script callback name saved by MMCShare after a delay. onResume calls it with status 1 and
     * clears it.
     */
    public String shareCallback = "";
    /**
     * Set by getUserInfo when no user is logged in and the start URL contains "fuzhou". onResume
     * reloads the page once a user exists, then always resets it.
     */
    public boolean needReload = false;
    /**
     * Payment URL held back while login is required. Non-empty means the user was sent to log in;
     * onResume replays or drops it, and onReceivedError goes back in history while it is set.
     */
    public String pendingUrl = "";
    public boolean pageFlag = false;

    //刷新状态
    public boolean skipReload = false;
    /**
     * Counts automatic reloads in PageWebViewClient.onPageFinished. Values 0, 1 and 2 allow
     * another reload; the next failure shows the reload layout and resets it to 0.
     */
    public int errorRetryCount = 0;

    /**
     * With null params, no arguments bundle is attached at all. The base fragment then has no
     * WebIntentParams under the key used here.
     */
    public static WebBrowserFragment newInstance(WebIntentParams intentParams) {
        WebBrowserFragment fragment = new WebBrowserFragment();
        Bundle bundle = new Bundle();
        if (intentParams != null) {
            bundle.putParcelable("com_velviria_web_intent_params", intentParams);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Returns the empty extras object, so ViewModel factories that read creation extras from this
     * fragment find none.
     */
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both launchers are created here, before initView runs. The JsBridge purchase calls need
        // resultLauncher, and the photo saver built in initView needs photoLauncher.
        resultLauncher = new StartActivityLauncher(this);
        photoLauncher = new ActivityResultRequester(this);
    }

    @Override
    public void initView() {

        // Cached once per view creation from the MsgHandler singleton.
        msgClick = MsgHandler.getMsgHandler().getMsgClick();


        this.progressBar = (ProgressBar) this.findViewById(oms.mmc.R.id.web_progressbar);
        this.reloadLayout = this.findViewById(oms.mmc.R.id.web_reload_layout);

        FrameLayout webContainer = this.findViewById(oms.mmc.R.id.web_container);
        // The WebView is created in code rather than inflated. It is inserted at index 0 of the
        // container so the progress bar and reload layout declared there stay drawn above it.
        webView = new WebView(getActivity());
        // Reuses an existing saver when initView runs again. That saver keeps the WebView it was
        // first built with.
        if (photoHelper2 == null) {
            photoHelper2 = new WebPhotoSaver(photoLauncher, webView);
        }
        photoHelper2.setWebPhoto();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webContainer.addView(this.webView, 0, layoutParams);
        this.reloadLayout.setVisibility(View.GONE);
        this.reloadLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
        // Order matters: the settings, clients and JavaScript interfaces are installed before
        // loadPageUrl. Interfaces added with addJavascriptInterface are only seen by pages loaded
        // after the call, so the first page already has the bridge.
        setupWebView2();
        setWebClient();
        setChromeClient();
        addJsInterfaces();
        loadPageUrl();
        // Registered on the host activity and undone in onDestroy.
        registerLoginReceiver();

        // Fixes text zoom at 100 percent, so pages render at their own font size whatever the
        // system font scale is.
        webView.getSettings().setTextZoom(100);
    }


    @Override
    public void setWebClient() {
        webClient = new PageWebViewClient(this.getActivity());
        webHelper.setWebViewClient(webClient);
    }

    /**
     * App channel from ChannelInfo. It is separate from the channel in intentParams that
     * loadPageUrl appends.
     */
    public String getChannel() {
        return ChannelInfo.INSTANCE.getAppChannel();
    }

    public String getUrl() {
        return webView.getUrl();
    }

    /**
     * Returns the page title, not its content.
     */
    public String getUrlContent() {
        return webView.getTitle();
    }

    @Override
    public void addJsInterfaces() {
        // The host activity can choose which payment activity the bridge opens by implementing
        // PayActClassProvider; otherwise MMCPayActivity is used.
        Class<?> payActClass;
        if (getActivity() instanceof PayActClassProvider) {
            payActClass = ((PayActClassProvider) getActivity()).getPayActClass();
        } else {
            payActClass = MMCPayActivity.class;
        }
        // One JsBridge instance serves both JavaScript names below, so state kept in it or in this
        // fragment is shared whichever name a page calls.
        JsBridge jsBridge = new JsBridge(getActivity(), payActClass, webView, intentParams);
        DrameVexJsCallJava jsDramevexApp = new DrameVexJsCallJava(jsBridge);
        webHelper.addJavascriptInterface(jsDramevexApp, "dramevexWebApp");
        MMCJsCallJavaV2 javaV2 = new MMCJsCallJavaV2(jsBridge);
        webHelper.addJavascriptInterface(javaV2, "MMCWKEventClient");
    }

    @Override
    public void loadPageUrl() {
        String url = this.intentParams.getUrl();
        String channel = this.intentParams.getChannel();
        if (!TextUtils.isEmpty(channel) && !url.contains("channel")) {
            if (url.contains("?")) {
                url = url + "&";
            } else {
                url = url + "?";
            }
            url += "channel=" + channel;
        }
        this.webView.loadUrl(url);
    }

    /**
     * Fragment-aware WebViewClient: it retries failed loads, backs out of pages when a blocked
     * payment is pending, and sends URL routing to handleWebview.
     */
    public class PageWebViewClient extends oms.mmc.app.fragment.WebBrowserFragment.BaseWebViewClient {
        public boolean pageLoaded = false;

        public PageWebViewClient(Context context) {
            super(context);
        }

        /**
         * Reports the inverse of pageLoaded to the base client.
         */
        @Override
        public boolean getLoadState() {
            return !this.pageLoaded;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs only when pageLoaded is true at finish. It reloads the original start URL, not
            // the current one, up to three times (count 0, 1, 2). On the fourth it hides the
            // WebView and shows the reload layout.
            if (this.pageLoaded) {

                if (errorRetryCount <= 2) {
                    if(webView != null){
                        webView.loadUrl(intentParams.getUrl());
                        webView.setVisibility(View.VISIBLE);
                        reloadLayout.setVisibility(View.GONE);
                    }
                    errorRetryCount++;
                } else {
                    errorRetryCount = 0;
                    reloadLayout.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cleared at the start of every navigation, so each load begins in the not-loaded
            // state.
            pageLoaded = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // When buying requires login and a payment URL is waiting in pendingUrl, a load error
            // makes the WebView step back one history entry.
            if (OnlineDataManager.getShouldMustLoginWhenBuy() && !pendingUrl.isEmpty()) {
                goBack();
            }
        }


        /**
         * The request-based overload used on API 21 and above. Both overloads send the URL to the
         * same handler.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return WebBrowserFragment.this.handleWebview(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return WebBrowserFragment.this.handleWebview(view, url);
        }
    }

    /**
     * Returns true when the URL has been dealt with outside the WebView (or deliberately blocked),
     * and false to let the WebView load it. Checks run in order: first the login gate for payment
     * links, then the special prefixes, then the non-http schemes, then app-store links.
     */
    public boolean handleWebview(WebView view, String url) {
        // Payment-app and mobile-cashier links are stopped when buying requires login and nobody
        // is logged in. The URL is kept in pendingUrl, the login screen opens, and onResume
        // replays the URL after a successful login.
        if (OnlineDataManager.getShouldMustLoginWhenBuy() && !MsgHandler.getMsgHandler().isLogin() &&
                (url.startsWith("weixin://wap/pay") || url.startsWith("alipays://platformapi/startapp") || url.contains("alipays://platformapi/startApp") || url.contains("https://mclient.alipay.com/cashier/mobilepay.htm"))) {
            pendingUrl = url;
            MsgHandler.getMsgHandler().getMsgClick().goOldLogin(getContext());
            return true;
        }
        if (url.startsWith("http://weixin.qq.com/r/")) {
            // If AppUtil.openWeixin cannot handle the link, false lets the WebView load it
            // normally.
            if (!AppUtil.openWeixin(this.getActivity(), url, false)) {
                return false;
            }
        } else if (url.endsWith(".apk")) {
            if (!AppUtil.goSystemBrowser(this.getActivity(), url)) {
                return false;
            }
        } else if (url.startsWith("wtai:")) {
            String telUrl = url.replace("wtai://wp/mc;", "tel:");

            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(telUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                this.getActivity().startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else if (!url.startsWith("http")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                this.getActivity().startActivity(intent);
                return true;
            } catch (Exception e) {

                return false;
            }
        } else {
            // App-store link: takes the text after the first "id=" and cuts it at '&' or '#'. For
            // example "…details?id=com.example.app&hl=en" gives "com.example.app". The store opens
            // only when that package is not installed; either way, true keeps the WebView from
            // loading the link.
            if (url.contains("https://play.google.com") && url.contains("id=")) {
                String[] urls = url.split("id=");
                String packageName = urls[1].split("[&#]")[0];
                if (PackageUtils.getPackageInfo(getActivity(), packageName) == null) {
                    AppUtil.goGooglePlay(getActivity(), packageName);
                }
            } else {
                // Ordinary http(s) pages stay in the WebView.
                return false;
            }
        }
        return true;
    }


    /**
     * Handles the calls page scripts make through both JavaScript names. Each method reads its
     * input from a JSON string and answers either by return value, through WebJsBridge.callJs with
     * the given callback id, or by loading a javascript: URL. It reads and writes the outer
     * fragment's fields directly.
     */
    public class JsBridge extends WebJsBridge implements WebBridgeApi {
        public WebIntentParams intentParams;

        public JsBridge(Activity act, Class<?> cls, WebView webView, WebIntentParams intentParams) {
            super((FragmentActivity) act, cls, webView, intentParams);
            this.intentParams = intentParams;
        }

        /**
         * Returns the logged-in user as a JSON string, or "" when there is no user or building the
         * JSON fails.
         */
        @Override
        public String getUserInfo() {
            TalvavanUserInFo inFo = MsgHandler.getMsgHandler().getUserInFo();
            if (inFo != null) {
                JSONObject object = new JSONObject();

                try {
                    object.put("userid", inFo.getUserId());
                    object.put("username", inFo.getAccount());
                    object.put("nickname", inFo.getNickName());
                    object.put("birthday", inFo.getBirthday());
                    object.put("country", inFo.getCity());
                    object.put("email", inFo.getEmail());
                    object.put("avatar", inFo.getAvatar());
                    object.put("marriagestatus", inFo.getMarried());
                    object.put("mobilephone", inFo.getPhone());
                    object.put("score", inFo.getScore());
                    object.put("sex", inFo.getGender());
                    object.put("workstatus", inFo.getWorkStatus());
                    object.put("token", MsgHandler.getMsgHandler().getToken());


                    object.put("user_center_id", inFo.getUserCenterId());

                    // The "is_chaozhika" key is present only when the sale card is open; otherwise
                    // it is left out rather than set to another value.
                    if (LoginManage.INSTANCE.isOpenSaleCard()) {
                        object.put("is_chaozhika", "1");
                    }
                    if (LoginManage.INSTANCE.isVip()) {
                        Vip userVip = new Vip();
                        userVip.setStartDate(inFo.getVipStartDate());
                        userVip.setEndDate(inFo.getVipEndDate());
                        // "vip" holds a Gson-encoded string, so the page gets the JSON text as a
                        // string value, not as a nested object.
                        object.put("vip", new Gson().toJson(userVip));
                    }
                    return object.toString();
                } catch (JSONException e) {
                    return "";
                }
            } else {
                // No user: for start URLs containing "fuzhou", the page is marked so that onResume
                // reloads it after login.
                String url = intentParams.getUrl();
                if(url != null && !url.equals("")){
                    if(url.contains("fuzhou")){
                        needReload = true;
                    }
                }
                return "";
            }
        }

        /**
         * Starts a sale-card purchase. If params is not valid JSON, both ids stay null and are
         * still passed to the pay manager.
         */
        @Override
        public void buySaleCard(String params, final String callback_id) {
            if (AppManager.INSTANCE.isFinish(getActivity())) {
                return;
            }

            String priceProductId = null;
            String priceType = null;
            try {
                JSONObject object = new JSONObject(params);
                priceProductId = object.optString("priceProductId");
                priceType = object.optString("priceType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Payment result callback: it marks a pending bind so bindVip goes ahead, then reports
            // payStatus 1 or 0 and any order id to the page. It runs for failed payments too. The
            // null return is the Kotlin Unit result.
            LJSuperPayManage.SaleCardPay.INSTANCE.paySaleCard(getActivity(), resultLauncher, priceProductId, priceType, (success2, orderId2) -> {
                bindVipPending = Boolean.TRUE;
                bindVip(orderId2);
                try {
                    JSONObject object = new JSONObject();
                    object.put("payStatus", success2 ? 1 : 0);
                    if (orderId2 != null) {
                        object.put("orderId", orderId2);
                    }
                    WebJsBridge.callJs(webView, callback_id, 1, object, intentParams.getNwVersion());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            });
        }

        @Override
        public void buyVip(String params, final String callback_id) {
            if (AppManager.INSTANCE.isFinish(getActivity())) {
                return;
            }
            // An empty params string returns without starting payment or calling the page back.
            if (TextUtils.isEmpty(params)) {
                return;
            }
            String priceProductId = null;
            String skuId = null;
            String channel = null;
            try {
                JSONObject object = new JSONObject(params);
                priceProductId = object.optString("priceProductId");
                skuId = object.optString("sku_id");
                channel = object.optString("channel");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            LJSuperPayManage.SaleCardPay.INSTANCE.payVip(getActivity(), resultLauncher, priceProductId, PayConstants.ProductTypes.INSTANCE.getPRODUCT_TYPE_SALE(), skuId, channel, new Function2<Boolean, String, Unit>() {
                @Override
                public Unit invoke(Boolean success, String orderId) {
                    // Setting the flag before bindVip is what lets bindVip call dealBindVip for
                    // this order.
                    bindVipFlag = Boolean.TRUE;
                    bindVip(orderId);
                    try {
                        JSONObject object = new JSONObject();
                        object.put("payStatus", success ? 1 : 0);
                        if (orderId != null) {
                            object.put("orderId", orderId);
                        }
                        WebJsBridge.callJs(webView, callback_id, 1, object, intentParams.getNwVersion());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            });
        }

        @Override
        public void saveImage(final String url) {
            // Double quotes are stripped because the page may pass the address as a quoted string.
            final String weburl = url.replace("\"", "");
            ImageLoader2.getInstance().loadImageToBitmap(getActivity(), weburl, new ImageLoadCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (photoHelper2 != null) {
                        photoHelper2.getPermission(bitmap);
                    }
                }

                // 图片加载失败时，若地址是 base64 数据（data:image...），直接解码保存
                @Override
                public void onFail() {
                    if (weburl.startsWith("data:image")) {
                        Bitmap bitmap = base64ToBitmap(weburl);
                        if (photoHelper2 != null) {
                            photoHelper2.getPermission(bitmap);
                        }
                    }
                }
            });
        }

        @Override
        public void showAd() {
            try {
                // Calls the page's global showAdCallback function. Any exception from loadUrl is
                // only logged.
                webView.loadUrl("javascript:showAdCallback()");
            } catch (Exception e) {
                LogUtil.e("日志", e.getLocalizedMessage());
            }
        }

        /**
         * Single-argument form: delegates with no callback id.
         */
        @Override
        public void MMCOnlinePay(String params) {
            MMCOnlinePay(params, null);
        }

        /**
         * Answers the page with two booleans: logged in, and VIP or holding an unbound VIP order.
         */
        @Override
        public void getVipStatus(String callback_id) {
            try {
                JSONObject object = new JSONObject();
                object.put("isLogin", MsgHandler.getMsgHandler().isLogin());
                object.put("isPayVip", VipManage.INSTANCE.isVipOrHasUnBindVipOrder());
                WebJsBridge.callJs(webView, callback_id, object, intentParams.getNwVersion());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void MMCOnlinePay(String params, final String callback_id) {
            // Payment goes ahead when the user is logged in or login is not required. Otherwise
            // the login screen opens and the request is not kept or retried.
            if (MsgHandler.getMsgHandler().isLogin() || !OnlineDataManager.getShouldMustLoginWhenBuy()) {
                if (LogUtil.Debug) {
                    Toast.makeText(this.activity, "请求支付数据：" + params, Toast.LENGTH_SHORT).show();
                }

                try {
                    JSONObject object = new JSONObject(params);
                    // getString throws when "order_id" is missing; the outer catch then shows the
                    // debug-only hint toast.
                    String orderId = object.getString("order_id");
                    if (!TextUtils.isEmpty(orderId)) {
                        PayParams tempPayParams = PayParams.genPayParams(FortunePayFragment.APP_ID_V3, orderId);
                        String platformId = object.optString("order_platform_id");
                        // Coupons are applied unless "order_platform_id" parses to an integer
                        // other than 1. For example "2" skips coupons, while "1", "", a missing
                        // key or "abc" all keep platformTag false and enable them.
                        boolean platformTag = false;
                        if (!TextUtils.isEmpty(platformId)) {
                            try {
                                platformTag = Integer.parseInt(platformId) != 1;
                            } catch (Exception ignored) {
                            }
                        }
                        if (!platformTag) {
                            tempPayParams.setUseCoupon(true);
                            tempPayParams.setCouponAppId("4");
                            tempPayParams.setCouponRule("0101001");
                            tempPayParams.setCouponExtend("");
                            tempPayParams.setCouponExtend2("");
                        }

                        PayManager.goPay(this.activity, tempPayParams);
                    } else {
                        Toast.makeText(WebBrowserFragment.this.getActivity(), "下单失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    if (LogUtil.Debug) {
                        Toast.makeText(this.activity, "请传递带有order_id和pay_point的正确的Json", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                MsgHandler.getMsgHandler().getMsgClick().goOldLogin(WebBrowserFragment.this.getContext());
            }
        }

        /**
         * Marks skipReload so that later broadcasts from loginReceiver no longer reload the page.
         * It then refreshes shield and VIP status and always answers the page with an empty
         * object, even when the refresh throws.
         */
        @Override
        public void onUpdateUserInfo(String params, String callbackId) {
            String params1 = params == null ? "" : params;
            String callbackId1 = callbackId == null ? "" : callbackId;
            LoggerUtils.INSTANCE.printlnI("Nimbus-Logger", () -> {
                return String.format("onWebPaySuccess(): params:%s, callBackID:%s", params1, callbackId1);
            });
            try {
                skipReload = true;

                SuperShieldManage.INSTANCE.refreshShieldStatus(success -> null);
                VipManage.INSTANCE.updateUserinfoVip(BaseLingJiApplication.getContext(), true, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            WebJsBridge.callJs(webView, callbackId, new JSONObject(), intentParams.getNwVersion());
        }

        @Override
        public void onWebPaySuccess(String params, String callbackId) {

            //超值卡充值成功后，需要刷新一下
            String params1 = params == null ? "" : params;
            String callbackId1 = callbackId == null ? "" : callbackId;
            LoggerUtils.INSTANCE.printlnI("Nimbus-Logger", () -> {
                return String.format("onWebPaySuccess(): params:%s, callBackID:%s", params1, callbackId1);
            });
            try {
                JSONObject object = new JSONObject(params);
                String payModule = object.optString("pay_module");
                // Only the "vip" and "chaozhi" pay modules trigger the status refresh. Invalid or
                // missing JSON is caught, and the page is still answered with an empty object.
                switch (payModule) {
                    case "vip":
                    case "chaozhi":
                        SuperShieldManage.INSTANCE.refreshShieldStatus(success -> null);
                        VipManage.INSTANCE.updateUserinfoVip(BaseLingJiApplication.getContext(), true, null);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            WebJsBridge.callJs(webView, callbackId, new JSONObject(), intentParams.getNwVersion());
        }

        @Override
        public void MMCShare(String params, final String callbackId) {
            // The callback id is stored only after 4 seconds. A resume before that does not fire
            // it; the first onResume after the delay calls it and shows the share-success toast.
            if (!StringUtils.isEmpty(callbackId)) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        shareCallback = callbackId;
                    }
                }, 4000);
            }
            share(params, null);
        }

        @Override
        public void MMCGoto(String params, final String callbackId) {
            // Hands params to DeepLinkHandler, then calls the page function named by callbackId
            // with no arguments. That call happens whether or not the deep link did anything.
            new DeepLinkHandler(getActivity(), null).handleContent(params);
            webView.loadUrl("javascript:" + callbackId + "()");
        }

        /**
         * Builds the share from JSON. A non-empty imgUrl shares that image directly; otherwise the
         * thumb is loaded first and a link share is shown. Type "yiqiwen" always uses platform 1
         * and its own fallback icon, while other types use platformType, which defaults to -1.
         * Invalid JSON is only logged.
         */
        public void share(String params, final ShareHelper.ShareFinishListener listener) {
            try {
                JSONObject object = new JSONObject(params);
                final String title = object.optString("title");
                final String description = object.optString("description");
                final String shareLink = object.optString("shareLink");
                final String thumb = object.optString("thumb");
                final String type = object.optString("type", "");
                final int platformType = object.optInt("platformType", -1);
                object.optString("from");
                final String imgUrl = object.optString("imgUrl");

                if (!StringUtils.isEmpty(imgUrl)) {
                    ShareHelper.INSTANCE.showSharePhoto(imgUrl, null, null);
                } else {
                    ImageLoader2.getInstance().loadImageToBitmap(getActivity(), thumb, new ImageLoadCallback() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            if (bitmap != null) {
                                if (!type.isEmpty() && type.equals("yiqiwen")) {
                                    ShareHelper.INSTANCE.showShareUrl(title, description, shareLink, "", bitmap, ShareHelper.INSTANCE.getPlatform(1), listener);
                                } else {
                                    ShareHelper.INSTANCE.showShareUrl(title, description, shareLink, "", bitmap, ShareHelper.INSTANCE.getPlatform(platformType), listener);
                                }
                            } else {
                                if (!type.isEmpty() && type.equals("yiqiwen")) {
                                    ShareHelper.INSTANCE.showShareUrl(title, description, shareLink, "", ShareHelper.INSTANCE.getBitmapForRes(oms.mmc.fortunetelling.corelibrary.R.drawable.yiqiwen_icon), ShareHelper.INSTANCE.getPlatform(1), listener);
                                } else {
                                    ShareHelper.INSTANCE.showShareUrl(title, description, shareLink, "", bitmap, ShareHelper.INSTANCE.getPlatform(platformType), listener);
                                }
                            }
                        }

                        @Override
                        public void onFail() {
                            if (!type.isEmpty() && type.equals("yiqiwen")) {
                                ShareHelper.INSTANCE.showShareUrl(title, description, shareLink, "", ShareHelper.INSTANCE.getBitmapForRes(oms.mmc.fortunetelling.corelibrary.R.drawable.yiqiwen_icon), ShareHelper.INSTANCE.getPlatform(1), listener);
                            } else {
                                ShareHelper.INSTANCE.showShareUrl(title, description, shareLink, "", ShareHelper.INSTANCE.getBitmapForRes(oms.mmc.fortunetelling.corelibrary.R.drawable.dramevex_icon), ShareHelper.INSTANCE.getPlatform(platformType), listener);
                            }
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void MMCLogin(String callback_id) {
            // Saved before the login screen opens, so loginReceiver can answer this callback when
            // the login broadcast arrives.
            loginCallback = callback_id;
            try {
                MsgHandler.getMsgHandler().getMsgClick().goLogin(getActivity());
                EventTagUtils.onEvent("UFE_login_1", webView.getUrl());
            } catch (Exception ex) {
                LogUtil.e("Orbit", ex.getMessage());
            }
        }

        /**
         * Platform "1" goes to weiboLoginHandle and "4" to qqLoginHandle. Any other value, or a
         * missing key, does nothing, and the page callback is never called.
         */
        @Override
        public void MMCLoginAuth(String params, final String callback_id) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String platform = jsonObject.getString("platform");
                ThirdPartyLogin loginManage = new ThirdPartyLogin();
                if ("1".equals(platform)) {
                    loginManage.weiboLoginHandle(getContext(), new LoginCallback() {

                        @Override
                        public void loginComplete(ThirdUserInFo userInfo) {
                            String jsonStr = new Gson().toJson(userInfo);
                            // The user info is inserted as a JavaScript object literal argument.
                            // The load is posted to the WebView because loadUrl must run on its
                            // own thread.
                            final String contentJson = "javascript:" + callback_id + "(" + jsonStr + ")";
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(contentJson);
                                }
                            });
                        }
                    });
                } else if ("4".equals(platform)) {
                    loginManage.qqLoginHandle(getContext(), new LoginCallback() {
                        @Override
                        public void loginComplete(ThirdUserInFo userInfo) {
                            String jsonStr = new Gson().toJson(userInfo);
                            final String contentJson = "javascript:" + callback_id + "(" + jsonStr + ")";
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(contentJson);
                                }
                            });
                        }
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void MMCRegist(String params) {
            MsgHandler.getMsgHandler().getMsgClick().goLogin(getActivity());
        }

        @Override
        public void MMCCreateContact(String params, final String callback_id) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String name = jsonObject.optString("name");
                String gender = jsonObject.optString("gender");
                String defaultHour = jsonObject.optString("default_hour");
                String birthday = jsonObject.optString("birthday");
                String isSelected = jsonObject.optString("is_selected");

                // Name and birthday are required. Without either, the page gets status 0 at once
                // and nothing is saved.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(birthday)) {
                    String contentJson = "javascript:" + callback_id + "('{\"status\":0}')";
                    webView.post(() -> webView.loadUrl(contentJson));
                    return;
                }
                // The save result is reported as a string argument holding JSON, status 1 on
                // success and 0 otherwise.
                LJUserManage.INSTANCE.savePersonInfo(getContext(), name, gender, defaultHour, birthday, isSelected, new Function2<Boolean, RecordModel, Unit>() {
                    @Override
                    public Unit invoke(Boolean isSuccess, RecordModel recordModel) {
                        try {
                            if (isSuccess) {
                                String contentJson = "javascript:" + callback_id + "('{\"status\":1}')";
                                webView.loadUrl(contentJson);
                            } else {
                                String contentJson = "javascript:" + callback_id + "('{\"status\":0}')";
                                webView.loadUrl(contentJson);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        return null;
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void MMCLogout() {
            Toast.makeText(this.activity, "账号已注销，将会退出登录!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // Sent through LocalBroadcastManager, so it reaches only receivers registered there.
            // loginReceiver here is registered on the activity and does not get it. The activity
            // then finishes.
            intent.setAction("action_user_info_exit_login");
            androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.activity);
            broadcastManager.sendBroadcast(intent);
            this.activity.finish();
        }

        /**
         * Returns device details as JSON. "pluginid" is the product id and package joined by '@',
         * and "udid" and "deviceid" carry the same value. It returns "" only if building the JSON
         * fails.
         */
        @Override
        public String getDeviceInfo() {
            JSONObject object = new JSONObject();
            try {
                object.put("pluginid", FortunePayFragment.PRODUCTID + "@" + activity.getPackageName());
                object.put("udid", AppManager.getDeviceID());
                object.put("deviceid", AppManager.getDeviceID());
                object.put("module", AppManager.getDeviceModel());
                object.put("language", AppManager.getDeviceLanguage());
                object.put("area", AppManager.getDeviceCountry());
                object.put("systemversion", AppManager.getDeviceVersion());
                object.put("platform", 2);

                System.out.println("getDeviceInfo: " + object.toString());
                return object.toString();
            } catch (JSONException e) {
                System.out.println("getDeviceInfo: ");
            }
            return "";
        }

        /**
         * Same pluginid form as getDeviceInfo, plus app name, version, tracking ids and market id.
         * It returns "" on a JSON error.
         */
        @Override
        public String getAppInfo() {
            JSONObject object = new JSONObject();
            try {
                object.put("pluginid", FortunePayFragment.PRODUCTID + "@" + activity.getPackageName());
                object.put("appname", ChannelInfo.INSTANCE.getChannelName());
                object.put("appversion", PackageUtils.getVersionName(activity));
                object.put("ltvId", TrackingIdManager.getInstance().getLtvId(getActivity()));
                object.put("visitorId", TrackingIdManager.getInstance().getVisitorId(getActivity()));
                object.put("marketId", ChannelInfo.INSTANCE.getMarketId());
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
            return object.toString();
        }

        @Override
        public String getAppRecordInfo() {
            try {
                // The default record is read; a record that LJUserManage treats as the example
                // record is reported with id "0". Any exception, including one from a missing
                // record, gives "".
                RecordModel recordModel = LJUserManage.INSTANCE.getDefaultUserRecord(false);
                String recordId = LJUserManage.INSTANCE.isExampleRecord(recordModel.getId()) ? "0" : recordModel.getId();
                JSONObject object = new JSONObject();
                object.put("record_id", recordId);
                object.put("name", recordModel.getName());
                object.put("gender", recordModel.getGender());
                object.put("birthday", recordModel.getBirthday());
                object.put("calendar_type", recordModel.getCalendarType());
                object.put("default_hour", recordModel.getDefaultHour());
                object.put("timezone", recordModel.getTimezone());
                return object.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        public String getPersonUserInfo() {
            try {
                RecordModel recordModel = LJUserManage.INSTANCE.getDefaultUserRecord(false);
                String recordId = LJUserManage.INSTANCE.isExampleRecord(recordModel.getId()) ? "0" : recordModel.getId();
                JSONObject object = new JSONObject();
                object.put("record_id", recordId);
                object.put("name", recordModel.getName());
                // Gender is sent as 1 for male and 0 otherwise. Birth is reformatted, for example
                // "19900101083000" becomes "1990010108".
                object.put("gender", recordModel.isMale() ? 1 : 0);
                object.put("birth", DateUtil.getFormatType(recordModel.getBirthday(), "yyyyMMddHHmmss", "yyyyMMddHH"));


                return object.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        public void finishWebActivity() {
            // Finishes the host activity unless AppManager says it is already finishing.
            if (!AppManager.INSTANCE.isFinish(getActivity())) {
                getActivity().finish();
            }
        }

        @Override
        public void goToPayMingDeng(String params) {
        }

        @Override
        public void goToPayMDLamp(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // JSON keys map as id to model id, listId to the source pay id and payId to the
                // tracking parameter. A group lamp opens the group detail, which does not take
                // listId.
                boolean isGroupLamp = jsonObject.optBoolean("isGroupLamp");
                String modelId = jsonObject.optString("id");
                String fromPayId = jsonObject.optString("listId");
                String sensorParam = jsonObject.optString("payId");
                if (isGroupLamp) {
                    LampConfig.getInstance().goToGroupLampDetail(getContext(), modelId, true, sensorParam);
                } else {
                    LampConfig.getInstance().goToLampDetail(getContext(), modelId, fromPayId, true, sensorParam);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Decodes the text after the first comma of a data URI, for example
     * "data:image/png;base64,AAAA" decodes "AAAA". With no comma, or with undecodable data, the
     * exception is caught and null is returned.
     */
    public Bitmap base64ToBitmap(String base64Data) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(base64Data.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 刷新
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts to three actions. Record-change and VIP-change broadcasts reload the page
            // unless skipReload is set. A login broadcast is handled only when it names this app's
            // package and carries login type 1.
            if (intent == null) {
                return;
            }
            if (intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "lj_action_bz_elrevan_record_change_all":
                case "lj_action_vip_status_change":
                    if (!skipReload) {
                        if (webView != null) {
                            webView.reload();
                        }
                    }
                    break;
                case "mmc.talvavan.login.action":
                    String pkg = intent.getStringExtra("talvavan_login_pkg");
                    if (!TextUtils.isEmpty(pkg) && pkg.equals(context.getPackageName())) {
                        int loginState = intent.getIntExtra("talvavan_login_type", 0);
                        //TODO：参数传0时将不被执行
                        if (loginState == 1) {
                            if (LogUtil.Debug) {
                                Toast.makeText(getActivity(), "登录成功了，请刷新网页", Toast.LENGTH_SHORT).show();
                            }

                            // Binds any unbound VIP order after login. bindVip does nothing unless
                            // a purchase in this fragment set one of its flags.
                            bindVip(VipManage.INSTANCE.getUnBindVipOrderId());

                            // Answers the callback saved by MMCLogin with status 1 and clears it
                            // so it is not called twice.
                            if (!StringUtils.isEmpty(loginCallback)) {
                                String jsonUrl = "javascript:" + loginCallback + "('{\"status\":1}')";
                                webView.loadUrl(jsonUrl);
                                loginCallback = "";
                            }

                            if (!skipReload) {
                                if (webView != null) {
                                    webView.reload();
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter("mmc.talvavan.login.action");
        intentFilter.addAction("lj_action_bz_elrevan_record_change_all");
        intentFilter.addAction("lj_action_vip_status_change");
        // Registered on the activity with the global registerReceiver, not through
        // LocalBroadcastManager. onDestroy unregisters it.
        getActivity().registerReceiver(loginReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending payment URL is replayed once the user is logged in. If handleWebview does not
        // take it, the WebView loads it. When still logged out, the URL is dropped. The replay
        // path returns early, so the reload and share checks below wait for the next resume.
        if (!pendingUrl.isEmpty()) {
            if (MsgHandler.getMsgHandler().isLogin()) {
                if (!handleWebview(webView, pendingUrl)) webView.loadUrl(pendingUrl);
                pendingUrl = "";
                return;
            } else {
                pendingUrl = "";
            }
        }
        String url = intentParams.getUrl();
        // Reloads "fuzhou" pages that getUserInfo found without a user, once a user is present.
        // needReload is cleared on every resume that gets this far.
        if (url != null && !url.equals("") && url.contains("fuzhou")) {
            if (MsgHandler.getMsgHandler().getUserInFo() != null && needReload) {
                webView.reload();
            }
        }
        needReload = false;

        // Answers the share callback stored by MMCShare with status 1, clears it, and shows the
        // success toast.
        if (!StringUtils.isEmpty(shareCallback) && webView != null) {
            String jsonUrl = "javascript:" + shareCallback + "('{\"status\":1}')";
            webView.loadUrl(jsonUrl);
            shareCallback = "";
            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered, for example when
            // initView never ran. The catch keeps destruction going.
            getActivity().unregisterReceiver(loginReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps back in WebView history when possible. It returns false when there is nothing to go
     * back to, so the caller can handle back itself.
     */
    public boolean onKeyBack() {
        WebView view = webView;
        if (view != null && view.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the event's key code, not the keyCode parameter. Returning false for any other key,
        // or with no history, leaves the event to the caller.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Binds the VIP order only when a purchase from the page set bindVipFlag or bindVipPending. On
     * success, dealBindVip runs showBindVipSuccess.
     */
    public final void bindVip(String vipOrderId) {

        if (bindVipFlag || bindVipPending) {
            VipManage.INSTANCE.dealBindVip(getContext(), vipOrderId, true, true, () -> showBindVipSuccess());
        }

    }


    public final Unit showBindVipSuccess() {
        // Both flags are cleared before the dialog shows, so a later bindVip call, such as from a
        // login broadcast, does not bind again.
        bindVipPending = bindVipFlag = Boolean.FALSE;
        if (getContext() != null) {
            LJVipBindSuccessDialog dialog = new LJVipBindSuccessDialog(getContext(), true, (integer, centerPopupView) -> {
                return onPopupDismiss(integer, centerPopupView);
            });
            dialog.showNow();
        }

        return null;
    }

    public final Unit onPopupDismiss(Integer finish, CenterPopupView dialog) {
        // The next step runs only after the dialog has finished dismissing, so the VIP module does
        // not open over the closing dialog.
        dialog.dismissWith(() -> openVipModule(finish));
        return null;
    }

    public final void openVipModule(Integer finish) {
        // Only the dialog result 2 opens the VIP module; any other value just closes the dialog.
        if (finish == 2) {
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_VIP, "");
        }
    }

    /**
     * Used by onReceivedError to leave a failed page while a payment URL is pending. It returns
     * false when there is no history.
     */
    public final boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
