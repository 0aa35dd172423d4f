/*
 * Hosts a WebView-based browser page. onCreate reads the arguments (whether it was opened from
 * main, whether the share button shows, a start URL) and registers a receiver for user changes.
 * initViews binds the views and setupWebView installs PageClient, ChromeClient and the JsBridge,
 * then loads pendingUrl, else the argument URL, else the home page. PageClient switches between
 * the page, the progress bar and the reload layout. ChromeClient feeds progress and the static
 * pageTitle. A lazily built popup menu with eight items drives back, forward, reload, home,
 * bookmarks and sharing through onClick. The back and menu keys are routed through onKeyDown.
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
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.core.log.LogUtil;
import com.velviria.core.share.ShareHelper;
import com.velviria.core.share.model.ShareContent;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.EventIds;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.ShareDialogHelper;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.baselibrary.util.StringUtil;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.BookMarkActivity;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import oms.mmc.fortunetelling.corelibrary.core.BookMarkManager;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.corelibrary.core.WebJsInterface;
import oms.mmc.fortunetelling.corelibrary.core.WebViewController;
import oms.mmc.fortunetelling.corelibrary.dialog.NoticeDialog;
import oms.mmc.fortunetelling.corelibrary.model.BookMark;
import oms.mmc.fortunetelling.corelibrary.util.WebHelper;

/**
 * 网页浏览Fragment
 */

public class TalvaVanFragment extends LoadFragment implements View.OnClickListener {

    public WebView webView;
    ImageView menuImage;
    String webUrl;
    /**
     * Defaults to true. A false value, such as the one newInstance sets, hides the menu image in
     * initViews, onPageStarted and onPageFinished, and makes onKeyDown ignore the menu key.
     */
    boolean fromMain = true;
    private ProgressBar progressBar;
    private View reloadLayout;
    private PopupWindow menuPopup;
    private Handler handler;
    private WebViewController webController;
    /**
     * Static, so it is shared by every instance. PageClient overwrites it with each URL that
     * passes through shouldOverrideUrlLoading.
     */
    private static String currentUrl = "https://m.portal.example/?channel=android_app";
    private TextView shareText;
    private boolean shareFull;
    /**
     * Static and shared across instances. ChromeClient replaces it with each received page title.
     */
    private static String pageTitle = "門戶網";
    private AlertDialog bookmarkDialog;
    private WebHelper webHelper;
    private UserChangeReceiver userChangeReceiver;
    /**
     * Consumed once by setupWebView, where it takes priority over webUrl, and then reset to null.
     */
    public String pendingUrl;
    /**
     * Set by loadHomeUrl and consumed by the next onPageFinished, which clears history a second
     * time. Clearing before the load leaves the page being left as a back entry, and the second
     * clear removes it.
     */
    private boolean clearHistoryOnLoad;

    private String shareData = "{\n" +
            "             \t\t\ttitle:\"分享标题\",\n" +
            "thumb:\"http://cdn.portal.example/app/lijing114.jpg\",\n" +
            "             \t\t\tdescription:\"分享内容\",\n" +
            "                     from:\"yiqiwen\",\n" +
            "\t\t\t\t\t\tplatformType:\"1\",\n" +
            "            \t\t\tshareLink:\"https://www.portal.example\"\n" +
            "             }";

    /**
     * Marks the fragment as not opened from main, so it has no menu button, and stores the start
     * URL and whether the share text is shown.
     */
    public static TalvaVanFragment newInstance(String url, boolean shareFull) {
        Bundle b = new Bundle();
        b.putString("web_url", url);
        b.putBoolean("web_from_main", false); // 不需要菜单按钮
        b.putBoolean("share_full", shareFull);
        TalvaVanFragment myFragment = new TalvaVanFragment();
        myFragment.setArguments(b);

        return myFragment;
    }

    @Override
    public String getFragmentName() {
        return "talvavan";
    }

    /**
     * JS调用Java接口
     */
    final class JsBridge extends WebJsInterface {
        public JsBridge(Activity activity, WebView webView) {
            super(activity, webView);
        }

        @Override
        public void openHostIntent() {
            try {
                context.startActivity(createHostIntent());
            } catch (Exception e) {
                LogUtil.error("Dramevex", e.getMessage());
            }
        }

        @Override
        public void openUserPage() {
            try {
                context.startActivity(createLoginIntent());
            } catch (Exception e) {
                LogUtil.error("Dramevex", e.getMessage());
            }
        }

