/*
 * Hosts one web page, given by url, type and title arguments, in a fragment with a top bar.
 * onCreate reads the arguments, and setupTitle and setupRightButton adapt the top bar to them.
 * onViewCreated builds the WebView helper, a controller with a page-state client, a file-chooser
 * chrome client and a JS interface, then loads the url. PageStateClient switches between the
 * loading, web and reload layouts as pages start, finish or fail, and the reload button loads the
 * starting url again. Page script can change the top bar and the full-screen state through
 * WebAppUiHandler.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.core.log.LogUtil;

import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.WebAppUIActivity;
import oms.mmc.fortunetelling.corelibrary.core.WebJsInterface;
import oms.mmc.fortunetelling.corelibrary.core.WebViewController;
import oms.mmc.fortunetelling.corelibrary.util.WebHelper;

public class WebAppFragment extends BaseDrameVexMMCFragment implements View.OnClickListener {
    /**
     * Starting address from the arguments; onClick also reuses it to reload, and it is returned as
     * the fragment name.
     */
    private String url;
    /**
     * Controls the share button: 0 shows it, 1 hides it, and other values leave its visibility as
     * it was.
     */
    int type;
    private String title = null;
    WebView webView;
    private oms.mmc.fortunetelling.corelibrary.core.WebViewController controller;
    private View loadingLayout;
    private View reloadLayout;

    /**
     * Packs the three values into the arguments bundle so onCreate can read them back, and they
     * survive when the system recreates the fragment.
     */
    public static WebAppFragment newInstance(String url, int type, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("type", type);
        args.putString("title", title);
        WebAppFragment fragment = new WebAppFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dramevex_webapp_fragment, null);
        return view;
    }

    @Override
    public final void setupTitle(TextView titleTv) {
        super.setupTitle(titleTv);
        String string = getString(R.string.dramevex_app_name);
        // Falls back to the app name when StringUtils.isEmpty reports the title empty.
        titleTv.setText(!StringUtils.isEmpty(title) ? title : string);
    }

    @Override
    public final void setupRightButton(Button shareBt) {
        if (type == 0) {
            shareBt.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            shareBt.setVisibility(View.GONE);
        }
        shareBt.setText("分享");
        shareBt.setTextColor(Color.parseColor("#D2A871"));
        shareBt.setTextSize(15);
        shareBt.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public final void onShareClicked() {
        // Asks the page for share data by calling its getShareContent JavaScript function.
        webView.loadUrl("javascript:getShareContent();");
    }

    @Override
    public String getFragmentName() {
        return url;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the controller, which gets only the request code and data, not the
        // result code.
        controller.onActivityResult(requestCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only the reload button registers this listener, so a click reloads the starting url, not
        // the page that failed.
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs.
        requestTopView(true);
        super.onCreate(savedInstanceState);
        setMenuVisibility(true);

        // Missing keys give 0 for type and null for title, so the share button shows and the title
        // falls back to the app name.
        type = getArguments().getInt("type");
        title = getArguments().getString("title");
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
        }
    }

    private WebHelper webHelper;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (webHelper != null) {
            webHelper.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadingLayout = view.findViewById(R.id.dramevex_load_lay);
        ImageView loadingImage = view.findViewById(R.id.loading_circle_iv);
        Animation loadingAm = AnimationUtils.loadAnimation(getActivity(), R.anim.default_loading);
        // The spinner starts as soon as the view exists; PageStateClient hides the loading layout
        // later.
        loadingImage.startAnimation(loadingAm);
        webView = view.findViewById(R.id.talvavan_webview);
        if (webHelper == null) {
            webHelper = new WebHelper(getActivity(), webView);
        }
        webHelper.init();
        reloadLayout = view.findViewById(R.id.dramevex_reload_lay);
        reloadLayout.setVisibility(View.GONE);
        Button reloadBt = view.findViewById(R.id.reload_button);
        reloadBt.setOnClickListener(this);
        WebAppControllerCallback chromeClient = new WebAppControllerCallback(getActivity(),
                new WebAppFileChooserCallback(this));
        // onActivityResult uses the controller without a null check, so it relies on this view
        // having been created.
        controller = new WebViewController(webView);
        controller.configure(new PageStateClient(), chromeClient);
        controller.registerJsInterface(new WebAppUiHandler(getActivity(), webView));
        // Loads only after the clients and the JS interface are registered, so the first page's
        // callbacks and script calls are handled.
        webView.loadUrl(url);
    }

    private final class PageStateClient extends WebViewController.UrlLoadingWebViewClient {
        /**
         * Set by onReceivedError and read in onPageFinished to choose between the reload layout
         * and the page.
         */
        private boolean pageError = false;

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadingLayout.setVisibility(View.GONE);
            if (pageError) {
                webView.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
            } else {
                reloadLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // Calls the page's MMCReady function once a page finishes without error.
                webView.loadUrl("javascript:MMCReady()");
            }
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // onReceivedError loads about:blank, which starts a new page, and skipping the reset
            // for it keeps the error flag. Trace: a failure sets pageError true, about:blank
            // starts with the flag still true, then finishes, and the reload layout appears.
            if (!"about:blank".equals(url)) {
                pageError = false;
            }
            loadingLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            reloadLayout.setVisibility(View.GONE);
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (LogUtil.enabled) {
                LogUtil.d("Dramevex", "errorCode:" + errorCode);
                LogUtil.d("Dramevex", "description:" + description);
                LogUtil.d("Dramevex", "failingUrl:" + failingUrl);
            }
            pageError = true;
            // Clearing history before loading about:blank keeps back navigation from returning to
            // the failed page; the top bar title is also reset to the app name.
            view.clearHistory();
            view.loadUrl("about:blank");
            webView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            reloadLayout.setVisibility(View.VISIBLE);
            getTopBarView().getTopTextView().setText(R.string.dramevex_app_name);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The parent client gets the first chance, and only urls it does not claim reach the
            // checks below.
            if (super.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            // Web links open in a separate web page activity
            if (url.startsWith("http")) {
                Intent intent = new Intent(getActivity(), WebAppUIActivity.class);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return false;
        }
    }

    /**
     * Methods that page script reaches through the registered JS interface to change this
     * fragment's top bar and the window's full-screen flag.
     */
    private final class WebAppUiHandler extends WebJsInterface {

        public WebAppUiHandler(Activity activity, WebView webView) {
            super(activity, webView);
        }

        @Override
        public final void showRightButton() {
            getTopBarView().getRightButton().setVisibility(View.VISIBLE);
        }

        @Override
        public final void setTopBarVisible(boolean visible) {
            getTopBarView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public final void setFullScreen(boolean fullscreen) {
            Window window = WebAppFragment.this.getActivity().getWindow();
            if (fullscreen) {
                // Setting or clearing FLAG_FULLSCREEN on the host activity's window affects the
                // whole activity, not only this fragment.
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Adds nothing to the parent chrome client; the file-chooser callback passed in onViewCreated
     * wraps this fragment.
     */
    private final class WebAppControllerCallback extends WebViewController.FileChooserChromeClient {

        public WebAppControllerCallback(Context context, WebViewController.FileChooserCallback callback) {
            super(context, callback);
        }
    }
}
