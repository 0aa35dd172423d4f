package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.util.concurrent.Executor;

import app.apk.ApkInstaller;
import app.base.config.AppSettingsProvider;
import app.base.config.DramevexUrlConfig;
import app.base.constants.AnalyticsConstants;
import app.base.constants.AnalyticsGroups;
import app.base.manager.UserIdManager;
import app.base.shield.ShieldQiFuConfig;
import app.base.shield.ShieldQiFuStatusListener;
import app.base.ui.BaseActivity;
import app.base.util.AdImageHelper;
import app.base.util.ChannelCheckHelper;
import app.base.util.ChannelInfo;
import app.base.util.DialogManager;
import app.base.util.NotifyPrefs;
import app.base.util.QiYuHelper;
import app.base.util.SpHelper;
import app.base.util.StatisticsUtil;
import app.base.util.StringUtils;
import app.daxian.DaXianHelper;
import app.fragment.VisibleFragment;
import app.keystore.KeyValueStore;
import app.module.home.tab.TabAdapter;
import app.module.init.BelneTorInitializer;
import app.module.init.GarraTixInitializer;
import app.module.init.PrizeDialogHelper;
import app.module.online.OnlineListNavigator;
import app.permission.PermissionResultHandler;
import app.prefs.AlmanacManager;
import app.prefs.PrefsHelper;
import app.prefs.SecurityChecker;
import app.qifu.FuDeZhiManager;
import app.qifu.QiFuNavigator;
import app.usage.UsageDataUploader;
import app.user.UserRegisterHelper;
import common.account.AccountManager;
import common.ad.AdManager;
import common.callback.ActivityCallback;
import common.http.RequestCallback;
import common.http.error.RequestError;
import common.pay.PayOrderManager;
import common.push.DeviceTokenHelper;
import common.sdk.SdkInitializer;
import notice.NotificationHelper;
import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean;
import oms.mmc.fortunetelling.baselibrary.core.pay.OrderMigrationService;
import oms.mmc.fortunetelling.baselibrary.ext.BasePowerExtKt;
import oms.mmc.fortunetelling.baselibrary.manage.LJUserManage;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.notify.AcitvityRemindReceiver;
import oms.mmc.fortunetelling.corelibrary.notify.RemindReceiver;
import oms.mmc.fortunetelling.corelibrary.util.OrderUtils;
import oms.mmc.fortunetelling.corelibrary.widget.DramevexTopUserView;
import oms.mmc.push.lock.ScreenLockAgent;

public class MainActivity extends BaseActivity implements ActivityCallback {
    public FirstInCallPagerChangeViewPager viewPager;
    public RecyclerView recyclerView;
    public MainPagerAdapter adapter;
    public int tabIndex = 0;
    public boolean autoSwitch = false;
    public UserIdManager dataManager = UserIdManager.getInstance();
    public AdManager adManager = AdManager.getInstance();
    public boolean dataInitialized = false;

    public Handler handler;

    public boolean goingToLogin = false;
    public DramevexTopUserView topUserView;
    public BaseTopView baseTopView;
    public TalvavanUserInFo userInfo;
    public PermissionResultHandler permissionHelper;
    public boolean isFirstResume = true;
    public boolean exitFlag = false;
    public boolean channelExit;
    public Toast toast = null;
    public Runnable exitRunnable = new Runnable() {
        @Override
        public void run() {
            exitFlag = false;
            if (toast != null) {
                toast.cancel();
            }
        }
    };

