package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import g.s.c.a.RequestCallback;
import g.s.c.a.f.RequestError;
import g.s.g.b.AppLogger;
import g.s.g.c.TaskManager;
import g.s.k.a.e.ActivityCallback;
import g.s.l.a.b.AccountManager;
import g.s.o.a.d.DeviceTokenHelper;
import g.o.a.r.PriceHelper;
import g.q.a.d.ResultCallback;
import g.q.a.d.SuccessCallback;
import g.q.a.i.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import oms.mmc.app.chat_room.fragment.ChatMasterMainFragment;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean;
import oms.mmc.fortunetelling.baselibrary.core.inter.NewPlugInterface;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeFragment;
import oms.mmc.fortunetelling.corelibrary.search.SearchListActivity;
import oms.mmc.fortunetelling.corelibrary.widget.DramevexTopUserView;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.meirixiuxing.bean.DayTask;

import org.json.JSONObject;

import p.a.b.c.ElveVexInfoHelper;
import p.a.b0.PermissionResultHandler;
import p.a.b0.PermissionsListener;
import p.a.d0.MessageFragment;
import p.a.f0.EventTracker;
import p.a.f0.KeyValueStore;
import p.a.h.a.h.AppSettingsProvider;
import p.a.h.a.h.DramevexUrlConfig;
import p.a.h.a.m.UserIdManager;
import p.a.h.a.n.ShieldQiFuConfig;
import p.a.h.a.r.e.BaseActivity;
import p.a.h.a.s.AdImageHelper;
import p.a.h.a.s.CacheStore;
import p.a.h.a.s.DateUtils;
import p.a.h.a.s.QiYuHelper;
import p.a.h.a.s.SpHelper;
import p.a.h.a.s.StatisticsUtil;
import p.a.h.a.s.UserSignHelper;
import p.a.h.b.c.InnerLinkHandler;
import p.a.h.b.c.OnlineListNavigator;
import p.a.h.b.e.c.MoreFragment;
import p.a.h.b.e.c.ToolsFragment;
import p.a.h.b.i.AgreementDialog;
import p.a.h.b.j.IntentRouter;
import p.a.h.g.a.e.DaXianHelper;
import p.a.h.g.a.e.QiFuTaiDao;
import p.a.h.h.a.l.DayTimeChecker;
import p.a.i0.Logger;
import p.a.j0.a.UpdateChecker;
import p.a.p.d.YoungModeCallback;
import p.a.p.e.YoungModeManager;
import p.a.s.d.BasePresenter;
import p.a.s.d.DayTaskPresenter;
import p.a.s.d.DayTaskView;
import o.a.ImageLoader;
import d.a.a.a.PluginManager;

public class MainActivity extends BaseActivity implements ActivityCallback {

    public OpenQifuBroadcastReceiver qifuReceiver;
    public RecyclerView recyclerView;
    public int tabIndex = 0;
    public FirstInCallPagerChangeViewPager viewPager;
    public DramevexTopUserView topUserView; // 顶部用户信息
    public BaseTopView baseTopView;
    public TalvavanUserInFo userInfo; // 用户信息
    public MainPagerAdapter pagerAdapter;
    //启动页权限获取
    public PermissionResultHandler permissionHelper;
    public UserIdManager dataManager = UserIdManager.getInstance();
    public TaskManager adManager = TaskManager.getInstance();
    public boolean channelExit;
    public Handler handler;
    public boolean dataInitialized = false;
    public boolean goingToLogin = false;
    public boolean exitPending = false;

    /**
     * Runs off the main thread and refills the gongping table. The result code is ignored.
     */
    public static class GongPingDataTask implements Runnable {

        public GongPingDataTask() {
        }

        @Override
        public void run() {
            DaXianHelper mOldHelper = new DaXianHelper(new DaXianHelper.OnResultListener() {
                @Override
                public void onResult(int ret) {
                }
            });

            mOldHelper.setGongPingData();
        }
    }

    /**
     * Runs off the main thread and refills the god table. The result code is ignored.
     */
    public static class DaXianDataTask implements Runnable {

        public DaXianDataTask() {
        }

        @Override
        public void run() {
            DaXianHelper mOldHelper = new DaXianHelper(new DaXianHelper.OnResultListener() {
                @Override
                public void onResult(int ret) {
                }
            });

            mOldHelper.setDaXianData();
        }
    }