        /**
         * 登录，执行当前页面的某个方法
         */
        @Override
        public void loginAndCallJs(String route, final String callback) {
            // The callback name becomes a javascript: URL and only runs after login succeeds. For
            // example, a callback "refresh" loads "javascript:refresh()".
            checkLogin(route, new WebJsInterface.OnLoginListener() {
                @Override
                public void onLoginSuccess() {
                    // 执行回调
                    webView.loadUrl("javascript:" + callback + "()");
                }
            });
        }

        /**
         * 显示提示
         */
        @Override
        public void showNoticeAndCallJs(String message, final String callback) {
            // The callback is loaded right after the notice is shown, without waiting for the
            // dialog to be dismissed.
            NoticeDialog noticeDialog = new NoticeDialog(TalvaVanFragment.this.getActivity(), null);
            noticeDialog.showMessage(message);
            // 执行回调
            webView.loadUrl("javascript:" + callback + "()");
        }

        /**
         * 启动ACTIVITY并回调JS
         */
        @Override
        public void startIntentAndCallJs(String data, String callback) {
            try {
                // The callback runs only when buildIntent returns an intent and startActivity does
                // not throw.
                Intent intent = buildIntent(data);
                if (intent != null) {
                    context.startActivity(intent);
                    // 执行回调
                    webView.loadUrl("javascript:" + callback + "()");
                }
            } catch (Exception e) {
                LogUtil.error("Dramevex", e.getMessage());
            }
        }

        @Override
        public void finishHostActivity() {
            // Only finishes when the host is a WebActivity. In any other host this is a no-op.
            if (TalvaVanFragment.this.getActivity() instanceof WebActivity) {
                TalvaVanFragment.this.getActivity().finish();
            }
        }

        @Override
        public void finishAndCallJs(String callback) {
            // The callback is loaded into this same WebView right after finish() is requested, and
            // only for a WebActivity host.
            if (TalvaVanFragment.this.getActivity() instanceof WebActivity) {
                TalvaVanFragment.this.getActivity().finish();
                // 执行回调，执行刷新
                webView.loadUrl("javascript:" + callback + "()");
            }
        }

