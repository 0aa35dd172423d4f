/*
 * Shows the lamp home screen as a two-page ViewPager: the buy page at index 0 and MyFragment at
 * index 1. A radio group and the title bar stay in step with the selected page. The initial page
 * comes from the "tabPosition" extra, and onNewIntent can change it later. A private broadcast
 * receiver jumps to page 1, reloads the user's lamps, can run a follow-up after payment, and calls
 * the host's pay-success listener. Back presses go through the static showDialogType flag, which
 * lets the host's OnBackHandler take over a single press.
 */
package oms.mmc.liba_md;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.lamp.TabPagerAdapter;
import app.lamp3.GuideDialog;

import analytics2.OnlineParamManager;

import com.talvavan.pay.model.CouponModel;

import oms.mmc.liba_md.fragment.BuyFragment;
import oms.mmc.liba_md.fragment.MyFragment;
import oms.mmc.liba_md.util.EventTracker;
import oms.mmc.liba_md.util.MDPayManager;
import oms.mmc.liba_md.view.VipBottomView;
import oms.mmc.util.DaoLiangLauncher;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MDMainActivity extends AppCompatActivity {

    public VipBottomView vipBottomView;
    public ViewPager viewPager;
    /**
     * Starts as "" so the buy fragment never gets null when the "data" extra is missing.
     */
    public String data = "";
    /**
     * The receiver is registered as not exported, so only broadcasts from this app with this
     * action reach it.
     */
    public static final String UPDATE_ACTION = "qifumingdeng_update";//发送广播
    public UpdateBroadcastReceiver updateReceiver;
    public MyFragment myFragment;
    /**
     * Static, so every instance shares it. Any nonzero value sends the next back press to the
     * OnBackHandler, and that press then resets it to 0.
     */
    public static int showDialogType = 0;//0:不需要弹窗
    public static CouponModel mCouponModel;
    public int tabPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mdmain);
        EventTracker.onEvent("进入明灯：qfmd_qingdengge_diandeng_home");


        if (getIntent().getStringExtra("data") != null) {
            data = getIntent().getStringExtra("data");
        }
        // Stored here, but applied only after initView, because setCurrentItem needs the adapter
        // that initView attaches.
        tabPosition = getIntent().getIntExtra("tabPosition", 0);
        initView();

        viewPager.setCurrentItem(tabPosition);
        // Must stay paired with the unregisterReceiver call in onDestroy.
        registerUpdateReceiver();

        MDPayManager.getPrice(this);
    }

    private void registerUpdateReceiver() {
        IntentFilter intentFilter = new IntentFilter(UPDATE_ACTION);
        updateReceiver = new UpdateBroadcastReceiver();
        ContextCompat.registerReceiver(this, updateReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        vipBottomView = findViewById(R.id.vipView);
        vipBottomView.setText("会员免费点亮90天任意灯", "祈福心愿 全场7折", "立省¥68");

        RadioButton btnLampBuy = findViewById(R.id.lampBuy);
        RadioButton btnLampCenter = findViewById(R.id.lampCenter);
        TextView titleNameView = findViewById(R.id.qfmdTitleNameView);
        findViewById(R.id.qfmdTitleLeftView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        if (viewPager.getCurrentItem() == 0) {
            vipBottomView.setJoinBtnUmeng("明灯_首页_VIP购买：v1024_qfmd_sy_vip");
        } else {
            vipBottomView.setJoinBtnUmeng("明灯_灯_点灯_VIP：v1024_mingdeng_vip");
        }

        // The order of this list sets the page indices. The radio group, the update receiver and
        // the tabPosition extras all expect the buy page at 0 and MyFragment at 1.
        List<Fragment> fragments = new ArrayList();
        String[] titles = new String[]{getString(R.string.md_qingdengge), getString(R.string.md_gongdengge)};
        myFragment = new MyFragment();

        fragments.add(BuyFragment.getInstance(data));
        fragments.add(myFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        viewPager.setAdapter(adapter);

        // Sets up the title's right button for page 0 (instructions). onPageSelected sets it up
        // again whenever the user comes back to page 0.
        final TextView titleRightView = ((TextView) findViewById(R.id.qfmdTitleRightView));
        titleRightView.setVisibility(View.VISIBLE);
        titleRightView.setText(R.string.md_shuoming);
        titleRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInstructionDialog();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Setting the already selected page does not select it again, so the
                        // setChecked calls here and the radio listener below do not trigger each
                        // other in a loop.
                        if (position == 0) {
                            btnLampBuy.setChecked(true);
                            btnLampCenter.setChecked(false);
                            titleNameView.setText(getString(R.string.md_qingdengge));
                            titleRightView.setVisibility(View.VISIBLE);
                            titleRightView.setText(R.string.md_shuoming);
                            titleRightView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showInstructionDialog();
                                }
                            });
                        } else {
                            EventTracker.onEvent("明灯_首页_说明：qfmd_qingdengge_diandeng_click", "点击我的明灯");
                            btnLampBuy.setChecked(false);
                            btnLampCenter.setChecked(true);
                            titleNameView.setText(getString(R.string.md_gongdengge));
                            // Uses the remote value stored under "mingdeng_right_url", or the JSON
                            // default in this call if no value is set. The button shows only when
                            // "isShow" is true and LampConfig allows the online lamp.
                            String urlParams = OnlineParamManager.getInstance().getKey(MDMainActivity.this, "mingdeng_right_url", "{\"isShow\":true,\"title\":\"在线明灯\",\"url\":\"https://lamp.example/xuyuandiandeng/index.html\"}");

                            try {
                                JSONObject object = new JSONObject(urlParams);
                                if (object.optBoolean("isShow") && LampConfig.getInstance().isShowOnlineLamp()) {
                                    titleRightView.setVisibility(View.VISIBLE);
                                    // getString throws if "title" is missing. The catch below then
                                    // hides the button.
                                    titleRightView.setText(object.getString("title"));
                                    titleRightView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (LampConfig.getInstance().getMdClickHandler() != null) {
                                                EventTracker.onEvent("明灯_首页_说明：qfmd_qingdengge_diandeng_click", "点击在线明灯");
                                                // optString returns "" when "url" is absent, so the
                                                // handler gets an empty URL rather than null.
                                                LampConfig.getInstance().getMdClickHandler().openUrl(MDMainActivity.this, object.optString("url"));
                                            }
                                        }
                                    });
                                } else {
                                    titleRightView.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                titleRightView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }
        );


        RadioGroup rg = findViewById(R.id.lampButtonGroup);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The check event comes from a user tap or from the setChecked calls in
                // onPageSelected. Either way the pager moves to the matching page.
                if (checkedId == R.id.lampBuy) {
                    EventTracker.onEvent("明灯_首页_请灯阁：v1024_qfmd_sy_qingdengge");
                    getViewPager(MDMainActivity.this).setCurrentItem(0);
                } else {
                    getViewPager(MDMainActivity.this).setCurrentItem(1);
                }
            }
        });

        // Checked once, at creation. A handler set later is not used until the activity is created
        // again.
        if (LampConfig.getInstance().getOnBackHandler() != null) {
            showDialogType = 3;
        }
    }

    /**
     * These static accessors let the inner receiver and other code reach instance fields through a
     * given activity.
     */
    public static MyFragment getMyFragment(MDMainActivity activity) {
        return activity.myFragment;
    }

    public static ViewPager getViewPager(MDMainActivity activity) {
        return activity.viewPager;
    }


    public static void showInstructions(MDMainActivity activity) {
        activity.showInstructionDialog();
    }

    /**
     * Creates a GuideDialog as wide as the screen. The dialog cannot be dismissed with the back
     * key or by tapping outside it.
     */
    public final void showInstructionDialog() {
        EventTracker.onEvent("明灯_首页_说明：qfmd_qingdengge_diandeng_click", "点击说明");
        GuideDialog buyDialog = new GuideDialog(this, 0, true);
        //获取屏幕的宽度
        Display display = getWindowManager().getDefaultDisplay();
        //设置 dialog的宽度等于手机屏幕的宽度
        WindowManager.LayoutParams lp = buyDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        buyDialog.getWindow().setAttributes(lp);
        buyDialog.setCancelable(false);
        buyDialog.setCanceledOnTouchOutside(false);
        buyDialog.show();
    }

    @Override
    public void onBackPressed() {
        // With type 0 the screen closes as usual. With any other type, the first back press goes
        // to the host handler, or closes the screen if no handler is set, and resets the type to
        // 0, so the next press closes the screen.
        if (showDialogType == 0) {
            super.onBackPressed();
        } else {
            if (LampConfig.getInstance().getOnBackHandler() != null) {
                LampConfig.getInstance().getOnBackHandler().onBack(this);
                showDialogType = 0;
            } else {
                showDialogType = 0;
                super.onBackPressed();
            }
        }
    }

    public class UpdateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Jumps to the MyFragment page and reloads its list of lamps, whichever page was
            // showing before.
            MDMainActivity.getViewPager(MDMainActivity.this).setCurrentItem(1);
            MDMainActivity.getMyFragment(MDMainActivity.this).loadMyLamp();
            // The extra defaults to false, so the follow-up runs only when the sender sets it. Its
            // URLs open through the host's click handler, and are skipped if no handler is set.
            if (intent.getBooleanExtra("needDaoLiang", false)) {
                DaoLiangLauncher.paySuccessBack(MDMainActivity.this, new DaoLiangLauncher.UrlOpener() {
                    @Override
                    public void openUrl(Context context, String url) {
                        if (LampConfig.getInstance().getMdClickHandler() != null) {
                            LampConfig.getInstance().getMdClickHandler().openUrl(MDMainActivity.this, url);
                        }
                    }
                });
            }

            // Called on every update broadcast, whether or not the follow-up above ran.
            if (LampConfig.getInstance().getOnPaySuccess() != null) {
                LampConfig.getInstance().getOnPaySuccess().onSuccess(MDMainActivity.this);

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so registration and unregistration both happen once per
        // activity instance.
        unregisterReceiver(updateReceiver);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The default of -100 means the extra is absent. When it is present, the second read
        // returns the stored value, so the -1 fallback is never used.
        if (-100 != intent.getIntExtra("tabPosition", -100)) {
            tabPosition = intent.getIntExtra("tabPosition", -1);
            viewPager.setCurrentItem(tabPosition);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the VIP bottom bar each time the screen returns to the foreground.
        vipBottomView.upDate();
    }
}
