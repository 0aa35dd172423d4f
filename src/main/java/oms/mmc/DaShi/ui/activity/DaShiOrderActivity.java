/*
 * Shows the master Q&A order list as four tabs on a ViewPager linked to a TabLayout, each tab an
 * OrderListFragment built with a status number from 1 to 4. initView rebuilds both lists and the
 * adapter from scratch and selects tabIndex. A receiver registered for "update_action" in onCreate
 * and unregistered in onDestroy resets tabIndex and calls initView again, so any sender of that
 * broadcast can refresh the list and pick the tab. The header right button opens customer service
 * with the logged-in user's info.
 */
package oms.mmc.DaShi.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import framework.base.http.client.HttpClient;
import app.login.MsgHandler;

import java.util.ArrayList;
import java.util.List;

import lib.app.common.base.ui.activity.BaseTitleBarActivity;
import lib.app.common.base.util.CustomerServiceUtils;
import lib.app.order.ui.adapter.TabPagerAdapter;
import lib.app.order.ui.fragment.OrderListFragment;

import oms.mmc.DaShi.R;

/**
 * 大师问答订单列表
 */
@NBSInstrumented
public class DaShiOrderActivity extends BaseTitleBarActivity {

    public NBSTraceUnit _nbs_trace;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<Fragment> fragments;
    public List<String> titles = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    /**
     * Tab selected by initView; it starts at 1, the second of the four tabs, and each update
     * broadcast overwrites it.
     */
    public int tabIndex = 1;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, since
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    public UpdateBroadcastReceiver updateReceiver;

    public final void initView() {
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);
        // Fragments and titles are created fresh on every call, so the receiver can call this
        // again and both lists keep matching lengths.
        fragments = new ArrayList<Fragment>();
        titles = new ArrayList<String>();
        // The fragment list and the title list must match one to one, because the adapter pairs
        // them by position; status numbers 1 to 4 line up with the four titles added below in the
        // same order.
        fragments.add(OrderListFragment.newInstance(1));
        fragments.add(OrderListFragment.newInstance(2));
        fragments.add(OrderListFragment.newInstance(3));
        fragments.add(OrderListFragment.newInstance(4));
        titles.add(getString(R.string.dashi_weifukuan));
        titles.add(getString(R.string.dashi_jinxingzhong));
        titles.add(getString(R.string.dashi_yiwancheng));
        titles.add(getString(R.string.dashi_yiguoqi));
        // A new adapter is built from the new lists on each call and set on the pager, replacing
        // the previous one.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // The page is selected before setupWithViewPager, so the tab strip starts on the current
        // item when it links to the pager.
        viewPager.setCurrentItem(tabIndex);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(DaShiOrderActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashi_order_activity);
        MobclickAgent.onEvent(this, "V950_dashiwenda_click");
        updateReceiver = new UpdateBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_action");
        // Broadcasts are delivered on the main thread, so onReceive cannot run before initView
        // below has finished and viewPager is set.
        getActivity().registerReceiver(updateReceiver, intentFilter);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
        //取消网络请求
        HttpClient.getInstance(this).cancelRequest("ORDER_LIST");
    }

    @Override
    public void initRightButton(Button button) {
        super.initRightButton(button);
        button.setVisibility(View.VISIBLE);
        button.setBackgroundResource(R.drawable.dramevex_default_dramevex_kefu);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens customer service with the logged-in user's info taken from MsgHandler.
                CustomerServiceUtils.goQiYu(getActivity(), MsgHandler.getMsgHandler().getUserInFo(), 34066L);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void initTitle(TextView title) {
        super.initTitle(title);
        title.setText(R.string.dashi_wenda_order);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, DaShiOrderActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(DaShiOrderActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(DaShiOrderActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(DaShiOrderActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(DaShiOrderActivity.class.getName());
        super.onStop();
    }

    public class UpdateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Example: extras of {index: 0} select the first tab. Extras without "index" fall back
            // to the default argument, and an intent with no extras at all keeps the page
            // currently shown.
            if (intent.getExtras() != null) {
                tabIndex = intent.getIntExtra("index", viewPager.getCurrentItem());
            } else {
                tabIndex = viewPager.getCurrentItem();
            }
            // Rebuilding through initView replaces the fragments, the titles and the adapter in
            // one step, so the two lists never differ in length.
            initView();
        }
    }

}
