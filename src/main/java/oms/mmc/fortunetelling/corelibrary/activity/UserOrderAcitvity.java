/*
 * Shows the user's orders in three tabbed fragments and offers a top-bar menu for syncing orders,
 * recovering orders and recovering VIP orders. Order recovery runs recoverUserOrders, then
 * startMigration, then goOrderMigration, which starts OrderMigrationService with the recovering
 * flag set. The service's outcome arrives as a broadcast that orderReceiver records in the default
 * SharedPreferences and then clears the flag. Order sync first needs a user id, then asks how many
 * orders are unsynced and offers to bind them to the account.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvavan.pay.PayCallback;
import com.talvavan.pay.http.PayRequest;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.umeng.analytics.MobclickAgent;

import app.login.LoginHost;
import app.login.MsgHandler;
import app.bridge.OrderSyncManager;
import app.http.SimpleResponseListener;
import net.sydalor.ApiResult;
import fragment2.BaseSuperActivity;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.centerservice.manage.VipManage;
import oms.mmc.centerservice.manage.pay.OrderMigrationService;
import oms.mmc.centerservice.manage.pay.OrderUploadHelper;
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPagerAdapter;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.order.CalraVioOrderFragment;
import oms.mmc.fortunetelling.corelibrary.fragment.order.OrderPayFragment;
import oms.mmc.liba_md.LampConfig;
import oms.mmc.mine.person.GoodOrderFragment;
import oms.mmc.util.LogUtil;
import oms.mmc.web.PayActClassProvider;
import oms.mmc.widget.MMCAlertDialog;

public class UserOrderAcitvity extends BaseSuperActivity implements View.OnClickListener, PayActClassProvider {

    public BaseTopView topView;

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;

    public DrameVexApi httpClient;
    /**
     * Default shared preferences; the receiver writes the last recovery outcome here under
     * "isrecover" and "recover_time".
     */
    public SharedPreferences preferences;

    /**
     * Replaced by each showBindAccountDialog call; the OK and cancel listeners dismiss through
     * this field, so they act on the latest dialog.
     */
    public MMCAlertDialog tipsDialog;
    /**
     * A fresh window is built on every showPopupMenu call; onClick dismisses it after starting an
     * action.
     */
    public PopupWindow menuWindow;
    /**
     * Set to true when the migration service is started, so the receiver acts on its result.
     */
    public boolean recovering = false;
    /**
     * Broadcasts are ignored unless goOrderMigration has set recovering. The flag is then cleared
     * after one broadcast, so only the first result after a migration start is recorded. The
     * action strings must match the ones added to the filter in onCreate character for character.
     */
    public BroadcastReceiver orderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (recovering) {
                if (action.equals("dramevex_order_fail")) {
                    // Stores both the failed outcome and the moment it was seen, so "isrecover"
                    // false together with a timestamp means the last attempt failed.
                    preferences.edit().putBoolean("isrecover", false).apply();
                    preferences.edit().putLong("recover_time", System.currentTimeMillis()).apply();
                    Toast.makeText(UserOrderAcitvity.this, R.string.dramevex_order_recover_fail, Toast.LENGTH_SHORT).show();
                } else if (action.equals("dramevex_order_suceess")) {
                    preferences.edit().putBoolean("isrecover", true).apply();
                    preferences.edit().putLong("recover_time", System.currentTimeMillis()).apply();
                    Toast.makeText(UserOrderAcitvity.this, R.string.dramevex_order_recover_success, Toast.LENGTH_SHORT).show();
                }
                recovering = false;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_common_tab_view_pager_layout);

        // The shadow view is looked up inside try because a layout without that id yields null,
        // and the resulting exception is only logged.
        try {
            findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        // Registered for the activity's whole lifetime and unregistered in onDestroy. preferences
        // is assigned after this, but the receiver reads it only once recovering is true, which
        // happens later.
        IntentFilter filter = new IntentFilter();
        filter.addAction("dramevex_order_fail");
        filter.addAction("dramevex_order_suceess");
        registerReceiver(orderReceiver, filter);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        httpClient = DrameVexApi.getInstance();

        // initView must run first, because initData uses viewPager and tabLayout, which are null
        // until initView assigns them.
        initView();

        initData();

    }

    @Override
    public void onDestroy() {
        // An exception from super.onDestroy or from unregisterReceiver, for example when the
        // receiver is not registered, is printed instead of crashing teardown.
        try {
            super.onDestroy();
            unregisterReceiver(orderReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the normal, calravio and goods order tabs. The titles array must keep the same order
     * and length as beans, or the tab labels will not line up with the pages.
     */
    private void initData() {
        List<NormalFragmentPagerAdapter.NormalBean> beans = new ArrayList<>();
        beans.add(new NormalFragmentPagerAdapter.NormalBean(new OrderPayFragment(), getString(R.string.lj_service_normal_order)));
        beans.add(new NormalFragmentPagerAdapter.NormalBean(new CalraVioOrderFragment(), getString(R.string.lj_service_calravio_order)));
        beans.add(new NormalFragmentPagerAdapter.NormalBean(new GoodOrderFragment(), getString(R.string.lj_service_good_order)));
        NormalFragmentPagerAdapter pagerAdapter = new NormalFragmentPagerAdapter(getSupportFragmentManager(), beans);

        viewPager.setAdapter(pagerAdapter);
        String[] titles = new String[]{getString(R.string.lj_service_normal_order), getString(R.string.lj_service_calravio_order),getString(R.string.lj_service_good_order)};
        tabLayout.setViewPager(viewPager, titles);
        // A limit equal to the page count (3) keeps every tab's fragment alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit(beans.size());
        Intent intent = getIntent();
        // The caller picks the starting page with the "tab" extra, for example 2 opens the goods
        // order tab; a missing extra gives 0, the normal order tab.
        int tab = intent.getIntExtra("tab", 0);
        viewPager.setCurrentItem(tab);

    }


    /**
     * The start button closes the activity, the first end button opens the order menu, and the
     * second end button does nothing.
     */
    private void initView() {
        topView = findViewById(R.id.vBaseTopView);
        viewPager = findViewById(R.id.dramevex_tab_common_viewpager);
        tabLayout = findViewById(R.id.dramevex_common_tablayout);

        topView.setTopViewListener(new TopViewListener() {
            @Override
            public void onClickStartPosition() {
                finish();
            }

            @Override
            public void onClickEndOnePosition() {
                showPopupMenu();
            }

            @Override
            public void onClickEndTwoPosition() {
            }
        });
    }

    /**
     * Inflates the menu and routes all three buttons to this activity's onClick. The popup is
     * focusable, so it takes touches and the back key.
     */
    public final void showPopupMenu() {
        View view = LayoutInflater.from(this).inflate(R.layout.dramevex_user_order_menu, null);
        Button menu_order_sync = view.findViewById(R.id.dramevex_order_sync);
        menu_order_sync.setOnClickListener(this);

        Button menu_order_sync_recover = view.findViewById(R.id.dramevex_order_recover);
        Button menu_vip_sync_recover = view.findViewById(R.id.dramevex_vip_recover);
        menu_order_sync_recover.setOnClickListener(this);
        menu_vip_sync_recover.setOnClickListener(this);
        menuWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //点击PopupWindow之外的区域时关闭
        menuWindow.setOutsideTouchable(true);
        // A non-null background is what lets outside touches dismiss the popup on older platform
        // versions.
        menuWindow.setBackgroundDrawable(new ColorDrawable()); //设置popupWindow 的背影
        // Anchors the menu under the end-one icon, falling back to the whole top view if that icon
        // is absent; the x offset of -100 pixels shifts it left.
        View vBaseTopIvEndOne = topView.findViewById(R.id.vBaseTopIvEndOne);
        if (vBaseTopIvEndOne == null) {
            vBaseTopIvEndOne = topView;
        }
        menuWindow.showAsDropDown(vBaseTopIvEndOne, -100, 0);
    }

    public final void showRecoveringToast() {
        Toast.makeText(this, R.string.dramevex_oreder_recover_ing, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static, so any context can prompt for login. The login button records an analytics event and
     * hands off to the registered LoginHost; if none is registered, the dialog simply closes.
     */
    public static void showLoginDialog(final Context context, int stringId) {
        final MMCAlertDialog dialog = new MMCAlertDialog(context);
        dialog.setContentView(R.layout.dramevex_score_login_dialog);
        Button btnLogin = dialog.findViewById(R.id.dramevex_dialog_login);
        Button btnCancel = dialog.findViewById(R.id.dramevex_dialog_cancel);
        TextView title = dialog.findViewById(R.id.dramevex_score_login_text);
        title.setText(stringId);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "UFE_login_1", "同步订单进入登录");
                LoginHost loginHost = MsgHandler.getMsgHandler().getMsgClick();
                if (loginHost != null) {
                    loginHost.goLogin(context);
                }
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * All three branches close the menu afterwards, except the VIP branch without a user id, which
     * returns early and leaves the menu open behind the login dialog. In the order-sync branch,
     * syncOrders shows its own login prompt and returns, and the menu is still dismissed.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dramevex_order_sync) {// 同步订单
            syncOrders();
            if (menuWindow != null && menuWindow.isShowing()) {
                menuWindow.dismiss();
            }
        } else if (view.getId() == R.id.dramevex_order_recover) {//订单恢复
            recoverUserOrders();
            if (menuWindow != null && menuWindow.isShowing()) {
                menuWindow.dismiss();
            }
        }  else if (view.getId() == R.id.dramevex_vip_recover) {//VIP订单恢复
            if(TextUtils.isEmpty(OrderUploadHelper.getUserId())) {
                UserOrderAcitvity.showLoginDialog(UserOrderAcitvity.this, R.string.dramevex_login_tip_text12);
                return;
            }
            VipManage.INSTANCE.syncVipOrder(this,true);
            if (menuWindow != null && menuWindow.isShowing()) {
                menuWindow.dismiss();
            }
        }
    }

    /**
     * Requires a user id, otherwise only the login prompt appears. A null or negative count means
     * the request failed, a positive count opens the bind dialog, and zero means there is nothing
     * to sync.
     */
    public void syncOrders() {
        String userId = OrderUploadHelper.getUserId();
        if (TextUtils.isEmpty(userId)) {
            UserOrderAcitvity.showLoginDialog(this, R.string.dramevex_login_tip_text12);
            return;
        }
        PayRequest.reqNotSyncCount(getApplicationContext(), "syncOrder", new PayCallback<Integer>() {

            @Override
            public void onCallBack(Integer countt) {
                if (null == countt || countt < 0) {
                    Toast.makeText(getApplication(), R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show();
                } else {
                    int count = countt;
                    if (count > 0) {
                        //显示提示框
                        showBindAccountDialog();
                    } else {
                        Toast.makeText(UserOrderAcitvity.this, R.string.dramevex_drawer_list_order_sync_no, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Runs right after the count request is sent, without waiting for the callback or
        // depending on its result.
        LampConfig.getInstance().syncOrder();
    }

    /**
     * For a logged-in user, the server is first asked to change the user id; only on success does
     * migration start, with device-order upload. On error, a toast shows the server message and no
     * migration starts. With no user info, migration starts at once without upload.
     */
    public final void recoverUserOrders() {
        TalvavanUserInFo userInFo = MsgHandler.getMsgHandler().getUserInFo();
        if (userInFo != null) {
            DrameVexApi.getInstance().RequestChangeUserId(userInFo.getUserId(), new SimpleResponseListener<String>() {
                @Override
                public void onError(ApiResult error) {
                    super.onError(error);
                    Toast.makeText(UserOrderAcitvity.this, error.getMsg(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    startMigration(true);
                }
            });
        } else {
            startMigration(false);
        }
    }

    /**
     * The "recovering" toast appears before any request. With isUpload, the code checks whether
     * device orders exist. If they do, it asks the server to sync them to the account using the
     * device ID and migrates only after that succeeds. If not, it migrates directly. Either
     * request error shows a toast and leaves recovering false, so no migration runs.
     */
    public final void startMigration(boolean isUpload) {
        showRecoveringToast();
        //如果是其他用户通过无订单的设备登录,需要先同步设备订单到该用户中，再进行订单恢复
        if (isUpload) {
            OrderSyncManager mOrderSyncManager = new OrderSyncManager();
            mOrderSyncManager.checkHasOrderNeedSync(getApplicationContext(), "", "",
                    new OrderSyncManager.OrderCheckCallbackAdapter() {
                        @Override
                        public void onGetAccountOrderInfo(boolean isHavaOrders) {
                            if (isHavaOrders) {
                                //通知服务器需要订单同步
                                mOrderSyncManager.requestUserOrderSync(
                                        AppManager.getDeviceID(),
                                        "", new OrderSyncManager.OrderSyncCallbackAdapter() {
                                            @Override
                                            public void onSyncError() {
                                                Toast.makeText(getApplicationContext(), R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show();

                                            }

                                            @Override
                                            public void onSyncSuccess() {
                                                goOrderMigration();
                                            }
                                        });
                            } else {

                                goOrderMigration();
                            }
                        }

                        @Override
                        public void onRequestError(ApiResult error) {
                            Toast.makeText(getApplicationContext(), error.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    });
        } else {
            goOrderMigration();
        }
    }

    /**
     * The flag is set before startService, so a result broadcast cannot arrive while recovering is
     * still false and be dropped.
     */
    public void goOrderMigration() {
        Intent pushIntent = new Intent(this, OrderMigrationService.class);
        pushIntent.putExtra("ext_data", true);
        recovering = true;
        startService(pushIntent);
    }

    /**
     * Touching outside cannot cancel the dialog, so the user must choose a button. OK dismisses
     * first, then requests binding for the current user id. A true result sets the ordersynch flag
     * and shows a long success toast, while false shows a failure toast. Cancel sets the same
     * ordersynch flag without binding.
     */
    public void showBindAccountDialog() {
        tipsDialog = new MMCAlertDialog(this);
        tipsDialog.setContentView(R.layout.dramevex_login_tipsdialog_layout);
        tipsDialog.setCanceledOnTouchOutside(false);
        android.widget.Button ok = (android.widget.Button) tipsDialog.findViewById(R.id.dramevex_dialog_ok);
        android.widget.Button cancel = (android.widget.Button) tipsDialog.findViewById(R.id.dramevex_dialog_cancel);
        ok.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View arg0) {
                tipsDialog.dismiss();
                PayRequest.reqBindAccount(getApplicationContext(), "bindOrder", OrderUploadHelper.getUserId(), new PayCallback<Boolean>() {

                    @Override
                    public void onCallBack(Boolean aBoolean) {
                        if (aBoolean) {
                            ScorePrefs.setOrdersynch(UserOrderAcitvity.this, true);
                            Toast.makeText(getApplication(), R.string.dramevex_login_tip_text2, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getApplication(), R.string.dramevex_login_tip_text3, Toast.LENGTH_SHORT).show();
                        }

                    }
                });

            }
        });
        cancel.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {
                ScorePrefs.setOrdersynch(UserOrderAcitvity.this, true);
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }


    /**
     * Reports this activity as the pay activity class for PayActClassProvider.
     */
    @Override
    public Class<?> getPayActClass() {
        return UserOrderAcitvity.class;
    }


}
