package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.talvavan.pay.model.PayParams;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import module.main.base.core.config.LingjiUrlConfig;
import module.main.base.core.config.pay.BaZiProducts;
import module.main.base.core.prefs.SpHelper;
import module.main.base.core.ui.activity.BaseActivity;
import module.main.base.core.user.UserIdManager;
import module.main.base.helper.util.page.PrefUtil;
import module.main.base.helper.util.page.TopActivityChecker;
import module.main.base.router.online.OnlineListNavigator;
import module.main.consecrate.MdConfigManager;
import module.main.ids.IdRequester;
import module.main.ids.SharedPrefs;
import module.main.permission.PermissionResultHandler;
import module.main.pray.nav.FuDeZhiManager;
import module.main.pray.nav.QiFuNavigator;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.manage.LJUserManage;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.fortunetelling.corelibrary.util.OrderUtils;
import oms.mmc.fortunetelling.corelibrary.widget.DramevexTopUserView;
import oms.mmc.fortunetelling.pray.qifutai.activity.GongFengListActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongFengData;
import oms.mmc.liba_md.model.ConsecrateData;
import shared.sdk.event.broadcast.TreasureHelper;
import shared.sdk.growth.task.TaskManager;
import shared.sdk.login.core.handler.AccountManager;
import shared.sdk.login.core.handler.MsgClickListener;
import shared.sdk.login.core.tip.TipManager;
import shared.sdk.login.core.upload.UploadHelper;
import oms.mmc.pay.PayOrderManager;
import shared.sdk.push.core.device.DeviceTokenHelper;
import shared.sdk.track.core.ConvertTracker;
import oms.mmc.actresult.core.ActivityCallback;
import shared.sdk.track.core.store.UserStore;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import g.s.c.a.RequestCallback;
import g.s.c.a.f.RequestError;
import g.s.g.b.AppLogger;
import g.o.a.r.PriceHelper;
import g.q.a.d.ResultCallback;
import g.q.a.d.SuccessCallback;
import oms.mmc.fast.vm.model.Response;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import oms.mmc.app.chat_room.fragment.ChatMasterMainFragment;
import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean;
import oms.mmc.fortunetelling.baselibrary.core.inter.NewPlugInterface;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeFragment;
import oms.mmc.fortunetelling.corelibrary.search.SearchListActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.meirixiuxing.bean.DayTask;
import org.json.JSONObject;
import p.a.b.c.ElveVexInfoHelper;
import p.a.b0.PermissionsListener;
import p.a.d0.MessageFragment;
import p.a.f0.EventTracker;
import p.a.f0.KeyValueStore;
import p.a.h.a.h.AppSettingsProvider;
import p.a.h.a.h.DramevexUrlConfig;
import p.a.h.a.n.ShieldQiFuConfig;
import p.a.h.a.s.AdImageHelper;
import aldalor.contract.CacheStore;
import p.a.h.a.s.DateUtils;
import p.a.h.a.s.QiYuHelper;
import p.a.h.a.s.StatisticsUtil;
import p.a.h.a.s.UserSignHelper;
import p.a.h.b.c.InnerLinkHandler;
import p.a.h.b.e.c.MoreFragment;
import p.a.h.b.e.c.ToolsFragment;
import oms.mmc.fortunetelling.corelibrary.dialog.AgreementDialog;
import p.a.h.b.j.IntentRouter;
import p.a.h.g.a.e.DaXianHelper;
import p.a.h.g.a.e.QiFuTaiDao;
import p.a.h.h.a.l.DayTimeChecker;
import com.velviria.core.log.Logger;
import p.a.j0.a.UpdateChecker;
import p.a.p.d.YoungModeCallback;
import app.manager.YoungModeManager;
import p.a.s.d.BasePresenter;
import p.a.s.d.DayTaskPresenter;
import p.a.s.d.DayTaskView;
import image.ImageLoader;
import d.a.a.a.PluginManager;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.util.concurrent.Executor;
import oms.mmc.util.ApkInstaller;
import app.base.constants.AnalyticsConstants;
import app.base.constants.AnalyticsGroups;
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener;
import app.base.util.ChannelCheckHelper;
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo;
import app.base.util.DialogManager;
import oms.mmc.fortunetelling.baselibrary.util.NotifyPrefs;
import app.base.util.StringUtils;
import app.fragment.VisibleFragment;
import app.module.home.tab.TabAdapter;
import app.module.init.BelneTorInitializer;
import app.module.init.GarraTixInitializer;
import app.module.init.PrizeDialogHelper;
import app.prefs.AlmanacManager;
import app.prefs.PrefsHelper;
import app.prefs.SecurityChecker;
import app.usage.UsageDataUploader;
import app.user.UserRegisterHelper;
import common.ad.AdManager;
import common.sdk.SdkInitializer;
import notice.NotificationHelper;
import oms.mmc.fortunetelling.baselibrary.core.pay.OrderMigrationService;
import oms.mmc.fortunetelling.baselibrary.ext.BasePowerExtKt;
import oms.mmc.fortunetelling.corelibrary.notify.AcitvityRemindReceiver;
import oms.mmc.fortunetelling.corelibrary.notify.RemindReceiver;
import oms.mmc.push.lock.ScreenLockAgent;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import calravio.talvavan.com.lib.model.CalraVioEntity;
import calravio.lib.data.core.CalraVioDataManager;
import calravio.lib.data.core.callback.CalraVioListCallback;
import com.igexin.sdk.PushManager;
import image.loader.ImageLoadCallback;
import sdk.service.applog.core.AppLogManager;
import sdk.service.login.core.upload.LoginInfoUploader;
import oms.mmc.lib_im.push.PushTokenManager;
import sdk.service.shop.config.CangBaoGeSettings;
import java.util.ArrayList;
import java.util.Calendar;
import oms.mmc.fortunetelling.corelibrary.bean.MainBottomTabBean;
import oms.mmc.fortunetelling.corelibrary.bean.MainBottomTabOnlineBean;
import app.core.label.data.local.LabelDatabase;
import app.core.label.sync.LabelUploadPrefs;
import app.core.label.sync.LabelUploadTask;
import app.core.label.sync.UserLabelManager;
import app.core.main.base.dialog.GiftImageDialog;
import app.core.main.base.listener.AdapterItemClickListener;
import app.core.main.module.ad.FloatAdHelper;
import app.core.main.module.cangbaoge.CangBaoGeClickHandler;
import app.core.main.module.user.level.UserLevelFragment;
import app.core.utils.DeviceUtils;
import app.core.utils.PreferenceUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import sdk.core.login.api.data.UserInfoLoader;
import platform.app.main.base.fragment.PageLoadable;
import platform.app.main.base.helper.UserDataBroadcaster;
import platform.app.main.base.entity.BaseDataEntry;
import app.http.callback.JsonCallback;
import platform.app.main.base.net.ResponseParser;
import platform.app.main.base.net.model.ResponseData;
import platform.app.main.base.util.BaseDataManager;
import platform.app.main.base.util.ScoreHelper;
import platform.app.common.fragment.BaseFragment;

