/*
 * Shows a web page in WebBrowserFragment inside a bar-style screen, and provides static goBrowser
 * helpers to open it. The helpers pack the URL, title and app-spell value into WebIntentParams and
 * start this activity with them, or do nothing when the URL is empty. onCreate closes the screen
 * if the intent, the params or the URL is missing; otherwise it stores the title for the top bar
 * and loads the fragment. Activity results and back presses are forwarded to the fragment while it
 * implements ActivityCallbacks.
 */
package com.velviria.callerel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.activity.ActivityCallbacks;

import ui.base.BaseBarActivity;

import oms.mmc.R;
import oms.mmc.app.fragment.WebBrowserFragment;
import oms.mmc.util.AppUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.web.PayActClassProvider;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.MMCTopBarView;

public class WebBrowserActivity extends BaseBarActivity implements PayActClassProvider {
    /**
     * Takes its value from the library's payment activity class, not from this class.
     */
    public static final String TAG = oms.mmc.pay.MMCPayActivity.class.getSimpleName();
    public WebBrowserFragment browserFragment;
    public String title;

    @Override
    public void configureTopBar(MMCTopBarView topBar) {
        // The "topbarview_layout" extra can replace the top bar layout; -1 means it was not
        // supplied and the default layout is kept.
        int resId = getIntent().getIntExtra("topbarview_layout", -1);
        if (resId != -1) {
            topBar.setLayout(resId);
        }
    }

    @Override
    public void setupLeftButton(Button btnLeft) {
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setupRightButton(Button right) {
        right.setText(R.string.oms_mmc_web_refresh_text);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasBrowserFragment()) {
                    browserFragment.reloadUrl();
                }
            }
        });
        right.setVisibility(View.GONE);
    }

    @Override
    public Class<?> getPayActClass() {
        // Tells the web layer which activity to launch for payments: the library's payment
        // activity.
        return oms.mmc.pay.MMCPayActivity.class;
    }

    @Override
    public void configureTitle(TextView textView) {
        // Keeps the bar's default title unless a non-empty custom title was passed in.
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
    }

    public void loadBrowserFragment(WebIntentParams webParams) {
        browserFragment = WebBrowserFragment.newInstance(webParams);
        replaceFragmentNo(R.id.com_velviria_frame_container, browserFragment);
    }

    public boolean hasBrowserFragment() {
        return browserFragment != null && browserFragment instanceof ActivityCallbacks;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only when the fragment implements ActivityCallbacks; otherwise
        // they are not handled here.
        if (hasBrowserFragment()) {
            browserFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!(hasBrowserFragment() && browserFragment.onBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        WebIntentParams webParams = intent.getParcelableExtra("com_velviria_web_intent_params");
        if (webParams == null) {
            finish();
            return;
        }

        // A blank URL leaves nothing to load, so the screen closes before any layout is set.
        if (TextUtils.isEmpty(webParams.getUrl())) {
            getActivity().finish();
            return;
        }

        // The title is stored before the layout and bar are built so that configureTitle can read
        // it.
        title = webParams.getTitle();
        setContentView(R.layout.com_velviria_frame_layout);

        // 关闭广告
        requestAds(false);
        // 关闭底部
        requestBottomView(false);

        loadBrowserFragment(webParams);
    }

    /**
     * 跳转网页
     *
     * @param context   上下文
     * @param url       网页地址
     */
    @Deprecated
    public static void goBrowser(Context context, String url) {
        // Passes an empty app-spell value and no title.
        goBrowser(context, url, "");
    }

    /**
     * 跳转网页
     *
     * @param context   上下文
     * @param url       网页地址
     * @param intent    未使用
     * @deprecated 不建议使用，请使用goBrowser(Context context, String url, String fbappid, String title)
     */
    @Deprecated()
    public static void goBrowser(Context context, String url, Intent intent) {
        // The intent argument is ignored; the URL opens with no app-spell value and no title.
        goBrowser(context, url, null, null);
    }

    /**
     * 跳转网页
     *
     * @param context   上下文
     * @param url       网页地址
     * @param fbappid   AppSpell参数
     */
    public static void goBrowser(Context context, String url, String fbappid) {
        goBrowser(context, url, fbappid, null);
    }

    /**
     * 跳转网页
     *
     * @param context   上下文
     * @param url       网页地址
     * @param fbappid   AppSpell参数
     * @param title     自定义标题
     */
    public static void goBrowser(Context context, String url, String fbappid, String title) {
        WebIntentParams webParams = new WebIntentParams();
        webParams.setUrl(url);
        webParams.setTitle(title);
        webParams.setAppSpell(fbappid);
        goBrowser(context, webParams);
    }

    /**
     * 跳转网页
     *
     * @param context   上下文
     * @param webParams 网页参数
     */
    public static void goBrowser(Context context, WebIntentParams webParams) {
        if (!TextUtils.isEmpty(webParams.getUrl())) {
            Intent infointent = new Intent(context, WebBrowserActivity.class);
            // Starting an activity from a context that is not an Activity, such as an application
            // or service, requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                infointent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            infointent.putExtra("com_velviria_web_intent_params", webParams);
            try {
                context.startActivity(infointent);
            } catch (Exception e) {
                // If the activity can't be started, for example because it is not declared in the
                // manifest, the URL is opened in the system browser.
                LogUtil.w("是否忘记在manifest里声明 <activity name=\"WebBrowserActivity\" />", e);
                AppUtil.goSystemBrowser(context, webParams.getUrl());
            }
        }
    }
}
