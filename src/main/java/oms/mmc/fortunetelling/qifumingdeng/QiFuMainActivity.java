/*
 * Hosts a two-page pager of lamp fragments switched by two radio tabs, starts the lamp-list and
 * user-lamp requests, and publishes a LampProvider through a static field. onCreate reads the user
 * id, sends both requests through the activity's HttpClient, wires the tabs and the adapter,
 * applies the jump intent, starts push and then sets the provider. onDestroy clears the static
 * provider only when it still holds this instance's own provider, and cancels the requests made
 * for this activity. onNewIntent swaps in the new intent and applies the jump again, so a running
 * instance can move to the second page.
 */
package oms.mmc.fortunetelling.qifumingdeng;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.dh;
import android.view.View;
import android.widget.RadioButton;

import com.velviria.base.http.HttpManager;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.user.UserController;
import oms.mmc.fortunetelling.qifumingdeng.module.qiandeng.LampCorridorFragment;
import oms.mmc.fortunetelling.qifumingdeng.module.qingdeng.LampGardenFragment;
import oms.mmc.fortunetelling.qifumingdeng.adapter.TabPagerAdapter;
import oms.mmc.fortunetelling.qifumingdeng.utils.LampRequests;
import oms.mmc.fortunetelling.qifumingdeng.provide.LampProvider;
import oms.mmc.fortunetelling.qifumingdeng.widget.CustomViewPager;
import oms.mmc.dramevex.plug.R;

public class QiFuMainActivity extends oms.mmc.app.BaseActivity implements View.OnClickListener {
    public CustomViewPager viewPager;
    RadioButton qingdengTab;
    RadioButton qiandengTab;
    public com.velviria.base.http.HttpClient httpClient;
    private long userId;
    private UserController userInfo;
    /**
     * Registered on the pager in onCreate; it is built with this activity so it can reach the
     * tabs.
     */
    private dh pageChangeListener = new MainPageChangeListener(this);
    /**
     * Both callbacks are static, so every instance shares them and they hold no reference to any
     * one activity.
     */
    public static com.velviria.base.http.HttpCallback<String> lampListCallback = new LampListCallback();
    public static com.velviria.base.http.HttpCallback<String> lampCallback = new UserLampListCallback();
    /**
     * Static handle to the live activity's provider; ownProvider keeps this instance's copy so
     * onDestroy can tell whether a newer instance has since replaced it.
     */
    public static LampProvider provider;
    private LampProvider ownProvider;

    private void showLampDialog(String title, String content) {
        oms.mmc.fortunetelling.qifumingdeng.widget.LampIntroDialog dialog = new oms.mmc.fortunetelling.qifumingdeng.widget.LampIntroDialog(this);
        dialog.titleView.setText(title);
        // Two full-width spaces go before the content to indent its first line.
        StringBuilder text = new StringBuilder().append("　　").append(content);
        dialog.contentView.setText(text.toString());
        dialog.show();
    }

    /**
     * Position 0 checks the qingdeng tab and gives it the selected background; any other position
     * does the same for the qiandeng tab, so each tab always gets the opposite background.
     */
    static void selectTab(QiFuMainActivity activity, int position) {
        if (position == 0) {
            activity.qingdengTab.setChecked(true);
            activity.qingdengTab.setBackgroundResource(R.drawable.qifumingdeng_qifu_main_tab_btn_sel);
            activity.qiandengTab.setBackgroundResource(R.drawable.qifumingdeng_qifu_main_tab_btn_bg);
        } else {
            activity.qiandengTab.setChecked(true);
            activity.qingdengTab.setBackgroundResource(R.drawable.qifumingdeng_qifu_main_tab_btn_bg);
            activity.qiandengTab.setBackgroundResource(R.drawable.qifumingdeng_qifu_main_tab_btn_sel);
        }
    }

    /**
     * No extras, or a false flag, leaves the page as it is; true moves to page 1, the second page
     * added in onCreate.
     */
    private void handleJumpIntent() {
        Bundle extras = getIntent().getExtras();
        if(extras == null) {
            return;
        }

        boolean jump = extras.getBoolean("intent_jump_qiandenglou", false);
        if(jump) {
            viewPager.setCurrentItem(1);
        }

    }

    /**
     * Only 0 and 1 show a dialog; any other value shows nothing.
     */
    public final void showLampIntro(int currentItem) {
        if(currentItem == 0) {
            showLampDialog(this.getResources().getString(R.string.qifu_qingdeng_title_text), this.getResources().getString(R.string.qifu_qingdeng_dec_text));
        } else if(currentItem == 1) {
            showLampDialog(this.getResources().getString(R.string.qifu_qiandeng_title_text), this.getResources().getString(R.string.qifu_qiandeng_dec_text));
        }

    }

    @Override
    public void onClick(View view) {
        // Any view other than the qingdeng tab, the qiandeng tab included, selects page 1.
        this.viewPager.setCurrentItem(view == this.qingdengTab?0:1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.qifumingdeng_layout_main);
        this.setupTopBar();
        this.userInfo = ((BaseLingJiApplication)this.getApplication()).getUserController();
        // With no logged-in user, userId stays 0, and the request below sends "0".
        if(this.userInfo.getUser() != null) {
            this.userId = this.userInfo.getUser().getId();
        }

        this.httpClient = HttpManager.getClient(this);
        // These requests go out before the pager and tabs are looked up.
        LampRequests.requestLampList(this, this.httpClient, lampListCallback);
        LampRequests.requestUserLamps(this, this.httpClient, lampCallback, String.valueOf(this.userId));
        this.viewPager = (CustomViewPager)this.findViewById(R.id.viewpager);
        this.qingdengTab = (RadioButton)this.findViewById(R.id.main_tab_qingdeng);
        this.qiandengTab = (RadioButton)this.findViewById(R.id.main_tab_qiandeng);
        this.qingdengTab.setOnClickListener(this);
        this.qiandengTab.setOnClickListener(this);
        TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager());
        adapter.addPage(this.getString(R.string.app_qingdengge), new LampGardenFragment());
        adapter.addPage(this.getString(R.string.app_qiandenglou), new LampCorridorFragment());
        this.viewPager.setOffscreenPageLimit(0);
        this.viewPager.setAdapter(adapter);
        this.viewPager.a(this.pageChangeListener);
        // With sliding turned off, the tab clicks and handleJumpIntent are what call
        // setCurrentItem here.
        this.viewPager.setSildingEnabled(false);
        // Must come after setAdapter, so that page 1 exists when the jump calls setCurrentItem(1).
        this.handleJumpIntent();
        com.velviria.push.core.PushManager.initialize();
        com.velviria.push.core.PushManager.register(this.getApplicationContext());
        // The chained assignment stores the same instance in both fields; the identity check in
        // onDestroy depends on that.
        provider = this.ownProvider = new LampProviderImpl(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compared by identity: if a later activity has already set its own provider, that
        // provider is left in place.
        if(provider == this.ownProvider) {
            provider = null;
        }
        this.ownProvider = null;
        if(this.httpClient != null) {
            // Cancels requests registered for this activity so they don't finish after it is gone.
            this.httpClient.cancelRequests(this);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because handleJumpIntent reads getIntent(), which would otherwise
        // still return the first intent.
        this.setIntent(intent);
        this.handleJumpIntent();
    }
}
