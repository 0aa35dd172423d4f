/*
 * Hosts a two-page ViewPager screen for the lamp module. Page 0 is LampPavilionFragment and page 1
 * is PublicLampFragment, switched by a radio group or by swiping. onCreate builds the views in
 * initView first and only then registers a broadcast receiver, because the receiver uses the pager
 * and the public-lamp fragment that initView creates. The static showDialogType decides whether a
 * back press finishes the activity or is intercepted, and LampConfig supplies the optional click,
 * back and pay-success handlers. Tracing calls wrap the lifecycle methods.
 */
package com.talvavan.mingdeng;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvavan.mingdeng.view.VipBottomView;
import com.talvavan.pay.model.CouponModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import lamp.module.core.LampConfig;
import lamp.module.core.adapter.LampPagerAdapter;
import lamp.module.core.fragment.LampPavilionFragment;
import lamp.module.core.fragment.PublicLampFragment;
import lamp.module.core.util.EventReporter;
import lamp.module.core.util.PriceUtils;
import lamp.module.core.dialog.InstructionDialog;
import lamp.module.core.dialog.VipGuideHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.common.util.AnalyticsUtils;
import base.common.util.CacheUtils;
import base.common.pay.PaySuccessHelper;

import org.json.JSONObject;

@NBSInstrumented
public class MDMainActivity extends AppCompatActivity {

    /**
     * Holds the intent's "data" extra and is passed to LampPavilionFragment.getInstance. It stays
     * "" when the extra is absent, so that call never gets null from here.
     */
    public String data = "";
    /**
     * 0是什么都不弹出    3 是自定义拦截
     */
    public static int showDialogType = 0;

    /**
     * Public tracing handle. Nothing in this class reads or assigns it.
     */
    public NBSTraceUnit _nbs_trace;
    private ViewPager viewPager;
    private VipBottomView vipBottomView;
    private PublicLampFragment publicLampFragment;
    /**
     * Action the update receiver listens for. The receiver is registered as not exported, so only
     * broadcasts from this app's own package reach it.
     */
    public static final String UPDATE_ACTION = "qifumingdeng_update";
    private UpdateBroadcastReceiver updateReceiver;