    public final void checkQifutaiData() {
        List<God> gods = QiFuTaiDao.queryAllGod();
        List<GongPing> gongPings = QiFuTaiDao.queryAllGongPing();
        boolean isFanTi = (boolean) SpHelper.get(this, "QIFUTAI_IS_FANTI", false);
        boolean useFanti = AppSettingsProvider.getSettings().isFanti();
        // An empty god or gongping table resets its saved data version to 0 and reloads only that
        // table. When both tables have rows, both are reloaded only if the UI now wants
        // traditional characters and the saved data flag says they are not in traditional form.
        if (gods.size() == 0 || gongPings.size() == 0) {
            if (gods.size() == 0) {
                SpHelper.put(this, "QIFUTAI_GOD_DATA_VERSION", 0L);
                startDaXianDataThread();
            }
            if (gongPings.size() == 0) {
                SpHelper.put(this, "QIFUTAI_GONGPING_DATA_VERSION", 0L);
                startGongPingDataThread();
            }
        } else {
            if (!isFanTi && useFanti) {
                startDaXianDataThread();
                startGongPingDataThread();
            }
        }
    }

    public final void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.vRvMainBottom);
        topUserView = (DramevexTopUserView) findViewById(R.id.top_user_info);
        baseTopView = (BaseTopView) findViewById(R.id.top_status_main);
        viewPager = (FirstInCallPagerChangeViewPager) findViewById(R.id.view_pager_dramevex_mian);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), getActivity());
        PluginManager.getInstance().setClickItemInterface(new NewPlugInterface());
        // Tags follow the "android:switcher:<viewId>:<id>" form that FragmentPagerAdapter gives
        // its fragments, so a fragment can be found again by tag. The ids stay fixed at 0–4 even
        // when the chat tab is skipped, so a tag does not shift with a tab's position.
        pagerAdapter.addTab(tabTag(viewPager.getId(), 0L), HomeFragment.class, null);
        Bundle bundle = new Bundle();
        bundle.putString("location", "calravio-tab");
        pagerAdapter.addTab(tabTag(viewPager.getId(), 1L), ToolsFragment.class, bundle);
        // The chat tab is added only when channelExit is true, so the tab count is 4 or 5 and the
        // positions after index 1 move by one between the two cases.
        if (channelExit) {
            pagerAdapter.addTab(tabTag(viewPager.getId(), 2L), ChatMasterMainFragment.class, bundle);
        }
        pagerAdapter.addTab(tabTag(viewPager.getId(), 3L), MessageFragment.class, null);
        pagerAdapter.addTab(tabTag(viewPager.getId(), 4L), MoreFragment.class, null);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so every tab fragment stays alive and is not rebuilt
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.addOnPageChangeListener(pagerAdapter);
        viewPager.setScrollable(false);
        topUserView.setSearchVisibility(View.GONE);
        topUserView.setShowSearchBar(View.GONE);
        topUserView.setLeftTextVisibility(View.GONE);
        topUserView.setmLeftText(getString(R.string.dramevex_card_sort));
        topUserView.setLeftTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsUtil.onEvent("首页_左上角管理：v1024_toolbar_guanli");
                startActivity(new Intent(MainActivity.this, CardInfoSortActivity.class));
            }
        });
        topUserView.setSearchClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SearchListActivity.class);
                startActivity(intent);
                StatisticsUtil.onEvent("V950_qifu_sousuo_click");

            }
        });
        topUserView.setSearchBarClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SearchListActivity.class);
                startActivity(intent);
                StatisticsUtil.onEvent("V950_qifu_sousuo_click");

            }
        });
        this.initBottomTabs();
    }

    public final void initElveVex() {
        try {
            ElveVexInfoHelper.initBaseElveVexInfo(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadDayTasks() {
        new DayTaskPresenter(new DayTaskView() {
            @Override
            public void setPresenter(BasePresenter presenter) {

            }

            @Override
            public void startLoadDialog() {

            }

            @Override
            public void closeLoadDialog() {

            }

            @Override
            public void refrestData(List<DayTask> list) {

            }

            @Override
            public void showOnPrizeFinishDialog(int type, int status) {

            }

            @Override
            public void refreshHeartValue(int value) {

            }

            @Override
            public void refreshGiftStatus(int gift) {

            }
        }, this).start();
    }

    public final void initYoungMode() {
        // The flag is stored as the text "true" or "false", so it is compared as a string. A
        // missing key gives the default "false".
        final boolean young = KeyValueStore.getInstance().getKey(this, "dramevex_main_young_pattern", "false").equals("true");
        // The callback registered below uses this activity, so it is not set up once the activity
        // is finishing.
        if (this.isFinishing()) {
            return;
        }
        try {
            YoungModeManager.INSTANCE.initYoungInMain(this, AccountManager.getMsgHandler().getUserId(), young, null, new YoungModeCallback() {
                @Override
                public void changePatternStatus(boolean b) {

                }

                @Override
                public void goToYoungAgreement(Context context) {
                    BaseLingJiApplication.getApp().getPluginService().openUrl(context, "http://protocol.example/ljms/teenager.html");
                }

                @Override
                public void goToService(Context context) {
                    QiYuHelper.goQiYu(context, AccountManager.getMsgHandler().getUserInFo());
                }

                @Override
                public void requestNetData(Context context,
                                           HttpParams httpParams,
                                           HttpHeaders headers,
                                           String path,
                                           HttpMethod httpMethod) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startDaXianDataThread() {
        DaXianDataTask mDaXianDataThread = new DaXianDataTask();
        new Thread(mDaXianDataThread).start();
    }

    public final void startGongPingDataThread() {
        GongPingDataTask mGongPingDataThread = new GongPingDataTask();
        new Thread(mGongPingDataThread).start();
    }

    public final void loadPriceData() {
        PriceHelper.getPriceReq(this, "price", new ResultCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SpHelper.put(MainActivity.this, "dramevex_price_key_sp", response.body());
            }

        }, true);
    }


    public final void requestScore() {

        if (UserSignHelper.getSignInDay(this)) {
            final String channel = AppSettingsProvider.getSettings().getChannel();
            // userInfo must be set before this runs, or getAccount throws a NullPointerException.
            String userName = userInfo.getAccount();
            dataManager.RequestScoreHandle(channel, userName, "", "3", new ScoreCallback(1));
        }
    }

    public final void updateNewUserDay() {
        // A stored value of 0 means no first-day date has been saved yet, so the current time
        // becomes day one. After that, 1 day later sets the DAY2 flag and 2 days later sets the
        // DAY3 flag. For example, a first launch on the 10th sets DAY2 on the 11th and DAY3 on the
        // 12th, and later days set nothing.
        long oldDate = (long) SpHelper.get(getActivity(), "DRAMEVEX_KEY_NEW_USER_DAY1_DATE", 0L);
        if (oldDate == 0L) {
            SpHelper.put(getActivity(), "DRAMEVEX_KEY_NEW_USER_DAY1_DATE", System.currentTimeMillis());
        } else {
            String toDay = DateUtils.getStringDateShort();
            String old = DateUtils.dateToStr(new Date(oldDate));
            // Integer.valueOf throws NumberFormatException if getTwoDay returns text that is not a
            // whole number.
            int betweenDay = Integer.valueOf(DateUtils.getTwoDay(toDay, old));
            if (betweenDay == 1) {
                SpHelper.put(getActivity(), "DRAMEVEX_KEY_NEW_USER_DAY2", true);
            }
            if (betweenDay == 2) {
                SpHelper.put(getActivity(), "DRAMEVEX_KEY_NEW_USER_DAY3", true);
            }
        }
    }

    public final void pushUserTags() {
        // The flag is set only after addTags reports success, so a failed attempt is tried again
        // on the next call.
        if (!(boolean) SpHelper.get(this, "dramevex_push_user_tag", false)) {
            // The birthday is held in seconds and is multiplied by 1000 for Date. The long literal
            // makes the product long, so it does not overflow int. Only the year is kept in the
            // tag.
            String date = new SimpleDateFormat("yyyy").format(new Date(userInfo.getBirthday() * 1000L));
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(boolean b, ITagManager.Result result) {
                            if (b) {
                                SpHelper.put(MainActivity.this, "dramevex_push_user_tag", true);
                            }
                        }
                    },
                    new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                    "性别：" + userInfo.getGender(),
                    "出生年：" + date);
        }
    }

    // 上报
    public final void uploadDeviceToken() {
        // A null or empty device token skips the whole upload, and the flag stays unset so a later
        // call can try again.
        if (DeviceTokenHelper.getDeviceToken(this) != null && !DeviceTokenHelper.getDeviceToken(this).isEmpty()) {
            boolean isUpload = (boolean) SpHelper.get(this, "haUpload", false);
            // The "uploaded" flag is written before the request goes out and is not cleared on
            // failure, so the upload runs at most once even if it fails.
            if (!isUpload) {
                SpHelper.put(BaseLingJiApplication.getContext(), "haUpload", true);
                UserIdManager.getInstance().pushUserInfoData(new SuccessCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = "上报成功";
                        Logger.e("日志", str);
                    }

                });
            }
        }
    }

    // 刷新本地配置
    public final void refreshShieldStatus() {
        ShieldQiFuConfig.INSTANCE.refreshShieldStatus();
    }

    // 刷新搜索条的展示情况
    public final void refreshSearchVisibility() {
        // viewPager stands in as a check that initViews has run. topUserView is set in that same
        // method.
        if (null != this.viewPager) {
            if (ShieldQiFuConfig.INSTANCE.isShieldQiFu()) {
                this.topUserView.setSearchVisibility(View.GONE);
                this.topUserView.setShowSearchBar(View.GONE);
            } else {
                if (this.viewPager.getCurrentItem() == 0) {
                    this.topUserView.setSearchVisibility(View.VISIBLE);
                    this.topUserView.setShowSearchBar(View.VISIBLE);
                }

                // Position 3 is MessageFragment with the chat tab and MoreFragment without it. On
                // tab 0 this second check sets the search icon back to VISIBLE, which keeps the
                // result of the check above.
                if (this.viewPager.getCurrentItem() == 3) {
                    this.topUserView.setSearchVisibility(View.GONE);
                } else {
                    this.topUserView.setSearchVisibility(View.VISIBLE);
                }
            }
        }
    }

    public final void requestPhonePermission() {
        // Launch config and the splash ad are started before the phone-state permission prompt, so
        // they do not wait for the user's answer.
        initLaunchConfig();
        loadSplashAd();
        if (this.permissionHelper == null) {
            this.permissionHelper = new PermissionResultHandler();
        }
        this.permissionHelper.setPermissionsListener(new PermissionsListener() {
            @Override
            public void onGranted() {
                // Both granted and denied lead to the same follow-up step, so startup goes on
                // whatever the user chooses.
                MainActivity.afterPhonePermission(MainActivity.this);
            }

            @Override
            public void onDenied(String[] deniedPermissions) {
                MainActivity.afterPhonePermission(MainActivity.this);
            }
        }).withActivity(this).getPermissions(this, 1, "android.permission.READ_PHONE_STATE");
    }

    public final void showAgreementDialog() { // 用户协议和隐私政策对话框
        AgreementDialog.show(this, new AgreementDialog.AgreementCallback() {
            @Override
            public void isAgree() {
                // Update checks, token upload and tag push are skipped while a login flow is
                // pending.
                if (!MainActivity.isLoginPending(MainActivity.this)) {
                    // 升级
                    UpdateChecker.getInstance().checkUpdate(MainActivity.this, DramevexUrlConfig.APP_ID, AppSettingsProvider.getSettings().isGmVersion());
                    MainActivity.requestDeviceTokenUpload(MainActivity.this);
                    MainActivity.requestUserTagPush(MainActivity.this);
                }
            }
        });
    }

    public final void showLaunchImageDialog() {
        try {
            // When qifu is shielded, guide type 2 is shown in place of the image dialog. Any
            // failure here is logged and sent as an event.
            if (ShieldQiFuConfig.INSTANCE.isShieldQiFu()) {
                adManager.loadData(this, 2);
                adManager.showGuide(this, 2, new InnerLinkHandler());
            } else {
                OnlineNormalImageBean normalImgBean = AdImageHelper.getNormalImgBean("dramevex_main_qifu_dialog_res", "");
                if (null != normalImgBean) {
                    CacheStore mCacheStore = CacheStore.INSTANCE;
                    String res_img_url = mCacheStore.getStringData("key_show_cur_res_dialog_url", "");
                    // The dialog image is loaded only when its URL differs from the one stored as
                    // last shown, so each image is shown at most once.
                    if (!res_img_url.equals(normalImgBean.getImg())) {
                        ImageLoader.getInstance().loadImageToBitmap(this, normalImgBean.getImg(),
                                new ImageDialogCallback(this, normalImgBean));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventTracker.onEvent(this, "main_launch_image_tools_error", e.getMessage());
        }
    }

    public final void loadSplashAd() {
        try {
            if (AdImageHelper.getBooleanValue("enable_qidongtu", true)) {
                // Splash ads are shown only to users who are not 3-day registered users, and only
                // when the intent does not turn them off through "openSplashAd".
                if (!DayTimeChecker.isRegisterNDayUser(3)) {
                    if (!getIntent().getBooleanExtra("openSplashAd", true)) {
                            return;
                    }
                    adManager.loadData(this, 1);
                    CacheStore mCacheStore = CacheStore.INSTANCE;
                    boolean isFirstEnter = mCacheStore.getBoolData("key_is_first_load_luncher", true);
                    // The very first launch only records that it happened; the splash guide
                    // appears from the second launch on, and goingToLogin is then set.
                    if (isFirstEnter) {
                        mCacheStore.saveData("key_is_first_load_luncher", false);
                    } else {
                        adManager.showGuide(this, 1, new InnerLinkHandler());
                        goingToLogin = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final String tabTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * 处理action请求
     *
     * @param intent extra
     */
    public final void handleActionIntent(Intent intent) {
        String action = intent.getAction();
        String actionLog = "Tongson:action" + action;
        // This reads pager_index from the activity's own intent, not from the intent passed in. A
        // nonzero index selects a tab and skips all action handling.
        int pagerIndex = getIntent().getIntExtra("pager_index", 0);
        if (pagerIndex != 0) {
            viewPager.setCurrentItem(pagerIndex);
            return;
        }
        if ("oms.mmc.fortunetelling.ACTION".equals(action)) {
            String actionType = intent.getStringExtra("action");
            String actionContent = intent.getStringExtra("actioncontent");
            InnerLinkHandler linkHandler = new InnerLinkHandler();
            if ("102".equals(actionType)) {
                // 内部链接
                linkHandler.openInnerUrl(getActivity(), actionContent);
            }
            if ("110".equals(actionType)) {
                // 打开内部模块
                linkHandler.openInnerMoudle(getActivity(), actionContent);
            }
        } else if ("oms.mmc.fortunetelling.QIFUTAI".equals(action)) {
            Intent openQifuIntent = new Intent(this, oms.mmc.fortunetelling.pray.qifutai.MainActivity.class);
            // NEW_TASK starts the prayer-altar screen in a new task. A failed start is logged and
            // not passed on.
            openQifuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(openQifuIntent);
            } catch (Exception e) {
                AppLogger.e(e.getMessage());
            }
        } else if ("oms.mmc.fortunetelling.SHOW_TALVAVAN".equals(action)) {
            String url = intent.getStringExtra("url");
            OnlineListNavigator.gotoOnlineListPage(getActivity(), url);
        }
    }

    public final void syncUserInfo(final TalvavanUserInFo info) {
        // A non-empty stored value marks the user as synced, so at most one sync request is made
        // per user id.
        String syncUserInfo = ((String) SpHelper.get(this, info.getUserId() + "syncuser", ""));
        if (!syncUserInfo.equals("")) {
            return;
        }
        UserIdManager.getInstance().requsetSyncUser(info, new ResultCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SpHelper.put(MainActivity.this, info.getUserId() + "syncuser", "success");
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    // Any failure while reading or parsing the error body is caught, and the user
                    // stays unsynced so a later call can retry.
                    String replyStr = response.getRawResponse().body().string();
                    JSONObject object = new JSONObject(replyStr);
                    int code = object.getInt("code");
                    // Error code 300035 is treated like success and marks the user as synced, so
                    // no more attempts are made.
                    if (code == 300035) {
                        SpHelper.put(MainActivity.this, info.getUserId() + "syncuser", "success");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public final void uploadToken(String token, String fcmtoken) {
        UserIdManager.getInstance().RequestUploadToken(token, fcmtoken, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String str = "----token上传成功：" + result;
            }

            @Override
            public void onError(RequestError error) {
                String str = "----token上传失败：" + error.getMsg();
            }
        });
    }

    public final void handleDeepLink(Intent intent) {
        IntentRouter router = new IntentRouter(getActivity(), intent);
        // handleIntent runs only when handleIntentNewAction did not handle the intent.
        if (!router.handleIntentNewAction()) {
            router.handleIntent();
        }
    }

    public void checkAso() {
        // The ASO check stops once the stored value is 1. A null account skips the request.
        if (UserSignHelper.getScoreUserAso(this) != 1) {
            String userName = userInfo.getAccount();
            if (null != userName) {
                dataManager.RequestCheckAso(userName, new ScoreCallback(2));
            }
        }
    }

    public void checkMessageStatus() {
        boolean b = AppSettingsProvider.getSettings().getLastMessageData();
        topUserView.setHasMsg(b);
        Fragment fragment = fragmentManager.findFragmentByTag(
                MainPagerAdapter.TabInfo.getTag((MainPagerAdapter.TabInfo) MainPagerAdapter.tabsOf(pagerAdapter).get(2)));
        if (fragment instanceof ChatMasterMainFragment) {
            ((ChatMasterMainFragment) fragment).setMessageStatus(b);
        }
    }
}