public class MainActivity extends BaseActivity implements ActivityCallback {
    public static final String ACTION_SHOW_ACTION = "oms.mmc.fortunetelling.ACTION";
    public static final String ACTION_SHOW_TALVAVAN = "oms.mmc.fortunetelling.SHOW_TALVAVAN";
    public static final String ACTION_SHOW_BELNETOR = "oms.mmc.fortunetelling.SHOW_BELNETOR";
    public static final String ACTION_SHOW_YIQIWEN = "oms.mmc.fortunetelling.SHOW_YIQIWEN";
    public static final String ACTION_SHOW_QIFUTAI = "oms.mmc.fortunetelling.QIFUTAI";
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_PAGER_INDEX = "pager_index";
    public static final String CHANGE_USERID_KEY = "CHANGE_USERID_KEY";

    public static final String KEY_QIFUTAI = "qifutai";
    public FirstInCallPagerChangeViewPager viewPager;
    public RecyclerView recyclerView;
    public MainPagerAdapter pagerAdapter;
    public Handler handler;

    public DramevexTopUserView topUserView;
    public BaseTopView baseTopView;
    public TalvavanUserInFo userInfo;
    public PermissionResultHandler permissionHelper;
    public boolean openQifuRegistered;
    public OpenQifuBroadcastReceiver openQifuReceiver;
    public int tabIndex = 0;
    public boolean pageSelected = false;
    public static int INDEX_FRAGMENT_INDEX = 1;
    public UserIdManager dataManager = UserIdManager.getInstance();
    public TaskManager adManager = TaskManager.getInstance();
    public boolean userChanged = false;
    public String pendingAction = "";
    public boolean isResumed = false;
    public boolean isFirstResume = true;
    public boolean exitPending = false; // 是否点击退出
    public Toast toast = null;