    /**
     * Static, so it is shared by every instance and defaults to null. It is read only in
     * onBackPressed, where it is handed to VipGuideHelper.
     */
    public static CouponModel mCouponModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is measured.
        // activityCreateEndIns closes it as the last step.
        NBSTraceEngine.startTracing(MDMainActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdmain);
        AnalyticsUtils.onEvent(this,"qfmd_qingdengge_diandeng_home");
        if (getIntent().getStringExtra("data") != null)
            data = getIntent().getStringExtra("data");
        // Must run before registerUpdateReceiver. A broadcast arriving earlier would dereference a
        // null viewPager or publicLampFragment.
        initView();
        registerUpdateReceiver();
        PriceUtils.getPrice(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it the receiver would outlive this
        // activity and keep referencing it.
        unregisterReceiver(updateReceiver);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MDMainActivity.class.getName());
        super.onResume();
        // Refreshes the VIP bar on every return to the foreground, not only on first creation.
        vipBottomView.upDate();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public final void initView() {
        viewPager = findViewById(R.id.viewPager);
        vipBottomView = findViewById(R.id.vipView);
        vipBottomView.setText("会员免费点亮90天任意灯", "祈福许愿 全场7折", "立省¥68");
        RadioButton lampBuyButton = findViewById(R.id.lampBuy);
        RadioButton lampCenterButton = findViewById(R.id.lampCenter);
        TextView titleNameView = findViewById(R.id.qfmdTitleNameView);
        findViewById(R.id.qfmdTitleLeftView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This runs before the adapter is set, while a new ViewPager reports item 0. So the first
        // tag is the one applied, and onPageSelected does not call setJoinBtnUmeng again.
        if(viewPager.getCurrentItem()==0){
            vipBottomView.setJoinBtnUmeng("明灯_首页_VIP购买：v1024_qfmd_sy_vip");
        }else{
            vipBottomView.setJoinBtnUmeng("明灯_灯_点灯_VIP:v1024_mingdeng_vip");
        }
        // List order fixes the page indices: 0 is the pavilion and 1 is the public lamp. The
        // titles array follows the same order, and onPageSelected and the radio listener both
        // depend on these indices.
        List<Fragment> list = new ArrayList<>();
        String[] titles = new String[]{
                getString(R.string.md_qingdengge),
                getString(R.string.md_gongdengge)
        };
        // Kept in a field so UpdateBroadcastReceiver can call initView on this same instance.
        publicLampFragment = new PublicLampFragment();
        list.add(LampPavilionFragment.getInstance(data));
        list.add(publicLampFragment);
        LampPagerAdapter adapter = new LampPagerAdapter(getSupportFragmentManager(), list, Arrays.asList(titles));
        viewPager.setAdapter(adapter);
        // Sets up the right title button for page 0 up front, because onPageSelected does not fire
        // for the page shown at start.
        TextView titleRightView = findViewById(R.id.qfmdTitleRightView);
        titleRightView.setVisibility(View.VISIBLE);
        titleRightView.setText(R.string.md_shuoming);
        titleRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                showInstructionDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                NBSActionInstrumentation.onPageSelectedEnter(i, this);
                if (i == 0) {
                    // Checking lampBuy also fires the radio-group listener. That listener logs its
                    // event and calls setCurrentItem(0) for the page already shown.
                    lampBuyButton.setChecked(true);
                    lampCenterButton.setChecked(false);
                    titleNameView.setText(getString(R.string.md_qingdengge));
                    titleRightView.setVisibility(View.VISIBLE);
                    titleRightView.setText(R.string.md_shuoming);
                    titleRightView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            showInstructionDialog();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                } else {
                    AnalyticsUtils.onEvent(MDMainActivity.this,"qfmd_qingdengge_diandeng_click","点击我的明灯");
                    lampBuyButton.setChecked(false);
                    lampCenterButton.setChecked(true);
                    titleNameView.setText(getString(R.string.md_gongdengge));
                    // The cached JSON is used if present. Otherwise the default string is parsed,
                    // with isShow true, a title and a url.
                    String json = CacheUtils.getInstance().getKey(MDMainActivity.this,"mingdeng_right_url",
                            "{\"isShow\":true,\"title\":\"在线明灯\",\"url\":\"https://online.example/xuyuandiandeng/index.html\"}");
                    try {
                        JSONObject jsonObject=NBSJSONObjectInstrumentation.init(json);
                        // Both flags must hold: the cached isShow and LampConfig's online-lamp
                        // switch. optBoolean yields false when "isShow" is missing, so a missing
                        // flag hides the button.
                        if(jsonObject.optBoolean("isShow")&&LampConfig.getInstance().isShowOnlineLamp()){
                            titleRightView.setVisibility(View.VISIBLE);
                            // getString throws if "title" is absent. The catch below then hides
                            // the title button.
                            titleRightView.setText(jsonObject.getString("title"));
                            titleRightView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    NBSActionInstrumentation.onClickEventEnter(view, this);
                                    if(LampConfig.getInstance().getMdClickHandler()!=null){
                                        AnalyticsUtils.onEvent(MDMainActivity.this,"qfmd_qingdengge_diandeng_click","点击在线明灯");
                                        // optString returns "" if "url" is absent, so the handler
                                        // may receive an empty URL. Without a click handler, the
                                        // tap does nothing beyond tracing.
                                        LampConfig.getInstance().getMdClickHandler().openUrl(MDMainActivity.this,jsonObject.optString("url"));
                                    }
                                    NBSActionInstrumentation.onClickEventExit();
                                }
                            });
                        }else{
                            titleRightView.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        titleRightView.setVisibility(View.GONE);
                    }
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        RadioGroup radioGroup = findViewById(R.id.lampButtonGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than lampBuy selects page 1. The event is logged only for
                // lampBuy.
                if (i == R.id.lampBuy) {
                    EventReporter.onEvent(getApplicationContext(), "明灯_首页_请灯阁：v1024_qfmd_sy_qingdengge");
                    viewPager.setCurrentItem(0);
                } else {
                    viewPager.setCurrentItem(1);
                }
            }
        });
        // With a back handler configured, the first back press goes to that handler instead of
        // closing the screen.
        if(LampConfig.getInstance().getOnBackHandler()!=null){
            showDialogType=3;
        }
    }

    private void showInstructionDialog() {
        AnalyticsUtils.onEvent(MDMainActivity.this,"qfmd_qingdengge_diandeng_click","点击说明");
        InstructionDialog instructionDialog = new InstructionDialog(this, 0, true);
        // Gives the dialog the full display width. Because setCancelable and
        // setCanceledOnTouchOutside are false, neither back nor an outside tap closes it; only the
        // dialog's own controls can.
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = instructionDialog.getWindow().getAttributes();
        lp.width = d.getWidth();
        instructionDialog.getWindow().setAttributes(lp);
        //强制弹窗不能取消
        instructionDialog.setCancelable(false);
        instructionDialog.setCanceledOnTouchOutside(false);
        instructionDialog.show();
    }

    public final void registerUpdateReceiver() {
        IntentFilter receiverFilter = new IntentFilter(UPDATE_ACTION);
        updateReceiver = new UpdateBroadcastReceiver();
        // ContextCompat applies the not-exported flag where the platform supports it, which keeps
        // registration valid on newer Android versions that require an explicit flag.
        ContextCompat.registerReceiver(this, updateReceiver, receiverFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public class UpdateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After an update broadcast, the view jumps to the public-lamp page and rebuilds that
            // fragment's views.
            viewPager.setCurrentItem(1);
            publicLampFragment.initView();
            // Defaults to false, so a broadcast without the extra skips the pay-success flow. The
            // onPaySuccess callback below runs either way.
            boolean needDaoLiang = intent.getBooleanExtra("needDaoLiang", false);
            if (needDaoLiang) {
                PaySuccessHelper.paySuccessBack(MDMainActivity.this, new PaySuccessHelper.PayCallback() {
                    @Override
                    public void openUrl(Context context, String url) {
                        if (LampConfig.getInstance().getMdClickHandler() != null) {
                            // Opens the URL against this activity rather than the callback's
                            // context. It does nothing when no click handler is configured.
                            LampConfig.getInstance().getMdClickHandler().openUrl(MDMainActivity.this, url);
                        }
                    }
                });
            }
            if(LampConfig.getInstance().getOnPaySuccess()!=null){
                LampConfig.getInstance().getOnPaySuccess().onSuccess(MDMainActivity.this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 0 means a normal exit. Any other value intercepts exactly one press and then resets to
        // 0. Example: a back handler exists, so initView set 3; the first press calls onBack and
        // sets 0, and the second press finishes. Because the field is static, the value carries
        // across instances.
        if (showDialogType == 0) {
            super.onBackPressed();
        } else if(LampConfig.getInstance().getOnBackHandler()!=null) {
            LampConfig.getInstance().getOnBackHandler().onBack(this);
            showDialogType=0;
        }else{
            // Reached only with a non-zero type and no back handler. The type and the static
            // coupon choose which guide is shown.
            VipGuideHelper.showVipGuide(this, showDialogType, mCouponModel);
            showDialogType = 0;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, MDMainActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MDMainActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // onStart and onStop report to the app-state monitor before calling super, letting it
        // follow foreground and background changes.
        NBSApplicationStateMonitor.getInstance().activityStarted(MDMainActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MDMainActivity.class.getName());
        super.onStop();
    }
}
