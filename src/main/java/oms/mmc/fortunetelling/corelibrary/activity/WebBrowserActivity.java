/*
 * Opens an in-app browser screen that hosts a WebBrowserFragment, and may show a once-per-day
 * image dialog when the user leaves it. The static goBrowser overloads all funnel into one method
 * that packs a WebIntentParams into the launch intent, and onCreate reads the url back from that
 * intent. Every exit path goes through finish, which asks dealCut whether to hold the screen open
 * for a dialog. Which image dealCut shows depends on paid, which only a successful payment result
 * in onActivityResult sets. The same online config drives both the image preloading in onCreate
 * and the choice in dealCut.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kotlin.Unit;

import oms.mmc.centerservice.manage.EventTracker;
import oms.mmc.centerservice.manage.SuperDialogManage;
import oms.mmc.centerservice.manage.pay.PayManager;
import oms.mmc.centerservice.manage.pay.PayResultListener;
import oms.mmc.fortunetelling.baselibrary.bean.WebFinishCutResBean;
import oms.mmc.fortunetelling.baselibrary.manage.ShareHelper;
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore;
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.web.WebBrowserFragment;
import oms.mmc.util.AppUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.MMCTopBarView;

import kotlin.jvm.functions.Function1;
public class WebBrowserActivity extends oms.mmc.app.WebBrowserActivity {
    public static final String KEY_WEB_TO_MAIN_ACT_ID = "key_web_to_main_act_id";
    public static final String KEY_WEB_TO_MAIN_ACT_DATA = "key_web_to_main_act_data";
    /**
     * 主页选中key
     */
    public static final String KEY_MAIN_TO_MENU_ID = "key_main_to_menu_id";

    /**
     * 打开内置浏览器界面
     *
     * @param context 上下文
     * @param url     链接地址
     * @deprecated 这里是快捷方法 {@link #goBrowser(Context, String, String, String)}
     */
    @Deprecated
    public static void goBrowser(Context context, String url) {
        // Passes an empty appSpell, and the three-argument overload adds a null title.
        goBrowser(context, url, "");
    }

    /**
     * 打开内置浏览器界面
     *
     * @param context   上下文
     * @param url       链接地址
     * @param extParams 这个参数作废
     * @deprecated 说明：这个参数作废
     * 这里是快捷方法 {@link #goBrowser(Context, String, String, String)}
     */
    @Deprecated
    public static void goBrowser(Context context, String url, Intent extParams) {
        // extParams is ignored, so appSpell and title both end up null.
        goBrowser(context, url, null, null);
    }

    /**
     * 打开内置浏览器界面
     *
     * @param context  上下文
     * @param url      链接地址
     * @param appSpell 拼音
     */
    public static void goBrowser(Context context, String url, String appSpell) {
        goBrowser(context, url, appSpell, null);
    }

    /**
     * 打开内置浏览器界面
     *
     * @param context  上下文
     * @param url      链接地址
     * @param appSpell 拼音
     * @param title    标题
     */
    public static void goBrowser(Context context, String url, String appSpell, String title) {
        WebIntentParams params = new WebIntentParams();
        params.setUrl(url);
        params.setTitle(title);
        params.setAppSpell(appSpell);
        goBrowser(context, params);
    }

    /**
     * 打开内置浏览器界面
     *
     * @param intentParams 参数
     */
    public static void goBrowser(Context context, WebIntentParams intentParams) {
        // A null or empty url launches nothing and reports nothing.
        if (!TextUtils.isEmpty(intentParams.getUrl())) {
            Intent intent = new Intent(context, WebBrowserActivity.class);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK under Android's rules.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // onCreate reads the url back under this same key, so the two strings must stay equal.
            intent.putExtra("com_velviria_web_intent_params", intentParams);
            // If the start throws, for example because the activity is not declared in the
            // manifest, the url opens in the system browser instead.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.w("是否忘记在manifest里声明 <activity name=\"WebBrowserActivity\" />", e);
                AppUtil.goSystemBrowser(context, intentParams.getUrl());
            }
        }
    }

    /**
     * Set by loadFragment; the back button, sharing and permission forwarding all use it.
     */
    public WebBrowserFragment fragment;
    /**
     * Becomes true only on a successful payment result, and chooses between the paid and unpaid
     * dialog images.
     */
    public boolean paid = false;

    /**
     * Makes dealCut do its check at most once per screen, so a second finish call always closes
     * the screen.
     */
    public boolean cutShown = false;
    /**
     * Taken from the launch intent in onCreate and matched by substring against the configured
     * list.
     */
    public String url = "";

    /** 退出时若网址命中配置列表，则按天显示一次图片弹窗 **/
    public boolean dealCut() {
        // Trace: the first finish shows a dialog, dealCut returns true and the screen stays open;
        // on the next finish cutShown is already true, dealCut returns false and super.finish
        // runs.
        if (cutShown) {
            return false;
        }
        cutShown = true;
        WebFinishCutResBean webFinishCutResBean = OnlineDataManager.getJsonBean("lj_web_cut_dialog_res", "", WebFinishCutResBean.class);
        // A missing config, a missing list or an empty url means no dialog.
        if (webFinishCutResBean == null || webFinishCutResBean.getNoShowList() == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // The first entry found in url decides the result, because each branch returns inside the
        // loop. An entry "order" matches any url that contains "order".
        for (String showUrl : webFinishCutResBean.getNoShowList()) {
            if (!TextUtils.isEmpty(showUrl) && url.contains(showUrl)) {
                if (paid) {  // 已经付过钱了
                    if (webFinishCutResBean.getPayImgRes() == null) {
                        return false;
                    } else {
                        // The stored key holds the last day this dialog showed. The dialog only
                        // appears when today's date string differs from it, so it shows at most
                        // once per day. The paid and unpaid branches keep separate keys.
                        final String stringDateShort = DateUtil.getStringDateShort();
                        final MmkvStore mmkvStore = MmkvStore.INSTANCE;
                        if (!stringDateShort.equals(mmkvStore.getStringData("key_show_cut_pay_web_dialog_date", ""))) {
                            EventTracker.INSTANCE.scanPayExitCalravioInterceptPopups();
                            SuperDialogManage.INSTANCE.showImgDialog(this, webFinishCutResBean.getPayImgRes().getImgUrl(), webFinishCutResBean.getPayImgRes().getAction(), new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean isClick) {
                                    EventTracker.INSTANCE.clickPayExitCalravioInterceptPopups(isClick ? "确定" : "关闭");
                                    return null;
                                }
                            });
                            // Saving today's date after showing blocks the dialog until the date
                            // string changes.
                            mmkvStore.saveData("key_show_cut_pay_web_dialog_date", stringDateShort);
                            // Returning true keeps the screen open behind the dialog.
                            return true;
                        } else {
                            return false;
                        }
                    }
                } else {
                    // Same steps as the paid branch, but with the unpaid image and its own date
                    // key.
                    if (webFinishCutResBean.getNoPayImgRes() == null) {
                        return false;
                    } else {
                        final String stringDateShort = DateUtil.getStringDateShort();
                        final MmkvStore mmkvStore = MmkvStore.INSTANCE;
                        if (!stringDateShort.equals(mmkvStore.getStringData("key_show_cut_no_pay_web_dialog_date", ""))) {
                            EventTracker.INSTANCE.scanNoPayExitCalravioInterceptPopups();
                            SuperDialogManage.INSTANCE.showImgDialog(this, webFinishCutResBean.getNoPayImgRes().getImgUrl(), webFinishCutResBean.getNoPayImgRes().getAction(), new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean isClick) {
                                    EventTracker.INSTANCE.clickNoPayExitCalravioInterceptPopups(isClick ? "确定" : "关闭");
                                    return null;
                                }
                            });
                            mmkvStore.saveData("key_show_cut_no_pay_web_dialog_date", stringDateShort);
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }

        }
        // No entry matched the url, so finish proceeds.
        return false;
    }

    @Override
    public void configureTopBar(MMCTopBarView topBar) {
        // -1 means the caller gave no "topbarview_layout" extra, and the top bar keeps its default
        // layout.
        int layout = getIntent().getIntExtra("topbarview_layout", -1);
        if (layout != -1) {
            topBar.setLayout(layout);
        }
    }

    @Override
    public void setupLeftButton(Button leftButton) {
        super.setupLeftButton(leftButton);
        leftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only when fragment.onKeyBack() returns false does a confirm dialog ask before
                // closing. Its "是" button calls finish, which still passes through dealCut.
                if (!fragment.onKeyBack()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WebBrowserActivity.this);
                    builder.setMessage(getString(R.string.dramevex_webview_close_tip));
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    builder.setNegativeButton("否", null);
                    builder.show();
                }
            }
        });
    }

    @Override
    public void finish() {
        // Close button, home item and confirm dialog all end here. While dealCut shows a dialog
        // the screen stays open.
        if (!dealCut()) {
            super.finish();
        }
    }

    @Override
    public void setupRightButton(Button rightButton) {
        // The button is shown unconditionally and always shares the current page.
        rightButton.setVisibility(Button.VISIBLE);
        rightButton.setBackgroundResource(R.drawable.dramevex_share_more);
        rightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shareWeb();
            }
        });
    }

    /**
     * 配置TopBar的标题。
     *
     * @param title 标题
     */
    @Override
    public void configureTitle(TextView title) {
        // this.title is the inherited title field. An empty one leaves the view's existing text as
        // it is.
        if (!TextUtils.isEmpty(this.title)) {
            title.setText(this.title);
        }
    }

    @Override
    public void loadFragment(WebIntentParams params) {
        fragment = WebBrowserFragment.newInstance(params);
        // The base class's webFragment and this class's fragment must point at the same instance.
        webFragment = fragment;
        replaceFragmentNo(R.id.com_velviria_frame_container, fragment);
    }

    public final void setupCloseButton() {
        try {
            // If the layout has no view with this id, findViewById returns null and the resulting
            // exception is caught, so the screen simply has no close button.
            Button closeButton = findViewById(R.id.oms_mmc_top_left_close);
            closeButton.setVisibility(Button.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success paid becomes true, so a later exit shows the paid image. A failure changes
        // nothing.
        PayManager.handlePayResult(this, requestCode, resultCode, data, new PayResultListener() {
            @Override
            public void onSuccess(String orderNo, String productCode) {
                setPaid(WebBrowserActivity.this, true);
            }

            @Override
            public void onFail() {

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "isshowad" extra defaults to false when the caller does not set it.
        requestAds(getIntent().getBooleanExtra("isshowad", false));
        // dealCut matches against this url.
        url = ((WebIntentParams) this.getIntent().getParcelableExtra("com_velviria_web_intent_params")).getUrl();
        // Images are fetched ahead of time so the exit dialog can use them.
        preLoadImg();
        setupCloseButton();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home item closes through finish, so it can also trigger the exit dialog.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the fragment only once loadFragment has created it.
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** 预加载图片 **/
    public void preLoadImg() {
        // Reads the same config key as dealCut. It preloads both images whatever paid is, because
        // a payment can still change paid before exit.
        WebFinishCutResBean webFinishCutResBean = OnlineDataManager.getJsonBean("lj_web_cut_dialog_res", "", WebFinishCutResBean.class);
        if (webFinishCutResBean != null && webFinishCutResBean.getNoPayImgRes() != null) {
            SuperImageManage.INSTANCE.preLoadNetImg(this, webFinishCutResBean.getNoPayImgRes().getImgUrl());
        }
        if (webFinishCutResBean != null && webFinishCutResBean.getPayImgRes() != null) {
            SuperImageManage.INSTANCE.preLoadNetImg(this, webFinishCutResBean.getPayImgRes().getImgUrl());
        }
    }

    public void shareWeb() {
        // Adds share=yes with "&" if the url already contains "?", otherwise with "?": "a?id=3"
        // becomes "a?id=3&share=yes" and "a" becomes "a?share=yes". String.valueOf keeps the
        // contains check from throwing on a null url.
        ShareHelper.INSTANCE.showShareUrl(
                null,
                fragment.getUrlContent(),
                fragment.getUrl() + (String.valueOf(fragment.getUrl()).contains("?") ? "&" : "?") + "share=yes"
                , null
                , null
                , null
                , null);
    }

    /**
     * Static setter that the payment listener calls with the outer activity.
     */
    public static void setPaid(WebBrowserActivity webBrowserActivity, boolean b) {
        webBrowserActivity.paid = b;
    }
}