    /**
     * 切换底部tab
     */
    public final void selectTab(int position) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }

        final TabAdapter tabAdapter = (TabAdapter) recyclerView.getAdapter();

        // Selecting the tab that is already checked does nothing, so repeated taps do not resend
        // analytics events or reset the title bar.
        if (tabAdapter.getCheckPosition() == position) {
            return;
        }

        // Tab positions and pager pages line up one to one only when channelExit is true.
        // Otherwise tab 2 opens a separate page and never selects a pager page. Tab 3 then shows
        // pager page 2 and tab 4 shows page 3.
        switch (position) {
            case 0:
                tabAdapter.setCheckPosition(0, true);
                viewPager.setCurrentItem(0);
                updateTitleBar(0);
                break;

            case 1:
                tabAdapter.setCheckPosition(1, true);
                viewPager.setCurrentItem(1);
                updateTitleBar(1);
                break;

            case 2:
                StatisticsUtil.onEvent("进入大师问答主页：v1024_tab_click_home_active_page");

                // When channelExit is false, the middle tab does not check itself. The bottom bar
                // keeps its previous selection and this screen stays as it was.
                if (!channelExit) {
                    // The source tag comes from the online image config when it has non-empty
                    // content. Otherwise it falls back to the YI_QI_WEN constant.
                    OnlineNormalImageBean bean = AdImageHelper.getNormalImgBean("dramevex_main_center_tab_source", "");
                    String source = AnalyticsConstants.YI_QI_WEN;
                    if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
                        source = bean.getContent();
                    }
                    StatisticsUtil.onEvent("click_home_active_page", source);
                    OnlineListNavigator.gotoOnlineListPage(this, source);
                } else {
                    tabAdapter.setCheckPosition(2, true);

                    viewPager.setCurrentItem(2);
                    updateTitleBar(2);
                }
                break;

            case 3:

                // For a logged-out user in shield mode, the login screen is opened, but this tab
                // is still checked and shown underneath. Tab 4 behaves differently and returns
                // early.
                if (ShieldQiFuConfig.INSTANCE.isShieldQiFu()
                        && !AccountManager.getMsgHandler().isLogin()) {
                    AccountManager.getMsgHandler().getMsgClick().goLogin(this);
                }

                tabAdapter.setCheckPosition(3, true);

                // Page index 3 exists only when channelExit is true. Otherwise tab 3 maps to page
                // 2.
                if (channelExit) {
                    viewPager.setCurrentItem(3);
                } else {
                    viewPager.setCurrentItem(2);
                }
                updateTitleBar(3);
                break;

            case 4:
                StatisticsUtil.onEvent("进入我的页：v1024_tab_show_my");
                StatisticsUtil.onEvent(AnalyticsGroups.GROUP_BOTTOM_TAB_MY);
                if (ShieldQiFuConfig.INSTANCE.isShieldQiFu()
                        && !AccountManager.getMsgHandler().isLogin()) {
                    AccountManager.getMsgHandler().getMsgClick().goLogin(this);
                    return;
                }

                tabAdapter.setCheckPosition(4, true);
                // When channelExit is false, the pager has no middle-tab page, so the "my" tab
                // sits at page 3 instead of 4.
                if (!channelExit) {
                    viewPager.setCurrentItem(3);
                } else {
                    viewPager.setCurrentItem(4);
                }
                updateTitleBar(4);
                break;
        }
    }

    /**
     * 更新标题栏
     */
    public final void updateTitleBar(int pos) {
        // pos is a bottom-tab position, not a pager index. The title array
        // dramevex_main_title_active must hold at least five entries, because cases index it from 0
        // to 4.
        switch (pos) {
            case 0:
                StatisticsUtil.onEvent("进入首页：v1024_tab_show_shouye");
                StatisticsUtil.onEvent(AnalyticsGroups.BOTTOM_TAB_YUNCHENG);
                StatisticsUtil.onEvent(AnalyticsGroups.GROUP_BOTTOM_TAB, AnalyticsGroups.GROUP_BOTTOM_TAB_YUNCHENG);
                StatisticsUtil.onEvent(AnalyticsGroups.GROUP_BOTTOM_TAB_GERENYUNSHI);
                topUserView.setVisibility(View.VISIBLE);
                baseTopView.setVisibility(View.VISIBLE);
                // Shield mode hides both the search icon and the search bar on the home title.
                // Other tabs set them without checking shield mode.
                if (ShieldQiFuConfig.INSTANCE.isShieldQiFu()) {
                    topUserView.setSearchVisibility(View.GONE);
                    topUserView.setShowSearchBar(View.GONE);
                } else {
                    topUserView.setSearchVisibility(View.VISIBLE);
                    topUserView.setShowSearchBar(View.VISIBLE);
                }
                topUserView.setLeftTextVisibility(View.GONE);
                topUserView.setTitleText(getResources().getStringArray(R.array.dramevex_main_title_active)[0]);
                break;

            case 1:
                StatisticsUtil.onEvent("进入测算页：v1024_tab_show_calravio");
                StatisticsUtil.onEvent(AnalyticsGroups.BOTTOM_TAB_CALRAVIO);
                StatisticsUtil.onEvent(AnalyticsGroups.GROUP_BOTTOM_TAB, AnalyticsGroups.GROUP_BOTTOM_TAB_CALRAVIO);
                StatisticsUtil.onEvent(AnalyticsGroups.GROUP_BOTTOM_TAB_MILICESUAN);
                topUserView.setVisibility(View.VISIBLE);
                baseTopView.setVisibility(View.VISIBLE);
                topUserView.setSearchVisibility(View.VISIBLE);
                topUserView.setShowSearchBar(View.GONE);
                topUserView.setLeftTextVisibility(View.GONE);

                // Only the calculation tab triggers the login gift image and the not-logged-in
                // gift dialog, so they appear each time this tab is shown.
                showLoginGiftImage();
                showNoLoginGiftDialog();
                topUserView.setTitleText(getResources().getStringArray(R.array.dramevex_main_title_active)[1]);
                break;

            case 2:
                // The middle tab hides both top bars, so its page draws without the shared title
                // area.
                topUserView.setVisibility(View.GONE);
                baseTopView.setVisibility(View.GONE);
                topUserView.setSearchVisibility(View.VISIBLE);
                topUserView.setShowSearchBar(View.GONE);
                topUserView.setLeftTextVisibility(View.GONE);
                topUserView.setTitleText(getResources().getStringArray(R.array.dramevex_main_title_active)[2]);
                break;

            case 3:
                StatisticsUtil.onEvent("进入祈福页：v1024_tab_show_qifu");
                StatisticsUtil.onEvent("V962_qifutab_click");
                topUserView.setVisibility(View.VISIBLE);
                baseTopView.setVisibility(View.VISIBLE);
                topUserView.setSearchVisibility(View.VISIBLE);
                topUserView.setShowSearchBar(View.GONE);
                topUserView.setLeftTextVisibility(View.GONE);
                topUserView.setTitleText(getResources().getStringArray(R.array.dramevex_main_title_active)[3]);
                break;

            case 4:
                topUserView.setVisibility(View.VISIBLE);
                baseTopView.setVisibility(View.VISIBLE);
                topUserView.setSearchVisibility(View.GONE);
                topUserView.setShowSearchBar(View.GONE);
                topUserView.setLeftTextVisibility(View.GONE);
                topUserView.setTitleText(getResources().getStringArray(R.array.dramevex_main_title_active)[4]);
                break;
        }
    }

    /**
     * 关闭软键盘
     */
    public void hideSoftKeyboard(Activity activity) {
        try {
            // getCurrentFocus() can return null when no view has focus. The resulting exception is
            // caught below, so the keyboard stays as it is.
            if (((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).isActive()) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * 向后台请求一次转换订单userId，转换成功之后就不再请求了
     */
    public final void requestChangeUserId() {
        // The flag is written only in onSuccess. A failed request leaves it false, so the
        // conversion is retried on the next onCreate until it succeeds once.
        boolean isChange = (Boolean) SpHelper.get(MainActivity.this, "CHANGE_USERID_KEY", false);
        if (!isChange) {
            // userInfo must not be null here. onCreate calls this only inside its userInfo != null
            // block.
            UserIdManager.getInstance().RequestChangeUserId(userInfo.getUserId(), new RequestCallback<String>() {
                @Override
                public void onError(RequestError error) {
                    super.onError(error);
                }

                @Override
                public void onSuccess(String msg) {
                    super.onSuccess(msg);
                    SpHelper.put(MainActivity.this, "CHANGE_USERID_KEY", true);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 10010 starts the APK install only when the user returned with RESULT_OK.
            case 10010:
                if (resultCode == RESULT_OK) {
                    ApkInstaller.getInstance().installApk(this);
                }
                break;
        }
        // Every result, including 10010, is also forwarded to the fragment on the current pager
        // page.
        adapter.getBaseFragment(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The top view is configured before super.onCreate, because the base activity reads this
        // setting while it builds its layout.
        requestTopView(false);
        super.onCreate(savedInstanceState);

        //进入app开始时间获取
        if (0L == (Long) PrefsHelper.get(MainActivity.this, "dramevexInstallTime", 0L)) {
            PrefsHelper.put(MainActivity.this, "dramevexInstallTime", System.currentTimeMillis());
        }

        requestAds(false);
        requestAdsSize(false);
        setContentView(R.layout.dramevex_activity_main);
        BasePowerExtKt.setStatusBarColorExt(this, BasePowerExtKt.getColorForResExt(R.color.translucent));
        // channelExit decides how selectTab maps tabs to pager pages, so it is set before
        // initViews.
        channelExit = AdImageHelper.checkChannelExit(true, ChannelInfo.INSTANCE.getChannel(), "\"{\"channel\":[\"oppo\"]}\"");

        SecurityChecker.check(this);
        userInfo = AccountManager.getMsgHandler().getUserInFo();
        requestPhonePermission();
        PayOrderManager.getInstance().getPayOrder(getBaseContext());
        BelneTorInitializer.initBelneTorData(getMMCApplication());
        GarraTixInitializer.initGarraTix(getMMCApplication());
        cacheDefaultDaxianData();
        initBaseData();
        saveDefaultTaocanData();
        // Both FuDeZhi counters reset to 0 on every creation of this screen.
        FuDeZhiManager.setFuDeZhi(0);
        FuDeZhiManager.setObtainNumber(0);
        // The stored URL overrides the default, and the current default is the fallback when
        // nothing is stored.
        DramevexUrlConfig.DA_DE_URL = KeyValueStore.getInstance().getKey(this, "dramevex_dade_url", DramevexUrlConfig.DA_DE_URL);
        AlmanacManager.Companion.getInstance().initOrRefreshAlmanacData();

        String token = DeviceTokenHelper.getDeviceToken(this);
        boolean isUpload = (Boolean) PrefsHelper.get(this, "upload_token_sp", false); //获取之前是否上传过
        //条件：token不能为空、已登录、token未上传过、userId不为空
        if (!StringUtils.isEmpty(token) && AccountManager.getMsgHandler().isLogin() && !isUpload && AccountManager.getMsgHandler().getUserId() != null) {
            uploadToken(AccountManager.getMsgHandler().getUserId(), token);
        }

        // The handler is created before any back press can post exitRunnable. onKeyDown relies on
        // it being non-null.
        handler = new Handler();
        LJUserManage.INSTANCE.checkUserRecordInMainOrLogin(this, false);
        initViews();
        handleIntents();

        // autoSwitch is read after handleIntents, so that call is the step that can change it.
        if (NotifyPrefs.getYuChengNotification(this) && autoSwitch) {
            RemindReceiver.remind(this);
        }

        AcitvityRemindReceiver.cancelNotify(getActivity());

        if (userInfo != null) {
            syncUserInfo(userInfo);
            checkAso();
            requestScore();
            requestChangeUserId();
            pushUserTags();
            loadDayTasks();

            // Prize lists, expiring coupons and the no-VIP dialog are shown only to logged-in
            // users who pass the 3-day registration check.
            if (UserRegisterHelper.isRegisterNDayUser(3)) {
                DialogManager.getInstance().checkIsShow(this, true);
                TextView textView = findViewById(R.id.tv_prize);
                PrizeDialogHelper.showPrizeList(this);
                PrizeDialogHelper.showExpireCoupon(this, textView);
                PrizeDialogHelper.showNoVipDialog(this);
            }

        }

        updateNewUserDay();
        checkQifutaiData();
        initElveVex();
        uploadUserLabels();
        // A failure while downloading push images is logged and does not stop the rest of
        // onCreate.
        try {
            ScreenLockAgent.startDownloadNoDownloadPushImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        configSdk();
        initMdConfig();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("dramevex_open_qifu");
        //注册广播
        qifuReceiver = new OpenQifuBroadcastReceiver();
        registerReceiver(qifuReceiver, intentFilter);
        //初始化逻辑中台sdk
        Executor threadPoolExecutor = AsyncTask.THREAD_POOL_EXECUTOR;

        // The SDK is initialised on the AsyncTask thread pool, so its setup does not block the
        // main thread during onCreate.
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // 初始化逻辑中台SDK
                SdkInitializer.getInstance(MainActivity.this);
            }
        });
        //开启订单服务
        try {
            // If the order service fails to start, the error is logged and startup continues.
            startService(new Intent(getActivity(), OrderMigrationService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        checkMessageStatus();
        loadFloatingAd();
        loadPriceData();
        //注册广播
        registerReceiver(loginReceiver, new IntentFilter("mmc.talvavan.login.action"));
        refreshLoginToken();
        ChannelCheckHelper.check(this, false);
        requestLtvAndVisitor();
        uploadDeviceToken();
        OrderUtils.INSTANCE.localVipToAccount(this, true, true);
        refreshShieldStatus();
        // The listener is keyed by class name. onDestroy removes it with getClass().getName(),
        // which is the same key for this class.
        ShieldQiFuConfig.INSTANCE.addShieldQiFuStatusListener(MainActivity.class.getName(), new ShieldQiFuStatusListener() {
            @Override
            public void shieldQiFuStatusChange(boolean isShieldQiFu) {
                MainActivity.onShieldQiFuStatusChanged(MainActivity.this);
            }
        });
    }

    //祈福
    public OpenQifuBroadcastReceiver qifuReceiver;

    public class OpenQifuBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            QiFuNavigator.gotoQiFuTai(getActivity());
        }
    }

    @Override
    public void onDestroy() {

        // super.onDestroy runs first, and every later cleanup step sits in one try block. An
        // exception in one step skips all the steps after it.
        try {
            super.onDestroy();

            if (qifuReceiver != null) {
                unregisterReceiver(qifuReceiver);
            }

            NotificationHelper.getInstance().cancelAll();
            if (adManager != null) {
                adManager.cancel();
            }
            unregisterReceiver(loginReceiver);
            ShieldQiFuConfig.INSTANCE.removeShieldQiFuStatusListener(getClass().getName());
            UsageDataUploader.getInstance().upLoadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys skip the fragment. Every other key goes to the current page's fragment
        // first, and a true result from the fragment consumes the key.
        if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
            if (viewPager == null) {
                return super.onKeyDown(keyCode, event);
            }
            if (adapter.getBaseFragment(viewPager.getCurrentItem()).onKeyDown(keyCode, event)) {
                return true;
            }
        }
        // In GM builds, back exits at once without the double-press confirmation.
        if (AppSettingsProvider.getSettings().isGmVersion()) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press inside the 3000 ms window cancels the pending reset and the tip
            // toast, then lets the activity close.
            if (exitFlag) {//退出
                handler.removeCallbacks(exitRunnable);
                if (toast != null) {
                    toast.cancel();
                }
                return super.onKeyDown(keyCode, event);
            } else {
                // The first back press only arms exit. exitRunnable clears the flag after 3000 ms,
                // so a later press starts over.
                exitFlag = true;
                if (toast == null) {
                    // The toast is created once and reused. Duration 0 is Toast.LENGTH_SHORT.
                    toast = Toast.makeText(this, R.string.dramevex_back_exit_tips, 0);
                }
                toast.show();
                handler.postDelayed(exitRunnable, 3000);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleActionIntent(intent);
        handleDeepLink(intent);

        // The extra marks a customer-service notification tap. After opening the chat, the intent
        // is replaced with an empty one so the extra is not handled again.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            QiYuHelper.goQiYu(getApplicationContext(), AccountManager.getMsgHandler().getUserInFo());
            setIntent(new Intent());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pager page 2 is assumed to host a VisibleFragment. A missing or different fragment
        // raises an exception that is silently ignored.
        try {
            ((VisibleFragment) adapter.getBaseFragment(2)).onVisible(false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHelper must be set before any permission request returns, or this call throws.
        permissionHelper.dealResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            ((VisibleFragment) adapter.getBaseFragment(2)).onVisible(true);
        } catch (Exception e) {
        }
        // The first resume comes right after onCreate and is skipped. The agreement dialog only
        // appears when returning from a login started with goingToLogin set.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            if (goingToLogin) {
                goingToLogin = false;
                showAgreementDialog();
            }
        }
        // The keyboard is hidden on every resume, so it does not stay open after returning from
        // another screen.
        hideSoftKeyboard(this);
    }

    public static class DaXianDataTask implements Runnable {
        @Override
        public void run() {
            // The result callback is empty, so this task only triggers the data setup and ignores
            // its result.
            new DaXianHelper(new DaXianHelper.ResultListener() {
                @Override
                public void onResult(int result) {
                }
            }).setDaXianData();
        }
    }
}