        /**
         * 显示全屏
         */
        @Override
        public void setFullscreen(boolean fullscreen) {
            Window window = TalvaVanFragment.this.getActivity().getWindow();
            if (fullscreen) {
                // Using the flag as both value and mask turns on fullscreen without touching other
                // window flags.
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        /**
         * 显示提醒
         */
        @Override
        public void showReminderAndCallJs(String message, String callback) {
            // The toast and log only appear in debug builds. The reminder and callback below run
            // in every build.
            if (LogUtil.DEBUG) {
                Toast.makeText(TalvaVanFragment.this.getActivity(), "本地提醒：" + message, Toast.LENGTH_SHORT).show();
                LogUtil.debug("Dramevex", "本地提醒：" + message);
            }

            // 增加提醒
            addReminder();

            // 执行回调，执行刷新
            webView.loadUrl("javascript:" + callback + "()");
        }

        @Override
        public void openPrizeOrMain() {
            try {
                UserInfo userInfo = UserController.getInstance().getLocalUserInfo();

                // With no local user, login is started with request code 606, which
                // onActivityResult handles by marking the user and opening MainActivity.
                if (userInfo == null) {
                    //没有登录,跳到登录界面
                    context.startActivityForResult(createLoginIntent(), 606);
                } else {
                    // If the per-user preference "tenYear_user"+id is true (false when missing),
                    // PrizeActivity opens. Otherwise "tenYear_add"+id is set to true and
                    // MainActivity opens.
                    if ((Boolean) PreferenceUtils.get(context, "tenYear_user"
                            + userInfo.getId(), false)) {
                        Intent i = new Intent(context, PrizeActivity.class);
                        context.startActivity(i);
                    } else {
                        PreferenceUtils.put(context, "tenYear_add" + userInfo.getId(), true);
                        Intent i = new Intent(context, MainActivity.class);
                        context.startActivity(i);
                    }
                }
            } catch (Exception e) {
                LogUtil.error("Dramevex", e.getMessage());
            }
        }

        /**
         * 显示签到提醒
         */
        @Override
        public void showSignInToast(String message) {
            if (LogUtil.DEBUG) {
                Toast.makeText(TalvaVanFragment.this.getActivity(), "签到：" + message, Toast.LENGTH_SHORT).show();
                LogUtil.debug("Dramevex", "签到：" + message);
            }
        }
    }

    /**
     * WebView客户端
     */
    private final class PageClient extends WebViewController.UrlLoadingWebViewClient {
        /**
         * Reset in onPageStarted, set by onReceivedError, and read in onPageFinished to choose
         * between the page and the reload layout.
         */
        private boolean hasError = false;
        private boolean initialized = true;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The flag is consumed once, so only the load started by loadHomeUrl clears history.
            if (clearHistoryOnLoad) {
                clearHistoryOnLoad = false;
                webView.clearHistory();
            }

            // The progress bar hides on every finish, whether the load failed or not.
            progressBar.setVisibility(View.GONE);
            if (hasError) {
                webView.setVisibility(View.GONE); // hide real page
                menuImage.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE); // show error page
            } else {
                webView.setVisibility(View.VISIBLE); // show real page
                menuImage.setVisibility(View.VISIBLE);
                // Hosts that were not opened from main never show the menu image, even after a
                // successful load.
                if (!fromMain) {
                    menuImage.setVisibility(View.GONE);
                }
                reloadLayout.setVisibility(View.GONE); // hide error page

                // Calls the page's MMCReady function only after a load that had no error.
                webView.loadUrl("javascript:MMCReady()");
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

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
        public void onReceivedError(final WebView view, int errorCode, String description,
                                    String failingUrl) {
            if (LogUtil.DEBUG) {
                LogUtil.debug("Dramevex", "description--->" + description);
                LogUtil.debug("Dramevex", "failingUrl--->" + failingUrl);
            }

            //在这里加载异常之后的网页及内容
            hasError = true;
            // 加载空字符串
            String data = "";
            // Overwrites the failed page's body through JavaScript before the WebView is hidden
            // behind the reload layout.
            view.loadUrl("javascript:document.body.innerHTML=\"" + data + "\"");
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            menuImage.setVisibility(View.GONE);
            reloadLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // currentUrl is recorded for every URL that reaches this method, whatever the
            // superclass decides to return.
            final boolean result = super.shouldOverrideUrlLoading(view, url);
            currentUrl = url;
            return result;
        }
    }

    /**
     * 加载进度/页标题
     */
    private final class ChromeClient extends WebViewController.FileChooserChromeClient {
        public ChromeClient(Context context) {
            // File chooser intents go through the fragment's startActivityForResult, so their
            // results return to onActivityResult, which forwards them to webController.
            super(context, new WebViewController.ChooseFileBridge() {
                @Override
                public void startActivityForResult(Intent intent, int requestCode) {
                    TalvaVanFragment.this.startActivityForResult(intent, requestCode);
                }
            });
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Mirrors the WebView's 0 to 100 load progress into the bar.
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            pageTitle = title;
        }
    }

    /**
     * 获取菜单弹窗
     */
    private PopupWindow getMenuPopup() {
        // Built on first use and reused afterwards. All eight menu items dispatch to this
        // fragment's onClick.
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
            // A non-null background together with outsideTouchable lets taps outside the popup
            // dismiss it.
            menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            menuPopup.setOutsideTouchable(true);
            menuPopup.setAnimationStyle(R.style.OMSMMCPopupWindowAnimalStyle);
            menuPopup.update();
            menuPopup.setTouchable(true);
            // Brings back the menu image however the popup is dismissed, including outside taps.
            menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    menuImage.setVisibility(View.VISIBLE);
                }
            });
            // Lets the popup content receive key events, so the menu key can close the popup while
            // it has focus.
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
                        toggleMenu();
                        return true;
                    }
                    return false;
                }
            });
        }
        return menuPopup;
    }

    /**
     * 显示菜单
     */
    final void showMenu() {
        menuImage.setVisibility(View.GONE);
        // Hides the menu image and anchors the popup at the bottom of this fragment's root view.
        getMenuPopup().showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 隐藏菜单
     */
    final void hideMenu() {
        getMenuPopup().dismiss();
        menuImage.setVisibility(View.VISIBLE);
    }

    /**
     * 是否显示菜单
     */
    private boolean isMenuShowing() {
        // Checks the field first, so asking whether the menu is showing never builds the popup.
        return menuPopup == null ? false : getMenuPopup().isShowing();
    }

    /**
     * 切换菜单
     */
    final void toggleMenu() {
        if (isMenuShowing()) {
            hideMenu();
        } else {
            showMenu();
        }
    }


    /**
     * Items 01, 03 and 04 return early and skip hideMenu below, so the popup stays as it is for
     * them. All other items fall through to hideMenu.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.menu_01) {  //返回上一页
            if (webView.canGoBack()) {
                webView.goBack();//返回前一个页面
            }
            return;
        } else if (id == R.id.menu_02) { // 刷新
            webView.reload();
        } else if (id == R.id.menu_03) { // 关闭(切换到首页)
            // Assumes the host is MainActivity. Any other host makes this cast throw
            // ClassCastException.
            MainActivity activity = (MainActivity) getActivity();
            activity.switchToHome();
            // The home page loads 300 ms after switching to the home tab.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadHomeUrl();
                }
            }, 300);
            return;
        } else if (id == R.id.menu_04) { // 前进
            if (webView.canGoForward()) {
                webView.goForward();//前进到下一个页面
            }
            return;
        } else if (id == R.id.menu_05) { // 去首页
            loadHomeUrl();
        } else if (id == R.id.menu_06) { //进入书签页面
            try {
                startActivity(new Intent(getActivity(), BookMarkActivity.class));
            } catch (Exception e) {
                LogUtil.warn(e.getMessage());
            }
        } else if (id == R.id.menu_07) { //添加书签
            EditText editText = null;
            // The dialog is built once. Later clicks look up the same EditText through the dialog
            // instead of inflating a new view.
            if (bookmarkDialog == null) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dramevex_bookmark_add_layout, null);
                editText = (EditText) view.findViewById(R.id.bookmark_title_text);
                final EditText titleText = editText;
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.dramevex_bookmark_dialog_add_title);
                builder.setView(view);
                builder.setPositiveButton(R.string.oms_mmc_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 保存到DB
                                BookMark bookMark = new BookMark();
                                // titleText is the EditText from the first build, which is the one
                                // the reused dialog still shows.
                                bookMark.setSite_title(titleText.getText().toString());
                                bookMark.setSite_url(webView.getUrl());
                                bookMark.setIs_del(0);
                                // The user id string is converted to long and then narrowed to
                                // int.
                                bookMark.setUser_id((int) StringUtil.convert2Long(UserController.getInstance().getUserId()));
                                boolean ret = BookMarkManager.getSingleton(getActivity()).submitAddBookMark(bookMark);
                                // Success requires both a non-empty id on the bookmark after
                                // submission and a true return from submitAddBookMark.
                                if (!StringUtil.isEmpty(bookMark.getId()) && ret) {
                                    Toast.makeText(getActivity(), R.string.dramevex_book_tips_success, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), R.string.dramevex_book_tips_failed, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                builder.setNegativeButton(R.string.oms_mmc_cancel, null);
                bookmarkDialog = builder.create();
            } else {
                editText = (EditText) bookmarkDialog.findViewById(R.id.bookmark_title_text);
            }
            // The title field is refilled with the current page title every time the dialog opens.
            editText.setText(webView.getTitle());
            bookmarkDialog.show();
        } else if (id == R.id.menu_08) { // 分享此链接
            shareLink();
        }
        hideMenu();
    }

    /**
     * 用户变化
     */
    final class UserChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only when a local user exists and the host is a WebActivity.
            UserInfo info = UserController.getInstance().getLocalUserInfo();
            if (info != null) {
                if (webView != null) {
                    if (getActivity() instanceof WebActivity) {
                        webView.reload();
                    }
                }
            }
        }
    }

    /**
     * 页面布局
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View contextView = inflater.inflate(R.layout.dramevex_talvavan_fragment, container, false);
        return contextView;
    }

    @Override
    protected final void initViews(View view) {
        webView = (WebView) view.findViewById(R.id.talvavan_webview);
        progressBar = (ProgressBar) view.findViewById(R.id.talvavan_progressbar);
        menuImage = (ImageView) view.findViewById(R.id.talvavan_menu_imageview);
        shareText = (TextView) view.findViewById(R.id.dramevex_yunshi_share_tv);
        // shareFull is read from the arguments in onCreate, which runs before the views exist, so
        // its value is ready here.
        if (shareFull) {
            shareText.setVisibility(View.VISIBLE);
            shareText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog();
                }
            });
        } else {
            shareText.setVisibility(View.GONE);
        }
        if (!fromMain) {
            menuImage.setVisibility(View.GONE);
        }
        // The helper is created once per fragment but re-initialised on every view creation.
        if (webHelper == null) {
            webHelper = new WebHelper(getActivity(), webView);
        }
        webHelper.init();
        reloadLayout = view.findViewById(R.id.dramevex_reload_lay);
        reloadLayout.setVisibility(View.GONE);
        ((Button) view.findViewById(R.id.reload_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
        menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu();
            }
        });
    }

    @Override
    protected void setupWebView() {
        // The clients and JS bridge are installed before any load starts. The URL priority is
        // pendingUrl, then a non-empty webUrl, then home. For example, a null webUrl from a bundle
        // with no "web_url" falls through to loadHomeUrl.
        webController = new WebViewController(webView);
        webController.configure(new PageClient(), new ChromeClient(getActivity()));
        webController.registerJsInterface(new JsBridge(getActivity(), webView));

        // 加载链接
        if (pendingUrl != null) {
            loadUrl(pendingUrl);
            pendingUrl = null;
        } else if (webUrl != null && !webUrl.isEmpty()) {
            loadUrl(webUrl);
        } else {
            loadHomeUrl();
        }
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadHomeUrl() {
        // History is cleared now and again in onPageFinished through clearHistoryOnLoad, so back
        // does not return to the earlier pages.
        webView.clearHistory();
        clearHistoryOnLoad = true;
        webView.loadUrl("https://m.portal.example/?channel=android_app");
    }

    /**
     * 显示分享对话框
     */
    public void showShareDialog() {
        String title = getActivity().getString(R.string.dramevex_yunshi_share_title);
        String text = getActivity().getString(R.string.dramevex_yunshi_share_content);
        int logoResId = R.drawable.dramevex_icon;
        ShareDialogHelper.show(getActivity(), title, text, webView.getUrl(), null, null, logoResId, new ShareDialogHelper.ShareListener() {
            @Override
            public void onShareSuccess(ShareContent content) {
            }
        });
        // The analytics event is recorded every time the dialog is opened, not when a share
        // succeeds.
        MobclickAgent.onEvent(getActivity(), EventIds.SHARE_WEB_PAGE);
    }

    public void shareLink() {
        // ShareHelper is initialised with the activity before getInstance is used.
        ShareHelper.init(getActivity());
        ShareContent shareContent = new ShareContent();
        shareContent.siteName = getActivity().getString(R.string.dramevex_app_name);
        shareContent.title = webView.getTitle();
        shareContent.iconResId = R.drawable.dramevex_icon;
        shareContent.url = webView.getUrl();
        ShareHelper.getInstance().share(getActivity(), shareContent, new ShareHelper.OnShareListener() {
            @Override
            public void onShareFinished() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webController != null) {
            // Results are forwarded to webController first, for the file chooser. The 606 login
            // branch is only reached when webController exists.
            webController.onActivityResult(requestCode, data);
            if (requestCode == 606 && resultCode == Activity.RESULT_OK) {
                // 登录返回
                UserInfo userInfo = UserController.getInstance().getLocalUserInfo();
                if (userInfo != null) {
                    // After login, the user is marked with the same "tenYear_add"+id key that
                    // openPrizeOrMain sets, and MainActivity opens even when no user info is
                    // found.
                    PreferenceUtils.put(activity, "tenYear_add" + userInfo.getId(), true);
                }
                Intent i = new Intent(activity, MainActivity.class);
                activity.startActivity(i);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here rather than at field declaration, so the menu_03 delay posts on the thread
        // that runs onCreate.
        handler = new Handler();

        setMenuVisibility(true);

        userChangeReceiver = new UserChangeReceiver();
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives for the
        // whole fragment lifetime, not just the view.
        BaseLingJiApplication.d().f().registerUserChanger(getActivity(), userChangeReceiver);

        Bundle mBundle = getArguments();
        if (null != mBundle) {
            // getBoolean returns false for a missing key, so any argument bundle without
            // "web_from_main" turns fromMain off. Only a null bundle keeps the default true.
            fromMain = mBundle.getBoolean("web_from_main");
            shareFull = mBundle.getBoolean("share_full");
            webUrl = mBundle.getString("web_url");

            if (!fromMain) {
                setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userChangeReceiver != null) {
            BaseLingJiApplication.d().f().unregisterUserChanger(getActivity(), userChangeReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the menu, then goes back in page history, and only then falls through
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isMenuShowing()) {
                hideMenu();
                return true;
            }
            if (webView != null) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU && fromMain) {
            toggleMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // When the current URL equals one fixed address, a local asset URL is loaded on pause
            // in its place. Any exception, such as a null webView, is swallowed.
            if ("http://x.eqxiu.com/s/h76eGj6I".equals(webView.getUrl())) {
                // 离开该页面时加载空白页
                webView.loadUrl("file:///android_asset/nonexistent.html");
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the helper, which only exists after initViews has run.
        if (webHelper != null) {
            webHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
