/*
 * Opens a URL in an in-app screen that hosts a WebBrowserSupportFragment, building its own top bar
 * instead of relying on base-class hooks. The goBrowser overloads funnel into the variant that
 * takes a target class, so subclasses reuse the launch and fallback logic. onCreate validates the
 * params, sets the layout from getLayoutResId, binds the top bar, then loads the fragment. Back
 * presses, activity results and refresh go to the fragment once it exists. A JS callback can
 * replace the title text, and setupJsCallJava installs the bridge handler on JsBridgeManager.
 */
package oms.mmc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvavan.pay.PayActivity;

import app.activity.ActivityCallbacks;

import app.jsbridge.JsBridgeManager;

import oms.mmc.R;
import oms.mmc.actresult.launcher.ActResultLauncher;
import oms.mmc.app.fragment.WebBrowserSupportFragment;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.util.AppUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.web.PayActClassProvider;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.WebJsBridge;
import oms.mmc.web.jscall.BaseSimJsCallJavaImpl;
import oms.mmc.widget.MMCTopBarView;

import ui.base.BaseSupportActivity;

/**
 * Web 浏览Activity
 */
public class WebBrowserSupportActivity extends BaseSupportActivity implements PayActClassProvider {
    public static final String TAG = MMCPayActivity.class.getSimpleName();
    public WebBrowserSupportFragment webFragment;
    public String title;
    /**
     * Set from the params in onCreate; getPayActClass maps 1 to MMCPayActivity and every other
     * value to PayActivity.
     */
    public int payVersion;

    @Deprecated
    public static void goBrowser(Context context, String url) {
        goBrowser(context, url, "");
    }

    @Deprecated
    public static void goBrowser(Context context, String url, Intent intent) {
        goBrowser(context, url, null, null);
    }


    private void bindTopBarLayout(MMCTopBarView topBar) {
        int topBarViewLayoutId = getIntent().getIntExtra("topbarview_layout", -1);
        // -1 means the extra was absent, so the bar keeps its default layout.
        if (topBarViewLayoutId != -1)
            topBar.setLayout(topBarViewLayoutId);
    }

    private void bindLeftButton(Button leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebBrowserSupportActivity.this.finish();
            }
        });
    }

    private void bindRightButton(Button rightButton) {
        rightButton.setText(R.string.oms_mmc_web_refresh_text);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasWebFragment()) {
                    webFragment.reloadUrl();
                }
            }
        });
        // Hidden right after wiring, so the refresh listener only matters if the button is shown
        // later.
        rightButton.setVisibility(View.GONE);
    }

    @Override
    public Class<?> getPayActClass() {
        if (payVersion == 1) {
            return MMCPayActivity.class;
        }
        return getDefaultPayClass();
    }


    /**
     * 跳转到URL
     *
     * @param context
     * @param url
     * @param appSpell
     */
    public static void goBrowser(Context context, String url, String appSpell) {
        goBrowser(context, url, appSpell, null);
    }

    /**
     * 跳转到URL
     *
     * @param context
     * @param url
     * @param appSpell
     * @param title
     */
    public static void goBrowser(Context context, String url, String appSpell, String title) {
        WebIntentParams params = new WebIntentParams();
        params.setUrl(url);
        params.setTitle(title);
        params.setAppSpell(appSpell);
        goBrowser(context, params);
    }

    /**
     * 跳转到URL
     *
     * @param context
     * @param params
     */
    public static void goBrowser(Context context, WebIntentParams params) {
        // Uses this class as the target; subclasses call the three-argument form with their own
        // class.
        goBrowser(context, params, WebBrowserSupportActivity.class);
    }

    /**
     * The target class can be a subclass, so it reuses this start logic; it must read the same
     * "com_velviria_web_intent_params" extra.
     */
    public static void goBrowser(Context context, WebIntentParams params, Class<?> activity) {
        // Null or empty URLs are dropped without opening anything.
        if (!TextUtils.isEmpty(params.getUrl())) {
            Intent intent = new Intent(context, activity);
            if (!(context instanceof Activity)) {
                // A context that is not an Activity, such as the Application, needs a new task to
                // start an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("com_velviria_web_intent_params", params);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.w("是否忘记在manifest里声明 <activity name=\"oms.mmc.app.WebBrowserSupportActivity\" />", e);
                // On any launch failure the URL opens in the system browser, so the caller still
                // gets a page.
                AppUtil.goSystemBrowser(context, params.getUrl());
            }
        }
    }

    public void loadWebFragment(WebIntentParams params) {
        webFragment = WebBrowserSupportFragment.newInstance(params);
        replaceFragmentNo(R.id.oms_mmc_support_frame_container, webFragment);
    }

    public boolean hasWebFragment() {
        // webFragment is null until loadWebFragment runs, so callers check this before forwarding.
        return webFragment != null && webFragment instanceof ActivityCallbacks;
    }

    private Class getDefaultPayClass() {
        return PayActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        WebIntentParams params = intent.getParcelableExtra("com_velviria_web_intent_params");
        if (params == null) {
            finish();
            return;
        }
        // A missing intent, params or URL finishes the screen before setContentView, so initTopBar
        // never runs on an empty layout.
        if (TextUtils.isEmpty(params.getUrl())) {
            getActivity().finish();
            return;
        }
        this.title = params.getTitle();
        this.payVersion = params.getPayVersion();
        // Order matters: the layout must be set before initTopBar looks up the top bar, and title
        // must already be stored for bindTitle.
        setContentView(getLayoutResId());
        initTopBar();
        loadWebFragment(params);
    }

    public void initTopBar () {
        // A layout supplied by an overriding getLayoutResId must contain this id; otherwise
        // findViewById returns null and the bind calls throw.
        MMCTopBarView topBar = findViewById(R.id.oms_mmc_bottom_mmtopbarview);
        bindTopBarLayout(topBar);
        bindTitle(topBar.getTopTextView());
        bindLeftButton(topBar.getLeftButton());
        bindRightButton(topBar.getRightButton());
    }

    private void bindTitle(TextView titleTextView) {
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
    }

    /**
     * Subclasses may override this to use their own layout, which must keep the same top bar and
     * fragment container ids.
     */
    public int getLayoutResId() {
        return R.layout.oms_mmc_support_frame_layout;
    }

    /**
     * Created during construction, with this activity as owner, before onCreate runs.
     */
    public ActResultLauncher launcher = new ActResultLauncher(this);

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (hasWebFragment()) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Unlike bindTitle, this sets the text even when args is null or empty.
     */
    public void jsCallbackTitle(String args) {
        MMCTopBarView topBar = findViewById(R.id.oms_mmc_bottom_mmtopbarview);
        topBar.getTopTextView().setText(args);
    }

    @Override public void onBackPressedSupport() {
        // The fragment gets the first chance at back; a true result from it consumes the press.
        if (hasWebFragment() && webFragment.onBackPressed()) {
            return;
        }
        super.onBackPressedSupport();
    }
    public static void setupJsCallJava(WebJsBridge jsBridge) {
        // A null bridge falls back to a new BaseSimJsCallJavaImpl, so the manager returned by
        // getInstance never receives null from this method.
        if (jsBridge == null) {
            JsBridgeManager.getInstance().setJsCallJava(new BaseSimJsCallJavaImpl());
            return;
        }
        JsBridgeManager.getInstance().setJsCallJava(jsBridge);
    }
}