    public Runnable exitRunnable = new Runnable() {
        @Override
        public void run() {
            exitPending = false;
            if (toast != null) {
                toast.cancel();
            }
        }
    };

    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String loginPackage = intent.getStringExtra("talvavan_login_pkg");
            // Only broadcasts tagged with this app's own package name are handled, so login events
            // sent for another app that shares the login SDK are ignored.
            if (!TextUtils.isEmpty(loginPackage) && loginPackage.equals(context.getPackageName())) {
                // login type: 1 logged in, 2 logged out, 3 registered
                int loginType = intent.getIntExtra("talvavan_login_type", 0);
                AccountManager msgHandler = AccountManager.getMsgHandler();
                if (loginType == 1) {
                    PrefUtil.put(BaseLingJiApplication.getContext(), "hadLogged", true);
                    SharedPrefs.put(context, "key_unlock_compass_skin_status", "");
                    PayOrderManager.getInstance().getPayOrder(context);
                    if (msgHandler.isLogin()) {
                        msgHandler.getUserInFo();
                    }
                    TipManager.getTipUtil().showMsg(context, "\u767b\u5f55\u6210\u529f");
                    // The user info is read again after getUserInFo may have been triggered above;
                    // every follow-up step below needs a non-null result and is skipped otherwise.
                    userInfo = AccountManager.getMsgHandler().getUserInFo();
                    if (userInfo != null) {
                        UploadHelper.uploadInfo(MainActivity.this);
                        syncUserInfo(userInfo);
                        loadDayTasks();
                        MainActivity.this.checkAso();
                        requestScore();
                        LJUserManage.INSTANCE.checkUserRecordInMainOrLogin(MainActivity.this, true);
                        refreshShieldStatus();
                        requestChangeUserId();
                        TreasureHelper.sendGoCalleRelBroadcast(context);
                        SpHelper.put(MainActivity.this, "dramevex_new_prize_show", "");
                        UserStore.getManager().saveAppUserId(userInfo.getUserId());
                        UserStore.getManager().saveUserCenterId(userInfo.getUserCenterId());
                        ConvertTracker.getInstance().userLink().putAppUserId(userInfo.getUserId())
                                .putPhone(userInfo.getPhone()).build().logConvertJson();
                        ConvertTracker.getInstance().userAdd().putAppUserId(userInfo.getUserId())
                                .putPhoneNumber(userInfo.getPhone())
                                .putUserName(userInfo.getNickName())
                                .putUserBirthday("" + userInfo.getBirthday() * 1000L)
                                .putUserGender("" + userInfo.getGender())
                                .putUserTokenUmeng(DeviceTokenHelper.getDeviceToken(MainActivity.this)).build()
                                .logConvertJson();
                        // The record list is refreshed only when the order sync reports success;
                        // the callback returns null because the Kotlin Unit result is not used.
                        OrderUtils.INSTANCE.orderSync(MainActivity.this, new Function2<Boolean, String, Unit>() {
                            @Override
                            public Unit invoke(Boolean synced, String message) {
                                if (synced) {
                                    LJUserManage.INSTANCE.notifyRecordModelListChange(MainActivity.this, true);
                                }
                                return null;
                            }
                        });
                        // Local VIP state is moved to the account only while this activity is on
                        // top.
                        if (TopActivityChecker.getTopActivity(MainActivity.this)) {
                            OrderUtils.INSTANCE.localVipToAccount(MainActivity.this, false, true);
                        }
                    }
                    // A newbie login, marked by the extra "dramevex_newbie" equal to 1, switches to
                    // tab 0 after the login steps above.
                    if (intent.getIntExtra("dramevex_newbie", 0) == 1) {
                        MainActivity.this.showTab(0);
                    }
                    refreshUserLevel();
                    configSdk();
                } else if (loginType == 2) {
                    // On logout the VIP sync flag is cleared, so a later login starts with it
                    // reset.
                    SharedPrefs.put(MainActivity.this, "hadSyncVip", false);
                    SharedPrefs.put(context, "key_unlock_compass_skin_status", "");
                    MsgClickListener msgClick = msgHandler.getMsgClick();
                    if (msgClick != null) {
                        msgClick.goLogin(context);
                    }
                    refreshUserLevel();
                    configSdk();
                    // After logout the tracker switches to a visitor identity: the app user id is
                    // blanked and the visitor id becomes the user center id.
                    IdRequester.getInstance().requestVisitor(MainActivity.this, new IdRequester.Callback() {
                        @Override
                        public void onFinish(String visitor) {
                            UserStore.getManager().saveUserCenterId(visitor);
                            UserStore.getManager().saveAppUserId("");
                        }
                    });
                    LJUserManage.INSTANCE.checkUserRecordInMainOrLogin(MainActivity.this, true);
                } else if (loginType == 3) {
                    PrefUtil.put(BaseLingJiApplication.getContext(), "hadLogged", true);
                    TextUtils.isEmpty(intent.getStringExtra("phone"));
                    TipManager.getTipUtil().showMsg(context, "\u6ce8\u518c\u6210\u529f");
                }
                // This runs for every broadcast that passes the package check, whatever the login
                // type, so the config handlers are set again after each change.
                initMdConfig();
            }
        }
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called from a non-activity context, such as a service or
     * a receiver.
     */
    public static void noticeAction(Context context, String msg, String action) {
        Intent intent = new Intent(ACTION_SHOW_ACTION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("action", msg);
        intent.putExtra("actioncontent", action);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void pushFu(Context context) {
        Intent intent = new Intent("quhuifu");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }


    public static void pushQiFuTai(Context context) {
        Intent intent = new Intent(ACTION_SHOW_QIFUTAI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Unlike the other launchers, this adds no FLAG_ACTIVITY_NEW_TASK, so the context passed in
     * should be an activity.
     */
    public static void showTalvaVan(Context context, String url) {
        Intent intent = new Intent(ACTION_SHOW_TALVAVAN);
        intent.setClass(context, MainActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

/**
 * 请求ltv和游客id
 */
public final void requestLtvAndVisitor() {
    IdRequester.getInstance().requestLtvid(this, new IdRequester.Callback() {
        @Override
        public void onFinish(String ltvid) {
            String ltvLog = "LTV:" + ltvid;
            UserStore.getManager().saveLtvId(ltvid);
            if (AccountManager.getMsgHandler().isLogin()) {
                UserStore.getManager().saveAppUserId(AccountManager.getMsgHandler().getUserId());
                // This reads getUserInFo() right after isLogin() is true and calls getUserCenterId
                // on its result with no null check.
                UserStore.getManager().saveUserCenterId(AccountManager.getMsgHandler().getUserInFo().getUserCenterId());
            } else {
                IdRequester.getInstance().requestVisitor(MainActivity.this, new IdRequester.Callback() {
                    @Override
                    public void onFinish(String visitor) {
                        UserStore.getManager().saveAppUserId("");
                        UserStore.getManager().saveUserCenterId(visitor);
                    }
                });
            }
        }
    });
}

/**
 * Sets up the shared MdConfigManager instance: the app ids, the pay ids, which entries are shown,
 * and the click handler that routes its actions into this app.
 */
public final void initMdConfig() {
    final MdConfigManager manager = MdConfigManager.getInstance();
    manager.setAppid(LingjiUrlConfig.APP_ID);
    manager.setShowOnlineLamp(false); // 是否展示神灯
    manager.setShowQiFuTai(true); // 是否展示奇福台
    manager.setAppidV3("10016");
    // The pay ids are passed as a single comma-separated string.
    manager.setPayid("100160001,100160002,100160003,100160004");

    manager.setMdClickHandler(new MdConfigManager.MdClickHandler() {
        @Override
        public void pay(Activity activity, PayParams payParams) {
            BaZiProducts.goPay(activity, payParams);
        }

        @Override
        public void paySuccess(Context context) {
            // The merit task is credited only for a logged-in user; guests can still pay.
            if (AccountManager.getMsgHandler().isLogin()) {
                FuDeZhiManager.task_DianDeng();
            }
        }

        @Override
        public void openModule(Context context, String modulePage, String from) {
            OnlineListNavigator.getInstance().openModule(context, modulePage, from);
        }

        @Override
        public void goToVip(Context context, String pageName) {
            // VIP is opened through the generic module router under the "ljvip" module name, with
            // the page name passed as the source.
            OnlineListNavigator.getInstance().openModule(context, "ljvip", pageName);
        }

        @Override
        public void openUrl(Context context, String url) {
            OnlineListNavigator.gotoOnlineListPage(context, url);
        }

        @Override
        public void clickNewGongFeng(Context mContext, ConsecrateData consecrateData) {
            GongFengData data = new GongFengData();
            data.setList_id(consecrateData.getListId());
            data.setFudeNum(consecrateData.getFudeNum());
            // The end time comes as a string and is parsed as a long; a non-numeric or null value
            // throws here, before the activity starts.
            data.setEnd_time(Long.parseLong(consecrateData.getEnd_time()));
            data.setR_id(consecrateData.getLampId());
            data.setR_name(consecrateData.getLampName());
            data.setR_image(consecrateData.getLampImage());

            // Entries opened from this handler are always typed as "lamp".
            data.setR_type("lamp");

            Intent intent = new Intent(mContext, GongFengListActivity.class);
            intent.putExtra("data", data);
            mContext.startActivity(intent);
        }

    });
}

    /**
     * Any broadcast this receiver gets opens the QiFuTai page; the intent content is not checked.
     */
    public class OpenQifuBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            QiFuNavigator.gotoQiFuTai(MainActivity.this.getActivity());
        }
    }


    public OpenQifuBroadcastReceiver qifuReceiver;
    public boolean channelExit;
    public boolean dataInitialized = false;
    public boolean goingToLogin = false;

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
    public MainPagerAdapter adapter;
    public boolean autoSwitch = false;
    public boolean exitFlag = false;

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
    public String lastUserId = "";


    @Override
    public void onStart() {
        super.onStart();
        DialogManager.getInstance().checkIsSuccess(this, true);
        try {
            // dataInitialized holds the VIP flag of lastUserId, so a logged-out state resets both
            // fields.
            if (AccountManager.getMsgHandler().getUserInFo() == null) {
                lastUserId = "";
                dataInitialized = false;
            } else {
                // The user level is refreshed only when the same user comes back with a changed
                // VIP state. A new user skips the refresh and just becomes the new baseline.
                if (lastUserId.equals(AccountManager.getMsgHandler().getUserInFo().getUserId())) {
                    boolean userVip = AccountManager.getMsgHandler().getUserInFo().isVip();
                    if (dataInitialized != userVip) {
                        refreshUserLevel();
                    }
                }
                lastUserId = AccountManager.getMsgHandler().getUserInFo().getUserId();
                dataInitialized = AccountManager.getMsgHandler().getUserInFo().isVip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 尚未上传过时，从网络同步用户标签并上传
     */
    public final void syncUserLabelInfo() {
        // An upload time of 0 is treated as never uploaded, so the sync and the upload run only
        // until a time is recorded.
        if (LabelUploadPrefs.getUploadDadeTime(getApplicationContext()) == 0) {
            LabelDatabase database = LabelDatabase.getInstance(getActivity());
            UserLabelManager.getInstance().getAllUserLabelInfoFromNetAndBindLingFuWithOutDialog(getActivity(), database);
            // The 1 is passed to LabelUploadTask as it stands.
            new LabelUploadTask(getActivity(), 1).execute(new Void[0]);
        }
    }

    /**
     * 刷新登录token，失败时退出登录并跳转登录页
     */
    public final void refreshLoginToken() {
        LoginInfoUploader.uploadInfo(this);
        AccountManager.getMsgHandler().handleRefreshToken(this, new AccountManager.RefreshTokenCallback() {
            @Override
            public void onRefreshFinish(boolean success) {
                // If the token refresh fails, the user is logged out first and then sent to the
                // login page.
                if (!success) {
                    AccountManager.getMsgHandler().logout(MainActivity.this);
                    AccountManager.getMsgHandler().getMsgClick().goLogin(MainActivity.this);
                } else {
                    MainActivity.onTokenRefreshed(MainActivity.this);
                }
            }
        });
    }


    public final void refreshUserLevel() {
        int tagPos = 1;
        // The user level page is expected at tab position 1, and index 0 must exist too.
        // Reordering the tabs in MainPagerAdapter breaks this lookup.
        MainPagerAdapter.TabInfo tabInfo = MainPagerAdapter.getTabs(pagerAdapter).get(tagPos);
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(MainPagerAdapter.TabInfo.getTag(tabInfo));
        // Nothing happens if the fragment has not been added yet or has a different type.
        if (fragmentByTag instanceof UserLevelFragment) {
            ((UserLevelFragment) fragmentByTag).requestUserLevelData(true);
        }
    }


    public final void showLoginGiftImage() {

        // The same "xinshouEnterTime" key is shared with showNoLoginGiftDialog, so whichever popup
        // shows first takes that day's slot for both.
        Long time = (Long) PreferenceUtils.get(this, "xinshouEnterTime", 0L);
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(time);

        final TalvavanUserInFo userInfo = AccountManager.getMsgHandler().getUserInFo();
        if (AccountManager.getMsgHandler().isLogin() && userInfo != null) {
            // The per-user flag is keyed by user id, so each account on the device gets its own
            // one-time popup.
            boolean loginAlertShow = (boolean) PreferenceUtils.get(this, "sp_dramevex_login_xinshoulibao_is_show" + userInfo.getUserId(), false);
            //是否为登录用户:是; 是否在 72 小时内转区:是; 是否需要弹出:是; 每日进入首页弹层
            Boolean isShowPopup = !loginAlertShow
                    && (time == 0 || last.get(Calendar.DAY_OF_MONTH) != Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                    && (System.currentTimeMillis() / 1000 - userInfo.getRegisterTime() <= 72 * 3600);
            if (isShowPopup) {
                final OnlineNormalImageBean imgBean = AdImageHelper.getNormalImgBean("dramevex_xinshouhuodongzhuanqu_login", "");
                if (imgBean != null) {
                    // The time is saved before the image loads, so a failed or slow load still
                    // uses up today's popup.
                    PreferenceUtils.put(this, "xinshouEnterTime", System.currentTimeMillis());
                    ImageLoader.getInstance().loadImageToBitmap(this, imgBean.getImg(), new LoginDialogCallback(this, imgBean, userInfo));
                }
            }
        }
    }

    public final void showNoLoginGiftDialog() {
        Long time = (Long) PreferenceUtils.get(this, "xinshouEnterTime", 0L);

        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(time);

        //启用天数大于3天
        if (!DayTimeChecker.isInstallNDayTime(3)) {
            Logger.e("日志", "大于三天");
            return;
        }

        if (!AccountManager.getMsgHandler().isLogin()
                && !(boolean) PreferenceUtils.get(this, "sp_dramevex_no_login_xinshoulibao_is_show", false)
                && (time == 0 || last.get(Calendar.DAY_OF_MONTH) != Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        ) {
            final OnlineNormalImageBean imgBean = AdImageHelper.getNormalImgBean("dramevex_xinshouhuodongzhuanqu_no_login", "");
            if (imgBean != null) {
                PreferenceUtils.put(this, "xinshouEnterTime", System.currentTimeMillis());
                ImageLoader.getInstance().loadImageToBitmap(this, imgBean.getImg(), new ImageLoadCallback() {
                    @Override
                    public void onSuccess(Bitmap args) {

                        // The bitmap arrives asynchronously, so the dialog is skipped if the
                        // activity is already finishing.
                        if (!isFinishing()) {
                            final GiftImageDialog giftDialog = new GiftImageDialog(MainActivity.this, imgBean.getContent(), args, "", "", "");
                            giftDialog.setCanceledOnTouchOutside(true);
                            giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Closing the dialog either way returns to the first tab.
                                    showTab(0);
                                    if (!giftDialog.isGo()) {
                                        EventTracker.onEvent(MainActivity.this, "v1020_home_xinshou_no_login_dialog", "点击关闭");

                                    } else {
                                        EventTracker.onEvent(MainActivity.this, "v1020_home_xinshou_no_login_dialog", "点击进入");
                                        // Only tapping through marks the no-login popup as done.
                                        // Closing it leaves it eligible again on a later day.
                                        PreferenceUtils.put(MainActivity.this, "sp_dramevex_no_login_xinshoulibao_is_show", true);
                                    }
                                }
                            });
                            giftDialog.show();
                            EventTracker.onEvent(MainActivity.this, "v1020_home_xinshou_no_login_dialog", "展示");
                        }

                    }

                    @Override
                    public void onFail() {

                    }
                });
            }


        }
    }

    /**
     * 显示首页tab
     */
    public void showHomeTab(int position) {
        // The home page is expected at tab position 0.
        int tagPos = 0;
        MainPagerAdapter.TabInfo tabInfo = MainPagerAdapter.getTabs(pagerAdapter).get(tagPos);
        String tag = MainPagerAdapter.TabInfo.getTag(tabInfo);
        androidx.fragment.app.Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).showTab(position);
        }
    }

    /**
     * 显示tab
     *
     * @param index tab的下标
     */
    public void showTab(int index) {
        selectTab(index);
    }

    @Override
    public void startAppLogPick() {

        TalvavanUserInFo userInfo = AccountManager.getMsgHandler().getUserInFo();
        String token;
        String phoneBrand;
        // Devices that support OPPO push report the OPPO token. Otherwise the vivo token is used
        // if it is non-empty. If neither applies, the token and brand are sent as empty strings.
        if (PushManager.isSupportPush(this)) {
            token = PushTokenManager.getInstance().getOppoToken(this);
            phoneBrand = "oppo";

        } else {
            if (!TextUtils.isEmpty(PushTokenManager.getInstance().getVivoToken(this))) {
                token = PushTokenManager.getInstance().getVivoToken(this);
                phoneBrand = "vivo";

            } else {
                token = "";
                phoneBrand = "";
            }
        }
        if (userInfo != null) {
            AppLogManager.getInstance()
                    .userLink()
                    .putAppUserId(userInfo.getUserId())
                    .build()
                    .logConvertJson();

            AppLogManager.getInstance()
                    .userAdd()
                    .putAppUserId(userInfo.getUserId())
                    .putPhoneNumber(userInfo.getPhone())
                    .putUserName(userInfo.getNickName())
                    .putUserBirthday(userInfo.getBirthday() * 1000L + "")
                    .putUserGender(userInfo.getGender() + "")
                    .putUserTokenUmeng(DeviceTokenHelper.getDeviceToken(this))
                    .putUserTokenPhone(token)
                    .putUserPushBrand(phoneBrand)
                    .putUserVipStates(userInfo.isVip())
                    .putUserVipStartTime(userInfo.isVip() ? userInfo.getVipStartDate() : "")
                    .putUserVipEndTime(userInfo.isVip() ? userInfo.getVipEndDate() : "")
                    .build()
                    .logConvertJson();

        } else {
            AppLogManager.getInstance()
                    .userAdd()
                    .putAppUserId(DeviceUtils.getUniqueId(this))
                    .putUserTokenUmeng(DeviceTokenHelper.getDeviceToken(this))
                    .putUserTokenPhone(token)
                    .putUserPushBrand(phoneBrand)
                    .build()
                    .logConvertJson();
        }
    }

    public final void startLogin() {
        goingToLogin = true;
        // The value -1 marks that login was started from here, and tryAutoLogin checks for it.
        tabIndex = -1;
        AccountManager.getMsgHandler().getMsgClick().goLogin(this);
    }


    public final void tryAutoLogin() {
        if (!AccountManager.getMsgHandler().isLogin()) {
            // A tabIndex of -1 is set by startLogin, so once the login page has been opened this
            // method never opens it again.
            if (tabIndex == -1) {
                return;
            }
            boolean isCheckLogin = false;
            // Mode "1" opens the login page only on the first call, since autoSwitch is set at the
            // end. Mode "2" opens it at most once per calendar day. Mode "3" opens it on every
            // call. Any other value never opens it.
            String isStart = KeyValueStore.getInstance().getKey(this, "dramevex_open_login_test", "0");
            if (!autoSwitch && isStart.equals("1")) {
                isCheckLogin = true;
            }
            if (isStart.equals("2")) {
                String day = (String) SpHelper.get(this, "dramevex_open_login_day", "");
                // The day is stored as yyyyMMdd, so the key changes at local midnight.
                String thisDay = new SimpleDateFormat("yyyyMMdd").format(new Date());
                isCheckLogin = !day.equals(thisDay);
                if (isCheckLogin) {
                    SpHelper.put(this, "dramevex_open_login_day", thisDay);
                }
            } else if (isStart.equals("3")) {
                isCheckLogin = true;
            }
            if (isCheckLogin) {
                StatisticsUtil.onEvent("1024_enter_onelogin");
                startLogin();
            }
            // This is set even when no login was started, which keeps mode "1" to the first call
            // only.
            autoSwitch = true;
        }
    }


    public final void loadFloatingAd() {
        RelativeLayout vAdRl = (RelativeLayout) findViewById(R.id.ad_rl);
        ImageView vIvBanner = (ImageView) findViewById(R.id.iv_banner);
        ImageView vIvClose = (ImageView) findViewById(R.id.iv_close);
        String xuanfu = KeyValueStore.getInstance().getKey(MainActivity.this, "dramevex_xuanfu_data", "");
        FloatAdHelper.getInstance().setAdData(this, vAdRl, vIvBanner, vIvClose, xuanfu);


        //首页悬浮按钮
        CalraVioDataManager.getInstance().getList(getActivity(), "calravio-tab", new CalraVioListCallback() {
            @Override
            public void onSuccess(List<CalraVioEntity> cacheList) {
                try {
                    final CalraVioEntity entity = CalraVioDataManager.getInstance().getXuanFuData();
                    ImageView view = (ImageView) findViewById(R.id.iv_xuanfu);
                    // The floating button shows only the first material. It is hidden when there
                    // is no entity or the list is empty.
                    if (entity != null && entity.getMaterial().size() > 0) {
                        view.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadUrlImage(getActivity(), entity.getMaterial().get(0).getImg_url(), view, 0);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CalraVioDataManager.getInstance().getClickItemInterface().click(getActivity(), entity.getMaterial().get(0));
                            }
                        });
                    } else {
                        view.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    public final void initBottomTabs() {
        recyclerView = (RecyclerView) findViewById(R.id.vRvMainBottom);

        // There are five built-in tabs, and the grid span uses their count, so each tab takes one
        // column.
        List<MainBottomTabBean> tabBeans = new ArrayList<>();
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_1), "", "", R.drawable.dramevex_maintab_01_false, R.drawable.dramevex_maintab_01_true));
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_2), "", "", R.drawable.dramevex_maintab_02_false, R.drawable.dramevex_maintab_02_true));
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_center), "", "", R.drawable.dramevex_maintab_center, R.drawable.dramevex_maintab_center_se));
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_3), "", "", R.drawable.dramevex_maintab_06_false, R.drawable.dramevex_maintab_06_true));
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_4), "", "", R.drawable.dramevex_maintab_04_false, R.drawable.dramevex_maintab_04_true));

        //获取新的底部tab数据 缓存
        MainBottomTabOnlineBean mainBottomTabBeanData = AdImageHelper.getJsonBean("dramevex_home_bottom_tab_data_newest", "", MainBottomTabOnlineBean.class);
        // Online tab data overrides the built-in tabs by position. Extra online entries are
        // ignored, and tabs without an online entry keep their defaults.
        if (mainBottomTabBeanData != null && mainBottomTabBeanData.getList() != null) {
            for (int i = 0; i < mainBottomTabBeanData.getList().size(); i++) {
                if (tabBeans.size() > i) {
                    tabBeans.get(i).setNormalIconUrl(mainBottomTabBeanData.getList().get(i).getNormalIconUrl());
                    tabBeans.get(i).setCheckIconUrl(mainBottomTabBeanData.getList().get(i).getCheckIconUrl());
                    tabBeans.get(i).setTitle(mainBottomTabBeanData.getList().get(i).getTitle());
                }
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, tabBeans.size());
        recyclerView.setLayoutManager(layoutManager);
        TabAdapter tabAdapter = new TabAdapter(this, tabBeans);
        recyclerView.setAdapter(tabAdapter);

        TabAdapter adapter = (TabAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setAdapterItemOnClickListener(new AdapterItemClickListener() {
                @Override
                public void onClick(View view, int position) {

                    // A tab click goes through setTabIndex instead of showTab.
                    setTabIndex(MainActivity.this, position);
                }
            });
        }

        //安装不超过一天显示第一个tab，否则显示第二个tab
        if (DayTimeChecker.isInstallNDayTime(1)) {
            showTab(0);
        } else {
            showTab(1);
        }


    }

    public final void configSdk() {
        CangBaoGeSettings settings = CangBaoGeSettings.getInstance(this);
        // When IS_TEST_URL is true, setDebug is called again with true, which gives the same
        // result.
        settings.setDebug(LingjiUrlConfig.IS_TEST_URL);// 设置是否输出日志
        settings.setIsQiFuTai(true);
        if (LingjiUrlConfig.IS_TEST_URL) {
            settings.setDebug(true);
        }
        // With no userInfo the shop settings are reset to a logged-out, non-VIP state with empty
        // ids and token.
        if (userInfo == null) {
            settings.setLogin(false);
            settings.setAccessToken("");
            settings.setUserId("");
            settings.setVip(false);
            settings.setDramevexUserId("");
        } else {
            settings.setLoginStatusAndUserId(this, true, userInfo.getUserId());
            settings.setAccessToken(AccountManager.getMsgHandler().getToken());
            settings.setUserId(userInfo.getUserId());
            settings.setDramevexUserId(userInfo.getUserCenterId());
            settings.setLogin(true);
            if (userInfo.isVip()) {
                settings.setVip(true);
            } else {
                settings.setVip(false);
            }
        }

        String gongqingdaojia = KeyValueStore.getInstance().getKey(this, "callerel_isshow_gqdj", "false");
        // The button is only switched on here and never switched off, so a default set elsewhere
        // stays when the value is not "true".
        if (gongqingdaojia.equals("true")) {
            settings.setIsShowGongQingDaoJiaBtn(true);
        }
        settings.setProductId(LingjiUrlConfig.APP_ID_V3);//-- 设置产品ID
        settings.setAppId(LingjiUrlConfig.PRODUCTID);// -- 设置应用id
        settings.setChannel("lingjimiaosuan");//-- 设置渠道
        settings.setUserName("ljms_android");//用户名
        settings.setCalleRelClick(new CangBaoGeClickHandler());
        settings.setShopChannel("lingjimiaosuan-android-secret-box");//彩宝阁商城渠道
        settings.setSecret("YOUR_SHOP_SECRET");
        settings.setHttpVersion("HTTP/1.1");

    }

    public final void handleIntents() {
        // The action intent is handled before the deep link on the same launch intent.
        handleActionIntent(getIntent());
        handleDeepLink(getIntent());
    }

    /**
     * 第一次安装，默认套餐的数据需要保存到base表中
     */
    public final void saveDefaultTaocanData() {
        // Runs only when no base record exists under this key, so a stored package list is never
        // overwritten by the defaults.
        String baseTaoCanData = BaseDataManager.loadBaseData("main_zalroren_base_taocan_data");
        if (!StringUtils.isEmpty(baseTaoCanData)) {
            return;
        }
        // The key here must match the one checked above, or the defaults would be written again on
        // every call.
        BaseDataEntry baseDataEntry = new BaseDataEntry();
        baseDataEntry.setKey("main_zalroren_base_taocan_data");
        baseDataEntry.setValue("{\"status\":1,\"content\":{\"data\":[{\"packageid\":\"1\",\"packagename\":\"套餐一\",\"price\":\"0.00\",\"content\":\"白菊花象征着纯洁高尚，寄托着亲人们的缅怀思念之情；一缕清香沟通天地，传递我们的思念；供上苹果，期望亲人平平安安；敬上一杯果酒，期望亲人生活甜甜蜜蜜。\",\"count\":\"10\",\"packagepic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/8616a90740c39b92d6f7ace9e3612aa7.png\",\"category\":\"0\",\"data\":[{\"productname\":\"苹果\",\"price\":\"0.00\",\"content\":\"供上苹果，期望亲人平平安安；\",\"productid\":\"8\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/7c3fa01d8134a27c7548d87fc3eda1ed.png\",\"count\":\"1\",\"categoryid\":\"3\",\"categoryname\":\"果\"},{\"productname\":\"果酒\",\"price\":\"0.00\",\"content\":\"敬上一杯果酒，期望亲人生活甜甜蜜蜜\",\"productid\":\"9\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/ae90085f3724dae23ddaa7895c49165b.png\",\"count\":\"1\",\"categoryid\":\"5\",\"categoryname\":\"酒\"},{\"productname\":\"白菊花\",\"price\":\"0.00\",\"content\":\"白菊花象征着纯洁高尚，寄托着亲人们的缅怀思念之情；\",\"productid\":\"6\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/fc033e0519b46f1d2f4a53c24d82b4c1.png\",\"count\":\"1\",\"categoryid\":\"2\",\"categoryname\":\"花\"},{\"productname\":\"清香\",\"price\":\"0.00\",\"content\":\"一缕清香沟通天地，传递我们的思念；\",\"productid\":\"7\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/1852a608ac12ade61821168f84b70a3b.png\",\"count\":\"1\",\"categoryid\":\"4\",\"categoryname\":\"香\"}]},{\"packageid\":\"2\",\"packagename\":\"套餐二\",\"price\":\"980.00\",\"content\":\"白百合象征纯洁、庄严、纯洁的爱，代表生者对另一个世界亲人的爱；思念香一缕沟彼岸两端，鲜橙一盘寓意心想事成；白酒一杯供奉天地先人。\",\"count\":\"10\",\"packagepic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/f51c5716c9dc243d1fafe1d177d917e0.png\",\"category\":\"1\",\"data\":[{\"productname\":\"白百合\",\"price\":\"0.00\",\"content\":\"白百合象征纯洁、庄严、纯洁的爱，代表生者对另一个世界亲人的爱\",\"productid\":\"10\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/a5511c18a86a4c8680e5cad8cd2dc513.png\",\"count\":\"1\",\"categoryid\":\"2\",\"categoryname\":\"花\"},{\"productname\":\"思念香\",\"price\":\"0.00\",\"content\":\"思念香一缕沟彼岸两端，鲜橙一盘寓意心想事成\",\"productid\":\"11\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/23fc4d20f3d2ab363019214309419f4c.png\",\"count\":\"1\",\"categoryid\":\"4\",\"categoryname\":\"香\"},{\"productname\":\"橙子\",\"price\":\"0.00\",\"content\":\"思念香一缕沟彼岸两端，鲜橙一盘寓意心想事成\",\"productid\":\"12\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/f669d3eeb3a4fb6e253365ddf05945dc.png\",\"count\":\"1\",\"categoryid\":\"3\",\"categoryname\":\"果\"},{\"productname\":\"白酒\",\"price\":\"0.00\",\"content\":\"白酒一杯供奉天地先人\",\"productid\":\"13\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/722436a434d07553d71cf75bafb03928.png\",\"count\":\"1\",\"categoryid\":\"5\",\"categoryname\":\"酒\"}]},{\"packageid\":\"3\",\"packagename\":\"套餐三\",\"price\":\"1980.00\",\"content\":\"白康乃馨寓意真情纯洁、吾爱永在，是最适合祭祀爱人、亲人的花朵之一，寓意美好，情感真挚。平安香祈愿天地，愿彼岸两端的人都能够平平安安；香蕉寓意福果硕硕，好运连连；红酒供奉天地神明祖宗先人，祈求以后的生活更加美好。\",\"count\":\"10\",\"packagepic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/f5ae02d5bd32ae216ee0b655d3d7b8b2.png\",\"category\":\"1\",\"data\":[{\"productname\":\"白康乃馨\",\"price\":\"0.00\",\"content\":\"白康乃馨寓意真情纯洁、吾爱永在，是最适合祭祀爱人、亲人的花朵之一，寓意美好，情感真挚\",\"productid\":\"14\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/f01e89794620613b9fae82bc823da020.png\",\"count\":\"1\",\"categoryid\":\"2\",\"categoryname\":\"花\"},{\"productname\":\"平安香\",\"price\":\"0.00\",\"content\":\"平安香祈愿天地，愿彼岸两端的人都能够平平安安\",\"productid\":\"15\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/71b655a5d59f59f593bc97dd6c254855.png\",\"count\":\"1\",\"categoryid\":\"4\",\"categoryname\":\"香\"},{\"productname\":\"香蕉\",\"price\":\"0.00\",\"content\":\"香蕉寓意福果硕硕，好运连连\",\"productid\":\"16\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/b274b99f09834c4b8957e4f8aa6912ad.png\",\"count\":\"1\",\"categoryid\":\"3\",\"categoryname\":\"果\"},{\"productname\":\"红酒\",\"price\":\"0.00\",\"content\":\"红酒供奉天地神明祖宗先人，祈求以后的生活更加美好\",\"productid\":\"17\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/764b50b01be9951aaec3a5dcc602680a.png\",\"count\":\"1\",\"categoryid\":\"5\",\"categoryname\":\"酒\"}]}],\"version\":\"1.00\"}}");
        // Marks the entry as the first-install default rather than data fetched from the server.
        baseDataEntry.setIsfirst(true);
        BaseDataManager.saveBaseData(baseDataEntry);
    }


    /**
     * Handles score replies; operation 1 is a daily sign-in, operation 2 sets the score flag from
     * the response content, and any other value does nothing on success.
     */
    public class ScoreCallback extends JsonCallback {
        public int operation;

        public ScoreCallback(int operation) {
            super();
            this.operation = operation;
        }


        @Override
        public void onSuccess(String arg0) {
            super.onSuccess(arg0);
            // Any parse or handling exception is printed and swallowed, so a bad response leaves
            // sign-in and score flags unchanged.
            try {
                ResponseData data = ResponseParser.convert(arg0);
                // Status 1 is the only success code acted on; every other status except the
                // sign-in case below is ignored without feedback.
                if (data.getStatus() == 1) {
                    if (operation == 1) {
                        //签到成功
                        ScoreHelper.setSignInDay(getApplicationContext());
                        Toast.makeText(MainActivity.this, getString(R.string.dramevex_add_scroce_login), Toast.LENGTH_SHORT).show();
                        new UserInfoLoader().getUserInFo(MainActivity.this, null);
                    } else if (operation == 2) {
                        // The string is built but never read; only the contains("1") test below
                        // decides the flag.
                        String content = "data.getContent()" + data.getContent();
                        // Any content holding the character "1" anywhere counts as true, so a
                        // value like "10" or "21" also sets the flag to 1; null or content without
                        // it stores 0.
                        if (data.getContent() != null && data.getContent().contains("1")) {
                            ScoreHelper.setScoreUserAso(getActivity(), 1);
                            new UserInfoLoader().getUserInFo(MainActivity.this, null);
                            UserDataBroadcaster.sendUserDataChangeBroadcast(getActivity());
                        } else {
                            ScoreHelper.setScoreUserAso(getActivity(), 0);
                        }
                    }
                } else if (data.getStatus() == -33 && operation==1) {
                    //已经签到
                    ScoreHelper.setSignInDay(getApplicationContext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class WebBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored; only the extra itself is assumed present.
            if (intent != null) {
                String url = intent.getStringExtra("url");
                // Throws if the intent carries no "url" extra, since trim is called on the result
                // without a null check.
                OnlineListNavigator.gotoOnlineListPage(MainActivity.this, url.trim());
            }
        }
    }

    /**
     * Holds the main tabs in the order they are added; a tab's position in the list is its page
     * index.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
        public Context context;

        public final ArrayList<TabInfo> tabs;
        public FragmentManager fragmentManager;

        public MainPagerAdapter(FragmentManager fm, Context context) {
            super(fm);

            this.context = context;
            fragmentManager = fm;

            tabs = new ArrayList<TabInfo>();
        }

        public void addTab(String tag, Class<?> clss, Bundle args) {
            TabInfo info = new TabInfo(tag, clss, args);

            tabs.add(info);
            // Tells the pager the count changed; without it a tab added after attachment would not
            // show.
            notifyDataSetChanged();
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus 1.
         */
        public String getTab(int position) {
            TabInfo info = tabs.get(position);
            return info.tag;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public Fragment getItem(int i) {
            // Creates a new fragment each time it is called; the pager only calls it when no
            // fragment for this page is already attached.
            TabInfo info = tabs.get(i);
            return Fragment.instantiate(context, info.clazz.getName(), info.args);
        }

        /**
         * Prefers the fragment already held by the manager under the tab tag; if none is found it
         * builds a fresh, unattached instance that is not added to the manager.
         */
        public BaseFragment getBaseFragment(int index) {
            String tag = getTab(index);
            // The cast assumes every tab class extends BaseFragment; another type would throw
            // ClassCastException.
            BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                final BaseFragment baseFragment = (BaseFragment) getItem(index);
                return baseFragment;
            }
            return fragment;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            String tag = getTab(i);
            // Looks the fragment up by the tab tag, so a page whose fragment was not attached
            // under that tag is never told to load.
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            // Only pages implementing PageLoadable load lazily when selected; others are skipped.
            if (fragment != null && fragment instanceof PageLoadable) {
                ((PageLoadable) fragment).onLoadPage();
            }
        }


        @Override
        public void onPageScrollStateChanged(int i) {

        }

        /**
         * Immutable description of one tab: its tag, the fragment class to create, and the
         * arguments passed at creation, which may be null.
         */
        public final class TabInfo {
            /**
             * Tab标记
             */
            public final String tag;
            /**
             * 需要载入的Class
             */
            public final Class<?> clazz;
            /**
             * 需要传入的参数
             */
            public final Bundle args;

            public TabInfo(String tag, Class<?> clazz, Bundle args) {
                this.tag = tag;
                this.clazz = clazz;
                this.args = args;
            }
        }
    }
}
