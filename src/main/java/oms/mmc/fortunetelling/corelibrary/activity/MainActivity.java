/*
 * Hosts the app's main screen: a bottom tab bar (a RecyclerView with TabAdapter) drives a
 * non-swipeable ViewPager whose pages initViews adds, four of them or five when channelExit adds
 * the chat page, so bottom-tab positions and pager indexes differ once that page is absent.
 * onCreate runs a long, ordered startup that reads the signed-in user into userInfo, builds the
 * views, handles the launch intent and registers two broadcast receivers that onDestroy
 * unregisters. The phone-state prompt leads to the agreement dialog and then the automatic login
 * check, with goingToLogin and tabIndex carrying that state between callbacks and onResume. A
 * login broadcast rebuilds every user-dependent setting, and static starters launch the screen
 * with actions that handleActionIntent reads on creation or on a new intent.
 */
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
import app.dramevex.FortunePayFragment;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import app.bridge.ModuleRouter;
import oms.mmc.liba_md.LampConfig;
import oms.mmc.util.TrackingIdManager;
import oms.mmc.util.MmkvStore;
import oms.mmc.permissionshelper.PermissionsHelper;
import oms.mmc.meirixiuxing.LittleMonkProvider;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.centerservice.manage.pay.PayOrderSyncManage;
import oms.mmc.fortunetelling.corelibrary.widget.DramevexTopUserView;
import oms.mmc.fortunetelling.pray.qifutai.activity.GongFengListActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongFengData;
import oms.mmc.liba_md.model.ConsecrateData;
import app.core.BroadcastUtils;
import shared.sdk.growth.task.TaskManager;
import app.login.MsgHandler;
import app.login.LoginHost;
import ui.toast.ToastUtil;
import app.account.AccountApi;
import com.velviria.belnetor.util.DateUtils;
import com.velviria.belnetor.util.PayManager;
import app.push3.PushFacade;
import app.tracking.AppLogPickable;
import storage.SdkManager;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import app.http.SimpleResponseListener;
import net.sydalor.ApiResult;
import com.talvavan.pay.http.PayRequest;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import oms.mmc.app.chat_room.fragment.ChatMasterMainFragment;
import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean;
import oms.mmc.fortunetelling.baselibrary.core.inter.NewPlugInterface;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeFragment;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.meirixiuxing.bean.DayTask;
import org.json.JSONObject;
import app.elvevex.cache.ElveVexCacheInitializer;
import oms.mmc.permissionshelper.PermissionListener;
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeQFFragment;
import app.core.EventTracker;
import analytics2.OnlineParamManager;
import shared.common.fortune.core.config.AppSettingsProvider;
import oms.mmc.centerservice.manage.SuperShieldManage;
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.centerservice.util.SupportWebLauncher;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import app.action.DefaultActionHandler;
import oms.mmc.mine.person.PersonCenterFragment;
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeCeFragment;
import oms.mmc.centerservice.manage.SuperAgreementManage;
import app.intent.DeepLinkHandler;
import plugin.app.core.pray.home.util.GodDataLoader;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.centerservice.manage.InstallTimeManage;
import oms.mmc.util.L;
import oms.mmc.version.update.VersionUpdater;
import app.belmenia.YoungModeStatusView;
import app.manager.YoungModeManager;
import dailytask.contract.TaskPresenter;
import dailytask.contract.DayTaskPresenter;
import dailytask.contract.TaskView;
import image.ImageLoader;
import sdk.material.list.core.CeSuanController;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.util.concurrent.Executor;
import oms.mmc.util.ApkInstaller;
import app.endpoints2.ApiConfig;
import app.base.constants.AnalyticsGroups;
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener;
import oms.mmc.centerservice.util.DeviceRegistrationCheck;
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo;
import oms.mmc.centerservice.util.RatingManager;
import oms.mmc.fortunetelling.baselibrary.util.NotifyPrefs;
import oms.mmc.util.StringUtils;
import app.fragment.VisibleFragment;
import app.module.home.tab.TabAdapter;
import app.almanac.AlmanacStore;
import app.almanac.GarraTixHelper;
import app.module.init.PrizeDialogHelper;
import oms.mmc.util.AlmanacManager;
import oms.mmc.centerservice.manage.AppSignChecker;
import app.report.LogReporter;
import oms.mmc.version.update.UpdateManager;
import common.sdk.SdkInitializer;
import oms.mmc.centerservice.manage.pay.OrderMigrationService;
import oms.mmc.fortunetelling.baselibrary.ext.BasePowerExtKt;
import oms.mmc.fortunetelling.corelibrary.notify.AcitvityRemindReceiver;
import oms.mmc.fortunetelling.corelibrary.notify.RemindReceiver;
import oms.mmc.centerservice.manage.VipManage;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import calravio.talvavan.com.lib.model.CalraVioEntity;
import sdk.material.list.core.callback.CeSuanEntityCallback;
import com.heytap.msp.push.HeytapPushManager;
import image.ImageLoadCallback;
import app.push4.PushManager2;
import app.core.AppConfig;
import java.util.ArrayList;
import oms.mmc.fortunetelling.corelibrary.bean.MainBottomTabBean;
import oms.mmc.fortunetelling.corelibrary.bean.MainBottomTabOnlineBean;
import app.common.label.data.manager.LabelManager;
import app.common.label.sync.LabelUploadPrefs;
import app.common.label.sync.LabelUploadTask;
import app.common.label.sync.UserLabelRequest;
import oms.mmc.fortunetelling.baselibrary.widget.AdDialog;
import app.core.main.base.listener.AdapterItemClickListener;
import app.core.main.module.ad.FloatAdHelper;
import app.bridge.ServiceBridge;
import app.core.main.module.user.level.UserLevelFragment;
import channel.ChannelConfig;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import oms.mmc.centerservice.manage.LoginManage;
import app.callback8.PageLoadListener;
import app.helper.BroadcastHelper;
import app.data.KeyValueEntry;
import app.http.callback.JsonCallback;
import oms.mmc.fortunetelling.baselibrary.net.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.util.DaoUtils;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.app.fragment.BaseFragment;

public class MainActivity extends BaseActivity implements AppLogPickable {
    /**
     * Actions and extra keys this screen accepts. handleActionIntent compares string literals that
     * equal ACTION_SHOW_ACTION, ACTION_SHOW_QIFUTAI and ACTION_SHOW_TALVAVAN rather than these
     * constants, so any change here must be made there as well.
     */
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
    /**
     * Swiping is disabled, so within this class the page changes only through setCurrentItem in
     * selectTab and handleActionIntent.
     */
    public FirstInCallPagerChangeViewPager viewPager;
    public RecyclerView recyclerView;
    public MainPagerAdapter pagerAdapter;
    public Handler handler;

    public DramevexTopUserView topUserView;
    public BaseTopView baseTopView;
    public TalvavanUserInFo userInfo;
    public PermissionsHelper permissionHelper;
    public boolean openQifuRegistered;
    public OpenQifuBroadcastReceiver openQifuReceiver;
    /**
     * startLogin sets this to -1 to mark that an automatic login has been launched; tryAutoLogin
     * then does nothing and isLoginPending reports true.
     */
    public int tabIndex = 0;
    public boolean pageSelected = false;
    public static int INDEX_FRAGMENT_INDEX = 1;
    public DrameVexApi dataManager = DrameVexApi.getInstance();
    public TaskManager adManager = TaskManager.getInstance();
    public boolean userChanged = false;
    public String pendingAction = "";
    public boolean isResumed = false;
    /**
     * Lets onResume skip its first call, which follows onCreate, so the deferred agreement dialog
     * appears only when the user comes back from the splash guide or the login page.
     */
    public boolean isFirstResume = true;
    public Toast toast = null;

    /**
     * onKeyDown posts this 3000 ms after a first back press; when it runs, the double-press window
     * closes and the hint toast is cancelled, so the next back press starts over.
     */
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
     * onCreate registers this for the login action and onDestroy unregisters it. Broadcasts whose
     * package extra is empty or names another package are ignored. Every accepted broadcast,
     * whatever its type, ends by rebuilding the LampConfig settings.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String loginPackage = intent.getStringExtra("talvavan_login_pkg");
            if (!TextUtils.isEmpty(loginPackage) && loginPackage.equals(context.getPackageName())) {
                // login type: 1 logged in, 2 logged out, 3 registered
                int loginType = intent.getIntExtra("talvavan_login_type", 0);
                MsgHandler msgHandler = MsgHandler.getMsgHandler();
                // On login (type 1) the hadLogged flag is set, the compass skin unlock status is
                // cleared and pay orders are fetched before the user info is read again.
                if (loginType == 1) {
                    PreferenceUtils.put(BaseLingJiApplication.getContext(), "hadLogged", true);
                    MmkvStore.put(context, "key_unlock_compass_skin_status", "");
                    PayManager.getInstance().getPayOrder(context);
                    if (msgHandler.isLogin()) {
                        msgHandler.getUserInFo();
                    }
                    ToastUtil.getTipUtil().showMsg(context, "\u767b\u5f55\u6210\u529f");
                    // userInfo is refreshed from MsgHandler here; the steps inside the block below
                    // read this field, for example requestScore and checkAso read its account, so
                    // all of them are skipped while it is still null.
                    userInfo = MsgHandler.getMsgHandler().getUserInFo();
                    if (userInfo != null) {
                        AccountApi.uploadInfo(MainActivity.this);
                        syncUserInfo(userInfo);
                        loadDayTasks();
                        MainActivity.this.checkAso();
                        requestScore();
                        LJUserManage.INSTANCE.checkUserRecordInMainOrLogin(MainActivity.this, true);
                        refreshShieldStatus();
                        requestChangeUserId();
                        BroadcastUtils.sendGoCalleRelBroadcast(context);
                        PreferenceUtils.put(MainActivity.this, "dramevex_new_prize_show", "");
                        // The SDK store gets the real user and center ids, replacing the visitor
                        // id that the logout branch or requestLtvAndVisitor may have saved.
                        SdkManager.getManager().saveAppUserId(userInfo.getUserId());
                        SdkManager.getManager().saveUserCenterId(userInfo.getUserCenterId());
                        // Two analytics records: a link from app user id to phone, then a profile
                        // where the birthday, held in seconds, is multiplied by 1000 into
                        // milliseconds, e.g. 946684800 becomes 946684800000.
                        analytics.tracking2.EventTracker.getInstance().userLink().putAppUserId(userInfo.getUserId())
                                .putPhone(userInfo.getPhone()).build().logConvertJson();
                        analytics.tracking2.EventTracker.getInstance().userAdd().putAppUserId(userInfo.getUserId())
                                .putPhoneNumber(userInfo.getPhone())
                                .putUserName(userInfo.getNickName())
                                .putUserBirthday("" + userInfo.getBirthday() * 1000L)
                                .putUserGender("" + userInfo.getGender())
                                .putUserTokenUmeng(PushFacade.getDeviceToken(MainActivity.this)).build()
                                .logConvertJson();
                        // After the order sync, the record list is refreshed only when the
                        // callback reports success; the message argument is not read.
                        PayOrderSyncManage.INSTANCE.orderSync(MainActivity.this, new Function2<Boolean, String, Unit>() {
                            @Override
                            public Unit invoke(Boolean synced, String message) {
                                if (synced) {
                                    LJUserManage.INSTANCE.notifyRecordModelListChange(MainActivity.this, true);
                                }
                                return null;
                            }
                        });
                        // The VIP order sync runs here only while this activity is the top
                        // activity.
                        if (AppManager.INSTANCE.checkIsTopActivity(MainActivity.this)) {
                            VipManage.INSTANCE.syncVipOrder(MainActivity.this, false);
                        }
                    }
                    // A newbie login, marked by the extra "dramevex_newbie" equal to 1, switches to
                    // tab 0 after the login steps above.
                    if (intent.getIntExtra("dramevex_newbie", 0) == 1) {
                        MainActivity.this.showTab(0);
                    }
                    // refreshUserLevel and configSdk run even when userInfo is null, in which case
                    // configSdk writes the signed-out values.
                    refreshUserLevel();
                    configSdk();
                } else if (loginType == 2) {
                    // On logout (type 2) the VIP-sync flag and skin status are reset, and the
                    // login page opens through the MsgHandler click handler when one is set.
                    MmkvStore.put(MainActivity.this, "hadSyncVip", false);
                    MmkvStore.put(context, "key_unlock_compass_skin_status", "");
                    LoginHost msgClick = msgHandler.getMsgClick();
                    if (msgClick != null) {
                        msgClick.goLogin(context);
                    }
                    // userInfo is cleared before configSdk, so configSdk writes the signed-out
                    // values; the visitor id fetched next replaces the user center id in the SDK
                    // store and the app user id is emptied.
                    userInfo = null;
                    refreshUserLevel();
                    configSdk();
                    TrackingIdManager.getInstance().requestVisitor(MainActivity.this, new TrackingIdManager.OnFinishListener() {
                        @Override
                        public void onFinish(String visitor) {
                            SdkManager.getManager().saveUserCenterId(visitor);
                            SdkManager.getManager().saveAppUserId("");
                        }
                    });
                    LJUserManage.INSTANCE.checkUserRecordInMainOrLogin(MainActivity.this, true);
                } else if (loginType == 3) {
                    // On registration (type 3) only the hadLogged flag and a toast are handled;
                    // none of the user-dependent steps of type 1 run here.
                    PreferenceUtils.put(BaseLingJiApplication.getContext(), "hadLogged", true);
                    TextUtils.isEmpty(intent.getStringExtra("phone"));
                    ToastUtil.getTipUtil().showMsg(context, "\u6ce8\u518c\u6210\u529f");
                }
                // Runs for every login type, including values other than 1, 2 and 3, as long as
                // the package matched.
                initMdConfig();
            }
        }
    };

    /**
     * msg lands in the action extra and action in actioncontent, which handleActionIntent reads as
     * the action type (102 or 110) and its payload. NEW_TASK lets a context that is not an
     * activity start the screen.
     */
    public static void noticeAction(Context context, String msg, String action) {
        Intent intent = new Intent(ACTION_SHOW_ACTION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("action", msg);
        intent.putExtra("actioncontent", action);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * None of handleActionIntent's branches match the quhuifu action, so it does nothing there;
     * only the pager-index and deep-link handling can react to this intent.
     */
    public static void pushFu(Context context) {
        Intent intent = new Intent("quhuifu");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }


    /**
     * handleActionIntent answers this action by starting the prayer module's activity by class
     * name.
     */
    public static void pushQiFuTai(Context context) {
        Intent intent = new Intent(ACTION_SHOW_QIFUTAI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Unlike the other starters this adds no NEW_TASK flag, so context should be an activity. The
     * url extra is opened through ModuleRouter.gotoOnlineListPage.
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
    // Both ids arrive through callbacks: the ltv id is saved first, then either the signed-in
    // user's app and center ids are saved, or, for a visitor, a second request returns a visitor
    // id that is saved as the center id with an empty app user id.
    TrackingIdManager.getInstance().requestLtvid(this, new TrackingIdManager.OnFinishListener() {
        @Override
        public void onFinish(String ltvid) {
            String ltvLog = "LTV:" + ltvid;
            SdkManager.getManager().saveLtvId(ltvid);
            if (MsgHandler.getMsgHandler().isLogin()) {
                SdkManager.getManager().saveAppUserId(MsgHandler.getMsgHandler().getUserId());
                SdkManager.getManager().saveUserCenterId(MsgHandler.getMsgHandler().getUserInFo().getUserCenterId());
            } else {
                TrackingIdManager.getInstance().requestVisitor(MainActivity.this, new TrackingIdManager.OnFinishListener() {
                    @Override
                    public void onFinish(String visitor) {
                        SdkManager.getManager().saveAppUserId("");
                        SdkManager.getManager().saveUserCenterId(visitor);
                    }
                });
            }
        }
    });
}

/**
 * Sets up the shared LampConfig instance: the app ids, the pay ids, which entries are shown,
 * and the click handler that routes its actions into this app. Static, so that the newest start
 * (DrameVexApplication.initAppOtherSdk), which never opens this screen, sets up the same.
 */
public static final void initMdConfig() {
    // Every call writes the same fixed values into the shared singleton, so repeated calls, as the
    // login receiver makes, leave the same configuration in place.
    final LampConfig manager = LampConfig.getInstance();
    manager.setAppid(FortunePayFragment.APP_ID);
    manager.setShowOnlineLamp(false); // 是否展示神灯
    manager.setShowQiFuTai(true); // 是否展示奇福台
    manager.setAppidV3("10016");
    manager.setPayid("100160001,100160002,100160003,100160004");

    manager.setMdClickHandler(new LampConfig.MdClickHandler() {
        @Override
        public void pay(Activity activity, PayParams payParams) {
            // Request code 567, the one MDPayManager.handlePayResult reads back.
            oms.mmc.centerservice.manage.pay.PayManager.goPay(activity, payParams);
        }

        @Override
        public void paySuccess(Context context, com.talvavan.pay.model.PayOrderModel payOrderModel) {
            // The lamp task is credited only for a signed-in user; a visitor's paid lamp leaves it
            // untouched.
            if (MsgHandler.getMsgHandler().isLogin()) {
                new LittleMonkProvider().task_DianDeng();
            }
        }

        @Override
        public void openModule(Context context, String modulePage, String from) {
            ModuleRouter.getInstance().openModule(context, modulePage, from);
        }

        // VIP requests always open the ljvip module, with the page name passed on as the from
        // argument.
        @Override
        public void goToVip(Context context, String pageName) {
            ModuleRouter.getInstance().openModule(context, "ljvip", pageName);
        }

        @Override
        public void openUrl(Context context, String url) {
            ModuleRouter.gotoOnlineListPage(context, url);
        }

        // Copies the lamp offering into a GongFengData of type lamp and opens the offering list
        // with it. end_time must be a decimal number string: Long.parseLong throws
        // NumberFormatException otherwise, and nothing in this handler catches it.
        @Override
        public void clickNewGongFeng(Context mContext, ConsecrateData consecrateData) {
            GongFengData data = new GongFengData();
            data.setList_id(consecrateData.getListId());
            data.setFudeNum(consecrateData.getFudeNum());
            data.setEnd_time(Long.parseLong(consecrateData.getEnd_time()));
            data.setR_id(consecrateData.getLampId());
            data.setR_name(consecrateData.getLampName());
            data.setR_image(consecrateData.getLampImage());

            data.setR_type("lamp");

            Intent intent = new Intent(mContext, GongFengListActivity.class);
            intent.putExtra("data", data);
            mContext.startActivity(intent);
        }

    });
}

    /**
     * onCreate registers this for the dramevex_open_qifu action; each broadcast it receives opens
     * the prayer module, and the intent's extras are not read.
     */
    public class OpenQifuBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ModuleRouter.getInstance().openModule(MainActivity.this.getActivity(), ActionConstants.ACTION_QIFUTAI, "");
        }
    }


    /**
     * The receiver instance that onCreate registers and onDestroy unregisters.
     */
    public OpenQifuBroadcastReceiver qifuReceiver;
    /**
     * Set once in onCreate before initViews. True adds the chat page at pager index 2, which moves
     * the prayer and personal pages from indexes 2 and 3 to 3 and 4; selectTab and updateTitleBar
     * follow that shift.
     */
    public boolean channelExit;
    /**
     * onStart keeps the last seen VIP status of the signed-in user here, false when nobody is
     * signed in, to notice a change between starts.
     */
    public boolean dataInitialized = false;
    /**
     * True while the user has been sent to the splash guide (loadSplashAd) or the login page
     * (startLogin); afterPhonePermission then skips the agreement dialog, and onResume shows it on
     * return and clears the flag.
     */
    public boolean goingToLogin = false;

    /**
     * Runs GodDataLoader.setGongPingData on the thread that startGongPingDataThread creates; the
     * result code passed to the callback is ignored.
     */
    public static class GongPingDataTask implements Runnable {

        public GongPingDataTask() {
        }

        @Override
        public void run() {
            GodDataLoader mOldHelper = new GodDataLoader(new GodDataLoader.ResultCallback() {
                @Override
                public void onResult(int ret) {
                }
            });

            mOldHelper.setGongPingData();
        }
    }

    /**
     * Runs GodDataLoader.setDaXianData on the thread that startDaXianDataThread creates; the
     * result code is ignored.
     */
    public static class DaXianDataTask implements Runnable {

        public DaXianDataTask() {
        }

        @Override
        public void run() {
            GodDataLoader mOldHelper = new GodDataLoader(new GodDataLoader.ResultCallback() {
                @Override
                public void onResult(int ret) {
                }
            });

            mOldHelper.setDaXianData();
        }
    }

    /**
     * Decides per table whether to reload. An empty god or offering table has its version reset to
     * 0 and only that table reloaded. When both hold data, both reload only if the cached form is
     * simplified while the setting now asks for traditional; a switch the other way reloads
     * nothing. E.g. gods empty and offerings filled: only the god version becomes 0 and only the
     * DaXian thread starts.
     */
    public final void checkQifutaiData() {
        List<God> gods = QifutaiDbUtil.queryAllGod();
        List<GongPing> gongPings = QifutaiDbUtil.queryAllGongPing();
        boolean isFanTi = (boolean) PreferenceUtils.get(this, "QIFUTAI_IS_FANTI", false);
        boolean useFanti = AppSettingsProvider.getSettings().isFanti();
        if (gods.size() == 0 || gongPings.size() == 0) {
            if (gods.size() == 0) {
                PreferenceUtils.put(this, "QIFUTAI_GOD_DATA_VERSION", 0L);
                startDaXianDataThread();
            }
            if (gongPings.size() == 0) {
                PreferenceUtils.put(this, "QIFUTAI_GONGPING_DATA_VERSION", 0L);
                startGongPingDataThread();
            }
        } else {
            if (!isFanTi && useFanti) {
                startDaXianDataThread();
                startGongPingDataThread();
            }
        }
    }

    /**
     * Must run after setContentView and after channelExit is known, because the page list depends
     * on it. Tags come from tabTag with fixed ids 0 to 4 whatever the position, so without the
     * chat page the ids run 0, 1, 3, 4 over positions 0 to 3.
     */
    public final void initViews() {
        recyclerView = findViewById(R.id.vRvMainBottom);
        topUserView = findViewById(R.id.top_user_info);
        baseTopView = findViewById(R.id.top_status_main);
        viewPager = findViewById(R.id.view_pager_dramevex_mian);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), getActivity());
        // NewPlugInterface becomes the item click handler, which loadFloatingAd's floating button
        // also calls.
        CeSuanController.getInstance().setClickItemInterface(new NewPlugInterface());
        pagerAdapter.addTab(tabTag(viewPager.getId(), 0L), HomeFragment.class, null);
        Bundle bundle = new Bundle();
        // The same calravio-tab location bundle is passed to the Ce page and the chat page;
        // loadFloatingAd asks CeSuanController for the same location.
        bundle.putString("location", "calravio-tab");
        pagerAdapter.addTab(tabTag(viewPager.getId(), 1L), HomeCeFragment.class, bundle);
        if (channelExit) {
            pagerAdapter.addTab(tabTag(viewPager.getId(), 2L), ChatMasterMainFragment.class, bundle);
        }
        pagerAdapter.addTab(tabTag(viewPager.getId(), 3L), HomeQFFragment.class, null);
        pagerAdapter.addTab(tabTag(viewPager.getId(), 4L), PersonCenterFragment.class, null);
        viewPager.setAdapter(pagerAdapter);
        // With the offscreen limit equal to the page count, every page stays alive once created,
        // so fragments found by tag keep their state across tab switches.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.addOnPageChangeListener(pagerAdapter);
        viewPager.setScrollable(false);
        // Search and the left text start hidden; updateTitleBar and refreshSearchVisibility then
        // show them per tab.
        topUserView.setSearchVisibility(View.GONE);
        topUserView.setShowSearchBar(View.GONE);
        topUserView.setLeftTextVisibility(View.GONE);
        topUserView.setmLeftText(getString(R.string.dramevex_card_sort));
        topUserView.setLeftTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTagUtils.onEvent("首页_左上角管理：v1024_toolbar_guanli");
                startActivity(new Intent().setClassName(MainActivity.this, "oms.mmc.fortunetelling.corelibrary.activity.CardInfoSortActivity"));
            }
        });
        topUserView.setSearchClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent().setClassName(MainActivity.this, "oms.mmc.fortunetelling.corelibrary.activity.SearchListActivity");
                startActivity(intent);
                EventTagUtils.onEvent("V950_qifu_sousuo_click");

            }
        });
        topUserView.setSearchBarClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent().setClassName(MainActivity.this, "oms.mmc.fortunetelling.corelibrary.activity.SearchListActivity");
                startActivity(intent);
                EventTagUtils.onEvent("V950_qifu_sousuo_click");

            }
        });
        // The bottom tabs are built last because initBottomTabs selects the starting tab, which
        // needs the pager and top views assigned above.
        this.initBottomTabs();
    }

    /**
     * A failure of the cache setup is printed and otherwise ignored, so startup continues.
     */
    public final void initElveVex() {
        try {
            ElveVexCacheInitializer.initBaseElveVexInfo(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every view callback is empty, so only what DayTaskPresenter does on start has an effect;
     * nothing is shown on screen.
     */
    public final void loadDayTasks() {
        new DayTaskPresenter(new TaskView() {
            @Override
            public void setPresenter(TaskPresenter presenter) {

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

    /**
     * The online value must be exactly the text true to enable the mode; the default false and any
     * other text disable it. The finishing check follows the read, so a finishing activity reads
     * the value but never calls the manager; network requests from the youth-mode view are not
     * acted on here.
     */
    public final void initYoungMode() {
        final boolean young = OnlineParamManager.getInstance().getKey(this, "dramevex_main_young_pattern", "false").equals("true");
        if (this.isFinishing()) {
            return;
        }
        try {
            YoungModeManager.INSTANCE.initYoungInMain(this, MsgHandler.getMsgHandler().getUserId(), young, null, new YoungModeStatusView() {
                @Override
                public void changePatternStatus(boolean b) {

                }

                @Override
                public void goToYoungAgreement(Context context) {
                    BaseLingJiApplication.getApp().getPluginService().openUrl(context, "http://protocol.example/ljms/teenager.html");
                }

                @Override
                public void goToService(Context context) {
                    SupportWebLauncher.goQiYuWeb(context);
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

    /**
     * Each call starts a fresh plain thread for the god data load.
     */
    public final void startDaXianDataThread() {
        DaXianDataTask mDaXianDataThread = new DaXianDataTask();
        new Thread(mDaXianDataThread).start();
    }

    public final void startGongPingDataThread() {
        GongPingDataTask mGongPingDataThread = new GongPingDataTask();
        new Thread(mGongPingDataThread).start();
    }

    /**
     * Stores the raw price response body as a string under dramevex_price_key_sp on success.
     */
    public final void loadPriceData() {
        PayRequest.getPriceReq(this, "price", new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                PreferenceUtils.put(MainActivity.this, "dramevex_price_key_sp", response.body());
            }

        }, true);
    }


    public final void requestScore() {

        // Reads userInfo's account, so userInfo must be non-null; both callers check that first.
        // ScoreCallback(1) then stores the sign-in day on success or on status -33.
        if (ScorePrefs.getSignInDay(this)) {
            final String channel = AppSettingsProvider.getSettings().getChannel();
            String userName = userInfo.getAccount();
            dataManager.RequestScoreHandle(channel, userName, "", "3", new ScoreCallback(1));
        }
    }

    /**
     * The first call stores the current time as day one. Later calls compare today with that
     * stored date, using the count from DateUtil.getTwoDay: 1 sets the day-two flag, 2 sets day
     * three, other counts set nothing, and the stored date never changes. E.g. day one stored on a
     * Monday and the app opened on Wednesday gives 2, so DAY3 is set.
     */
    public final void updateNewUserDay() {
        long oldDate = (long) PreferenceUtils.get(getActivity(), "DRAMEVEX_KEY_NEW_USER_DAY1_DATE", 0L);
        if (oldDate == 0L) {
            PreferenceUtils.put(getActivity(), "DRAMEVEX_KEY_NEW_USER_DAY1_DATE", System.currentTimeMillis());
        } else {
            String toDay = DateUtil.getStringDateShort();
            String old = DateUtil.dateToStr(new Date(oldDate));
            int betweenDay = Integer.valueOf(DateUtil.getTwoDay(toDay, old));
            if (betweenDay == 1) {
                PreferenceUtils.put(getActivity(), "DRAMEVEX_KEY_NEW_USER_DAY2", true);
            }
            if (betweenDay == 2) {
                PreferenceUtils.put(getActivity(), "DRAMEVEX_KEY_NEW_USER_DAY3", true);
            }
        }
    }

    /**
     * Pushes three tags once: today's date, the gender and the birth year; the birthday is in
     * seconds, so ×1000 makes it a Date, e.g. 631152000 gives year 1990. The done flag is saved
     * only when the tag call succeeds, so after a failure a later call tries again. userInfo must
     * be non-null.
     */
    public final void pushUserTags() {
        if (!(boolean) PreferenceUtils.get(this, "dramevex_push_user_tag", false)) {
            String date = new SimpleDateFormat("yyyy").format(new Date(userInfo.getBirthday() * 1000L));
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(boolean b, ITagManager.Result result) {
                            if (b) {
                                PreferenceUtils.put(MainActivity.this, "dramevex_push_user_tag", true);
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
        // Runs only with a non-empty push token. The haUpload flag is written before the request,
        // so the upload is attempted at most once, whatever the response.
        if (PushFacade.getDeviceToken(this) != null && !PushFacade.getDeviceToken(this).isEmpty()) {
            boolean isUpload = (boolean) PreferenceUtils.get(this, "haUpload", false);
            if (!isUpload) {
                PreferenceUtils.put(BaseLingJiApplication.getContext(), "haUpload", true);
                DrameVexApi.getInstance().pushUserInfoData(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        String str = "上报成功";
                        L.e("日志", str);
                    }

                });
            }
        }
    }

    // 刷新本地配置
    public final void refreshShieldStatus() {
        // The callback's status value is discarded; reactions to the shield status come through
        // the ShieldQiFuStatusListener that onCreate registers.
        SuperShieldManage.INSTANCE.refreshShieldStatus(isShield -> Unit.INSTANCE);
    }

    // 刷新搜索条的展示情况
    public final void refreshSearchVisibility() {
        // Does nothing before initViews has set the pager. Shielded: both search controls are
        // hidden. Otherwise the search bar is shown only on pager index 0, and the search icon is
        // hidden only on index 3.
        if (null != this.viewPager) {
            if (SuperShieldManage.INSTANCE.isShieldQiFu()) {
                this.topUserView.setSearchVisibility(View.GONE);
                this.topUserView.setShowSearchBar(View.GONE);
            } else {
                if (this.viewPager.getCurrentItem() == 0) {
                    this.topUserView.setSearchVisibility(View.VISIBLE);
                    this.topUserView.setShowSearchBar(View.VISIBLE);
                }

                // Position 3 is HomeQFFragment with the chat tab and PersonCenterFragment without it. On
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

    /**
     * The launch picture and splash ad start before the prompt, and loadSplashAd may set
     * goingToLogin, which afterPhonePermission reads once the prompt is answered. Granted and
     * denied take the same path, so the flow goes on either way. Request code 1 is what dealResult
     * receives back through onRequestPermissionsResult.
     */
    public final void requestPhonePermission() {
        initLaunchConfig();
        loadSplashAd();
        if (this.permissionHelper == null) {
            this.permissionHelper = new PermissionsHelper();
        }
        this.permissionHelper.setPermissionsListener(new PermissionListener() {
            @Override
            public void onGranted() {
                MainActivity.afterPhonePermission(MainActivity.this);
            }

            @Override
            public void onDenied(String[] deniedPermissions) {
                MainActivity.afterPhonePermission(MainActivity.this);
            }
        }).withActivity(this).getPermissions(this, 1, "android.permission.READ_PHONE_STATE");
    }

    /**
     * On agreement, isLoginPending runs the automatic login check first; only when that check does
     * not send the user to login are the update check, token upload and tag push done. Declining
     * does none of them, and the loading callback is ignored.
     */
    public final void showAgreementDialog() { // 用户协议和隐私政策对话框
        SuperAgreementManage.INSTANCE.dealAgreementDialog(this, new kotlin.jvm.functions.Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isAgree) {
                if (isAgree && !MainActivity.isLoginPending(MainActivity.this)) {
                    // 升级
                    VersionUpdater.getInstance().checkUpdate(MainActivity.this, FortunePayFragment.APP_ID, AppSettingsProvider.getSettings().isGmVersion());
                    MainActivity.requestDeviceTokenUpload(MainActivity.this);
                    MainActivity.requestUserTagPush(MainActivity.this);
                }
                return Unit.INSTANCE;
            }
        }, loading -> Unit.INSTANCE);
    }

    /**
     * Shielded: launch guide type 2 is loaded and shown. Otherwise the online picture loads only
     * when its URL differs from the one stored under key_show_cur_res_dialog_url, so it is not
     * offered again while that key holds the same URL. Any exception is printed and reported as an
     * analytics event.
     */
    public final void showLaunchImageDialog() {
        try {
            if (SuperShieldManage.INSTANCE.isShieldQiFu()) {
                adManager.loadData(this, 2);
                adManager.showGuide(this, 2, new DefaultActionHandler());
            } else {
                OnlineNormalImageBean normalImgBean = OnlineDataManager.getJsonBean("dramevex_main_qifu_dialog_res", "", OnlineNormalImageBean.class);
                if (null != normalImgBean) {
                    oms.mmc.fortunetelling.baselibrary.util.MmkvStore mCacheStore = oms.mmc.fortunetelling.baselibrary.util.MmkvStore.INSTANCE;
                    String res_img_url = mCacheStore.getStringData("key_show_cur_res_dialog_url", "");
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

    /**
     * Runs only when the online switch enable_qidongtu is on (default on), the three-day
     * registration check is false, and the intent does not set openSplashAd to false. The very
     * first launch only loads the data and clears the first-launch flag; later launches show guide
     * type 1 and set goingToLogin, so the agreement dialog waits for onResume.
     */
    public final void loadSplashAd() {
        try {
            if (OnlineDataManager.getBooleanValue("enable_qidongtu", true)) {
                if (!InstallTimeManage.isRegisterNDayUser(3)) {
                    if (!getIntent().getBooleanExtra("openSplashAd", true)) {
                            return;
                    }
                    adManager.loadData(this, 1);
                    oms.mmc.fortunetelling.baselibrary.util.MmkvStore mCacheStore = oms.mmc.fortunetelling.baselibrary.util.MmkvStore.INSTANCE;
                    boolean isFirstEnter = mCacheStore.getBoolData("key_is_first_load_luncher", true);
                    if (isFirstEnter) {
                        mCacheStore.saveData("key_is_first_load_luncher", false);
                    } else {
                        adManager.showGuide(this, 1, new DefaultActionHandler());
                        goingToLogin = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds names of the form android:switcher:<viewId>:<id>, the pattern FragmentPagerAdapter
     * uses for a page whose item id is id; e.g. view id 2131 and id 3 give
     * android:switcher:2131:3.
     */
    public final String tabTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * 处理action请求
     *
     * @param intent extra
     */
    public final void handleActionIntent(Intent intent) {
        // Reads only the intent passed in, so onNewIntent and handleIntents both use it. Actions
        // other than the three compared below are ignored.
        String action = intent.getAction();
        String actionLog = "Tongson:action" + action;
        // This reads pager_index from the intent passed in. A
        // nonzero index selects a tab and skips all action handling.
        int pagerIndex = intent.getIntExtra("pager_index", 0);
        if (pagerIndex != 0) {
            // pager_index is a pager index, not a bottom-tab position, and it bypasses selectTab,
            // so the bottom bar's check mark and the title bar are not updated.
            viewPager.setCurrentItem(pagerIndex);
            return;
        }
        if ("oms.mmc.fortunetelling.ACTION".equals(action)) {
            String actionType = intent.getStringExtra("action");
            String actionContent = intent.getStringExtra("actioncontent");
            DefaultActionHandler linkHandler = new DefaultActionHandler();
            // The two type checks are separate ifs; a type other than 102 or 110, or a missing
            // one, does nothing.
            if ("102".equals(actionType)) {
                // 内部链接
                linkHandler.openInnerUrl(getActivity(), actionContent);
            }
            if ("110".equals(actionType)) {
                // 打开内部模块
                linkHandler.openInnerMoudle(getActivity(), actionContent);
            }
        } else if ("oms.mmc.fortunetelling.QIFUTAI".equals(action)) {
            // The prayer activity is started by class name; a failure to start it, such as the
            // class not being found, is logged instead of ending the screen.
            Intent openQifuIntent = new Intent().setClassName(this, "oms.mmc.fortunetelling.pray.qifutai.MainActivity");
            openQifuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(openQifuIntent);
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        } else if ("oms.mmc.fortunetelling.SHOW_TALVAVAN".equals(action)) {
            String url = intent.getStringExtra("url");
            ModuleRouter.gotoOnlineListPage(getActivity(), url);
        }
    }

    /**
     * Syncs once per user: a non-empty value under <userId>syncuser skips the request. Success
     * stores success there; an error body whose JSON code is 300035 is stored the same way, so
     * that reply also stops further tries. Any other error, or a body that cannot be parsed,
     * leaves the key empty and a later call tries again.
     */
    public final void syncUserInfo(final TalvavanUserInFo info) {
        String syncUserInfo = ((String) PreferenceUtils.get(this, info.getUserId() + "syncuser", ""));
        if (!syncUserInfo.equals("")) {
            return;
        }
        DrameVexApi.getInstance().requsetSyncUser(info, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                PreferenceUtils.put(MainActivity.this, info.getUserId() + "syncuser", "success");
            }

            @Override
            public void onError(ApiResponse<String> response) {
                try {
                    String replyStr = response.getRawResponse().body().string();
                    JSONObject object = new JSONObject(replyStr);
                    int code = object.getInt("code");
                    if (code == 300035) {
                        PreferenceUtils.put(MainActivity.this, info.getUserId() + "syncuser", "success");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Both callbacks only build a local message string; neither changes stored state.
     */
    public final void uploadToken(String token, String fcmtoken) {
        DrameVexApi.getInstance().RequestUploadToken(token, fcmtoken, new SimpleResponseListener<String>() {
            @Override
            public void onSuccess(String result) {
                String str = "----token上传成功：" + result;
            }

            @Override
            public void onError(ApiResult error) {
                String str = "----token上传失败：" + error.getMsg();
            }
        });
    }

    /**
     * handleIntent is the fallback, run only when handleIntentNewAction reports that it did not
     * handle the intent.
     */
    public final void handleDeepLink(Intent intent) {
        DeepLinkHandler router = new DeepLinkHandler(getActivity(), intent);
        if (!router.handleIntentNewAction()) {
            router.handleIntent();
        }
    }

    /**
     * Skipped once the stored ASO flag is 1, which ScoreCallback(2) saves when the reply content
     * contains 1. It reads userInfo, so callers need a signed-in user; a null account also skips
     * the request.
     */
    public void checkAso() {
        if (ScorePrefs.getScoreUserAso(this) != 1) {
            String userName = userInfo.getAccount();
            if (null != userName) {
                dataManager.RequestCheckAso(userName, new ScoreCallback(2));
            }
        }
    }

    /**
     * The top bar always gets the message flag. The page at tab list position 2 is told as well
     * only when it is the chat fragment, which holds only when channelExit added that page and its
     * fragment has been added.
     */
    public void checkMessageStatus() {
        boolean b = AppSettingsProvider.getSettings().getLastMessageData();
        topUserView.setHasMsg(b);
        Fragment fragment = fragmentManager.findFragmentByTag(
                MainPagerAdapter.TabInfo.getTag(MainPagerAdapter.tabsOf(pagerAdapter).get(2)));
        if (fragment instanceof ChatMasterMainFragment) {
            ((ChatMasterMainFragment) fragment).setMessageStatus(b);
        }
    }
    /**
     * Becomes true once tryAutoLogin has checked a signed-out user; after that, login-test mode 1
     * no longer triggers, and onCreate's reminder needs it true.
     */
    public boolean autoSwitch = false;
    /**
     * True during the 3000 ms after a first back press; a second press inside that window leaves
     * the screen.
     */
    public boolean exitFlag = false;

    /**
     * 切换底部tab
     */
    public final void selectTab(int position) {
        // position is a bottom-tab position from 0 to 4. Selecting the position already checked
        // returns at once, so no title update or event repeats. Cases that switch the page update
        // the check mark, then the pager, then the title bar.
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }

        final TabAdapter tabAdapter = (TabAdapter) recyclerView.getAdapter();

        if (tabAdapter.getCheckPosition() == position) {
            return;
        }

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
                EventTagUtils.onEvent("进入大师问答主页：v1024_tab_click_home_active_page");

                // Without the chat page, tab 2 opens an online page instead of switching: the
                // source is the online bean's content, falling back to ApiConfig.YI_QI_WEN when
                // the bean or its content is empty, and the check mark stays where it was.
                if (!channelExit) {
                    OnlineNormalImageBean bean = OnlineDataManager.getJsonBean("dramevex_main_center_tab_source", "", OnlineNormalImageBean.class);
                    String source = ApiConfig.YI_QI_WEN;
                    if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
                        source = bean.getContent();
                    }
                    EventTagUtils.onEvent("click_home_active_page", source);
                    ModuleRouter.gotoOnlineListPage(this, source);
                } else {
                    tabAdapter.setCheckPosition(2, true);

                    viewPager.setCurrentItem(2);
                    updateTitleBar(2);
                }
                break;

            case 3:

                // Tab 3 while shielded and signed out opens login but still switches to the prayer
                // page.
                if (SuperShieldManage.INSTANCE.isShieldQiFu()
                        && !MsgHandler.getMsgHandler().isLogin()) {
                    MsgHandler.getMsgHandler().getMsgClick().goLogin(this);
                }

                tabAdapter.setCheckPosition(3, true);

                // The prayer page is pager index 3 with the chat page and 2 without it.
                if (channelExit) {
                    viewPager.setCurrentItem(3);
                } else {
                    viewPager.setCurrentItem(2);
                }
                updateTitleBar(3);
                break;

            case 4:
                EventTagUtils.onEvent("进入我的页：v1024_tab_show_my");
                EventTagUtils.onEvent(AnalyticsGroups.GROUP_BOTTOM_TAB_MY);
                // Tab 4 while shielded and signed out only opens login and returns, so the
                // personal page and the check mark stay unchanged.
                if (SuperShieldManage.INSTANCE.isShieldQiFu()
                        && !MsgHandler.getMsgHandler().isLogin()) {
                    MsgHandler.getMsgHandler().getMsgClick().goLogin(this);
                    return;
                }

                tabAdapter.setCheckPosition(4, true);
                // The personal page is pager index 4 with the chat page and 3 without it.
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
                EventTagUtils.onEvent("进入首页：v1024_tab_show_shouye");
                EventTagUtils.onEvent(AnalyticsGroups.BOTTOM_TAB_YUNCHENG);
                EventTagUtils.onEvent(AnalyticsGroups.GROUP_BOTTOM_TAB, AnalyticsGroups.GROUP_BOTTOM_TAB_YUNCHENG);
                EventTagUtils.onEvent(AnalyticsGroups.GROUP_BOTTOM_TAB_GERENYUNSHI);
                topUserView.setVisibility(View.VISIBLE);
                baseTopView.setVisibility(View.VISIBLE);
                if (SuperShieldManage.INSTANCE.isShieldQiFu()) {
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
                EventTagUtils.onEvent("进入测算页：v1024_tab_show_calravio");
                EventTagUtils.onEvent(AnalyticsGroups.BOTTOM_TAB_CALRAVIO);
                EventTagUtils.onEvent(AnalyticsGroups.GROUP_BOTTOM_TAB, AnalyticsGroups.GROUP_BOTTOM_TAB_CALRAVIO);
                EventTagUtils.onEvent(AnalyticsGroups.GROUP_BOTTOM_TAB_MILICESUAN);
                topUserView.setVisibility(View.VISIBLE);
                baseTopView.setVisibility(View.VISIBLE);
                topUserView.setSearchVisibility(View.VISIBLE);
                topUserView.setShowSearchBar(View.GONE);
                topUserView.setLeftTextVisibility(View.GONE);

                // Opening the Ce tab is what triggers the two new-user gift popups; each writes
                // xinshouEnterTime when it loads its picture, and each checks that time with
                // DateUtils.isSameDay.
                showLoginGiftImage();
                showNoLoginGiftDialog();
                topUserView.setTitleText(getResources().getStringArray(R.array.dramevex_main_title_active)[1]);
                break;

            case 2:
                // The chat page hides both top bars; every other case shows them.
                topUserView.setVisibility(View.GONE);
                baseTopView.setVisibility(View.GONE);
                topUserView.setSearchVisibility(View.VISIBLE);
                topUserView.setShowSearchBar(View.GONE);
                topUserView.setLeftTextVisibility(View.GONE);
                topUserView.setTitleText(getResources().getStringArray(R.array.dramevex_main_title_active)[2]);
                break;

            case 3:
                EventTagUtils.onEvent("进入祈福页：v1024_tab_show_qifu");
                EventTagUtils.onEvent("V962_qifutab_click");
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
        // Uses this activity's window, not the activity argument. When nothing has focus,
        // getCurrentFocus returns null and the resulting exception is caught, so the call does
        // nothing.
        try {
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
        // The done flag is one app-wide key, not per user, so after one success no later sign-in
        // sends the request again. userInfo must be non-null.
        boolean isChange = (Boolean) PreferenceUtils.get(MainActivity.this, "CHANGE_USERID_KEY", false);
        if (!isChange) {
            DrameVexApi.getInstance().RequestChangeUserId(userInfo.getUserId(), new SimpleResponseListener<String>() {
                @Override
                public void onError(ApiResult error) {
                    super.onError(error);
                }

                @Override
                public void onSuccess(String msg) {
                    super.onSuccess(msg);
                    PreferenceUtils.put(MainActivity.this, "CHANGE_USERID_KEY", true);
                }
            });
        }
    }

    /**
     * Request code 10010 with RESULT_OK installs the update APK from ApkInstaller's install path
     * under UpdateManager's file name. Every result, that one included, is then passed to the
     * current page's fragment; if that page was never added, getBaseFragment hands it to a new,
     * unattached instance.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10010:
                if (resultCode == RESULT_OK) {
                    ApkInstaller.installApk(this, new java.io.File(ApkInstaller.getInstallPath(this), UpdateManager.getInstance().fileName));
                }
                break;
        }
        pagerAdapter.getBaseFragment(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTopView(false);
        super.onCreate(savedInstanceState);

        //进入app开始时间获取
        if (0L == (Long) PreferenceUtils.get(MainActivity.this, "dramevexInstallTime", 0L)) {
            PreferenceUtils.put(MainActivity.this, "dramevexInstallTime", System.currentTimeMillis());
        }

        requestAds(false);
        requestAdsSize(false);
        setContentView(R.layout.dramevex_activity_main);
        BasePowerExtKt.setStatusBarColorExt(this, oms.mmc.fortunetelling.baselibrary.ext.ResourceExtKt.getColorForResExt(R.color.translucent));
        // Worked out from the channel name and a JSON channel list before initViews, which reads
        // it to decide whether the chat page exists; checkChannelExit returns its first argument,
        // true, when the text does not parse as the expected JSON.
        channelExit = checkChannelExit(true, ChannelInfo.INSTANCE.getChannel(), "\"{\"channel\":[\"oppo\"]}\"");

        AppSignChecker.checkSign(this, () -> Unit.INSTANCE);
        // userInfo is read once here; the user-dependent steps below run only for a signed-in
        // user, and the login receiver refreshes the field later.
        userInfo = MsgHandler.getMsgHandler().getUserInFo();
        // Starts the launch-image, splash and permission, agreement and auto-login chain; the rest
        // of onCreate goes on without waiting for it.
        requestPhonePermission();
        PayManager.getInstance().getPayOrder(getBaseContext());
        AlmanacStore.initBelneTorData(getMMCApplication());
        GarraTixHelper.initGarraTix(getMMCApplication());
        cacheDefaultDaxianData();
        initBaseData();
        saveDefaultTaocanData();
        // Both counters are reset to 0 on every creation of this screen.
        new oms.mmc.qifumainview.MeiRiXiuXingProvider().setFuDeZhi(0);
        new LittleMonkProvider().setObtainNumber(0);
        FortunePayFragment.DA_DE_URL = OnlineParamManager.getInstance().getKey(this, "dramevex_dade_url", FortunePayFragment.DA_DE_URL);
        AlmanacManager.Companion.getInstance().initOrRefreshAlmanacData();

        // The token is uploaded with the user id only when the token is non-empty, the user is
        // signed in with a non-null id, and upload_token_sp is not set.
        String token = PushFacade.getDeviceToken(this);
        boolean isUpload = (Boolean) PreferenceUtils.get(this, "upload_token_sp", false); //获取之前是否上传过
        //条件：token不能为空、已登录、token未上传过、userId不为空
        if (!StringUtils.isEmpty(token) && MsgHandler.getMsgHandler().isLogin() && !isUpload && MsgHandler.getMsgHandler().getUserId() != null) {
            uploadToken(MsgHandler.getMsgHandler().getUserId(), token);
        }

        // The no-argument Handler binds to the looper of the calling thread, here the main thread;
        // onKeyDown posts exitRunnable on it.
        handler = new Handler();
        LJUserManage.INSTANCE.checkUserRecordInMainOrLogin(this, false);
        // initViews must come before handleIntents, whose pager_index handling uses viewPager.
        initViews();
        handleIntents();

        // The reminder is scheduled only when the notification setting is on and autoSwitch is
        // already true.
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

            // Users past the three-day registration check also get the rating check and the prize
            // list, expiring coupon and non-VIP dialogs.
            if (InstallTimeManage.isRegisterNDayUser(3)) {
                RatingManager.getInstance().checkIsShow(this, true);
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
        try {
            // The lock-screen image download is called through reflection, so this class has no
            // compile-time link to it; if the class or method cannot be found or the call fails,
            // the exception is printed and startup continues.
            Class.forName("oms.mmc.push.lock.ScreenLockAgent").getMethod("startDownloadNoDownloadPushImage").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // configSdk and initMdConfig run after userInfo is known, so the SDK gets the current
        // login state; the login receiver runs both again when that state changes.
        configSdk();
        initMdConfig();

        // Broadcasts with the dramevex_open_qifu action reach qifuReceiver, which opens the prayer
        // module.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("dramevex_open_qifu");
        //注册广播
        qifuReceiver = new OpenQifuBroadcastReceiver();
        registerReceiver(qifuReceiver, intentFilter);
        //初始化逻辑中台sdk
        Executor threadPoolExecutor = AsyncTask.THREAD_POOL_EXECUTOR;

        // The SDK is created on AsyncTask's shared thread pool, off the main thread.
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // 初始化逻辑中台SDK
                SdkInitializer.getInstance(MainActivity.this);
            }
        });
        //开启订单服务
        try {
            // A failure to start the order service is printed and ignored.
            startService(new Intent(getActivity(), OrderMigrationService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        checkMessageStatus();
        loadFloatingAd();
        loadPriceData();
        //注册广播
        registerReceiver(loginReceiver, new IntentFilter("mmc.talvavan.login.action"));
        // On failure the user is logged out and sent to login; on success the youth-mode check
        // starts.
        refreshLoginToken();
        DeviceRegistrationCheck.check(this);
        requestLtvAndVisitor();
        uploadDeviceToken();
        VipManage.INSTANCE.syncVipOrder(this, false);
        refreshShieldStatus();
        // The listener is keyed by the class name that onDestroy uses to remove it; each status
        // change runs refreshSearchVisibility again.
        SuperShieldManage.INSTANCE.addShieldQiFuStatusListener(MainActivity.class.getName(), new ShieldQiFuStatusListener() {
            @Override
            public void shieldQiFuStatusChange(boolean isShieldQiFu) {
                MainActivity.onShieldQiFuStatusChanged(MainActivity.this);
            }
        }, null);
    }

    @Override
    public void onDestroy() {

        // The whole teardown sits in one try, so an exception in any step skips the steps after
        // it. cancelAll removes every notification this app has shown, not only this screen's.
        try {
            super.onDestroy();

            if (qifuReceiver != null) {
                unregisterReceiver(qifuReceiver);
            }

            ((android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
            if (adManager != null) {
                adManager.cancel();
            }
            unregisterReceiver(loginReceiver);
            SuperShieldManage.INSTANCE.removeShieldQiFuStatusListener(getClass().getName());
            LogReporter.getInstance().upLoadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than volume go first to the current page's fragment, which may consume them.
        // In the GM build every key then takes the default path, with no double-press exit.
        // Otherwise a back press arms exitFlag, shows the hint and posts exitRunnable for 3000 ms;
        // a second press inside that window removes the runnable and lets default handling close
        // the screen. E.g. presses at 0 s and 2 s exit; at 0 s and 4 s the second press only shows
        // the hint again.
        if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
            if (viewPager == null) {
                return super.onKeyDown(keyCode, event);
            }
            if (pagerAdapter.getBaseFragment(viewPager.getCurrentItem()).onKeyDown(keyCode, event)) {
                return true;
            }
        }
        if (AppSettingsProvider.getSettings().isGmVersion()) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitFlag) {//退出
                handler.removeCallbacks(exitRunnable);
                if (toast != null) {
                    toast.cancel();
                }
                return super.onKeyDown(keyCode, event);
            } else {
                exitFlag = true;
                if (toast == null) {
                    // The toast is created once and reused.
                    toast = Toast.makeText(this, R.string.dramevex_back_exit_tips, Toast.LENGTH_SHORT);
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

        // A customer-service notification extra opens the goQiYuWeb page; setIntent stores an
        // empty intent so that later getIntent calls no longer see that extra.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            SupportWebLauncher.goQiYuWeb(getApplicationContext());
            setIntent(new Intent());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Tells the page at pager index 2 that it is hidden; when that page is not a
        // VisibleFragment the cast fails and the exception is swallowed.
        try {
            ((VisibleFragment) pagerAdapter.getBaseFragment(2)).onVisible(false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHelper is created in requestPhonePermission, which onCreate calls, so it
        // exists before any permission result arrives.
        permissionHelper.dealResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the page at pager index 2 that it is visible, with the same swallowed cast failure
        // as in onPause.
        try {
            ((VisibleFragment) pagerAdapter.getBaseFragment(2)).onVisible(true);
        } catch (Exception e) {
        }
        // The first resume follows onCreate and is skipped; on later resumes a pending
        // goingToLogin shows the agreement dialog once and clears the flag.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            if (goingToLogin) {
                goingToLogin = false;
                showAgreementDialog();
            }
        }
        hideSoftKeyboard(this);
    }
    public String lastUserId = "";


    @Override
    public void onStart() {
        super.onStart();
        RatingManager.getInstance().checkIsSuccess(this);
        // Compares this start with the last one: the same signed-in user with a VIP status
        // different from the stored one refreshes the user level. E.g. user U seen as non-VIP
        // comes back as VIP: lastUserId matches and false differs from true, so refreshUserLevel
        // runs. A new or signed-out user only updates the stored values.
        try {
            if (MsgHandler.getMsgHandler().getUserInFo() == null) {
                lastUserId = "";
                dataInitialized = false;
            } else {
                if (lastUserId.equals(MsgHandler.getMsgHandler().getUserInFo().getUserId())) {
                    boolean userVip = MsgHandler.getMsgHandler().getUserInFo().isVip();
                    if (dataInitialized != userVip) {
                        refreshUserLevel();
                    }
                }
                lastUserId = MsgHandler.getMsgHandler().getUserInFo().getUserId();
                dataInitialized = MsgHandler.getMsgHandler().getUserInFo().isVip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 尚未上传过时，从网络同步用户标签并上传
     */
    public final void syncUserLabelInfo() {
        // Runs only while the stored upload time is 0; the labels are fetched from the network
        // into the label database, then LabelUploadTask is executed with argument 1.
        if (LabelUploadPrefs.getUploadDadeTime(getApplicationContext()) == 0) {
            LabelManager database = LabelManager.getInstance(getActivity());
            UserLabelRequest.getInstance().getAllUserLabelInfoFromNetAndBindLingFuWithOutDialog(getActivity(), database);
            new LabelUploadTask(getActivity(), 1).execute(new Void[0]);
        }
    }

    /**
     * 刷新登录token，失败时退出登录并跳转登录页
     */
    public final void refreshLoginToken() {
        // User info is uploaded before the token refresh starts; on success onTokenRefreshed
        // starts the youth-mode check.
        AccountApi.uploadInfo(this);
        MsgHandler.getMsgHandler().handleRefreshToken(this, new MsgHandler.RefreshCallback() {
            @Override
            public void onRefreshFinish(boolean success) {
                if (!success) {
                    MsgHandler.getMsgHandler().logout(MainActivity.this);
                    MsgHandler.getMsgHandler().getMsgClick().goLogin(MainActivity.this);
                } else {
                    MainActivity.onTokenRefreshed(MainActivity.this);
                }
            }
        });
    }


    public final void refreshUserLevel() {
        // Acts only when the fragment at tab list position 1 has been added and is a
        // UserLevelFragment; otherwise nothing happens.
        int tagPos = 1;
        MainPagerAdapter.TabInfo tabInfo = MainPagerAdapter.getTabs(pagerAdapter).get(tagPos);
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(MainPagerAdapter.TabInfo.getTag(tabInfo));
        if (fragmentByTag instanceof UserLevelFragment) {
            ((UserLevelFragment) fragmentByTag).requestUserLevelData(true);
        }
    }


    public final void showLoginGiftImage() {

        // Shows the signed-in new-user gift picture at most once per calendar day and only within
        // 72 hours of registration; registerTime is in seconds, so the window is 72 × 3600 =
        // 259200 s. E.g. registered 200000 s ago: shown; 300000 s ago: not. A true per-user
        // is_show key stops it entirely.
        Long time = (Long) PreferenceUtils.get(this, "xinshouEnterTime", 0L);

        final TalvavanUserInFo userInfo = MsgHandler.getMsgHandler().getUserInFo();
        if (MsgHandler.getMsgHandler().isLogin() && userInfo != null) {
            boolean loginAlertShow = (boolean) PreferenceUtils.get(this, "sp_dramevex_login_xinshoulibao_is_show" + userInfo.getUserId(), false);
            //是否为登录用户:是; 是否在 72 小时内转区:是; 是否需要弹出:是; 每日进入首页弹层
            Boolean isShowPopup = !loginAlertShow
                    && (time == 0 || !DateUtils.isSameDay(time))
                    && (System.currentTimeMillis() / 1000 - userInfo.getRegisterTime() <= 72 * 3600);
            if (isShowPopup) {
                final OnlineNormalImageBean imgBean = OnlineDataManager.getJsonBean("dramevex_xinshouhuodongzhuanqu_login", "", OnlineNormalImageBean.class);
                if (imgBean != null) {
                    // The day stamp is saved before the picture loads, so a failed load still uses
                    // up that day.
                    PreferenceUtils.put(this, "xinshouEnterTime", System.currentTimeMillis());
                    ImageLoader.getInstance().loadImageToBitmap(this, imgBean.getImg(), new LoginDialogCallback(this, imgBean, userInfo));
                }
            }
        }
    }

    public final void showNoLoginGiftDialog() {
        Long time = (Long) PreferenceUtils.get(this, "xinshouEnterTime", 0L);

        //启用天数大于3天
        if (!InstallTimeManage.isInstallNDayTime(3)) {
            // For signed-out users this runs only after the three-day install check passes; the
            // picture is then shown at most once per calendar day, until the never-again flag is
            // stored.
            L.e("日志", "大于三天");
            return;
        }

        if (!MsgHandler.getMsgHandler().isLogin()
                && !(boolean) PreferenceUtils.get(this, "sp_dramevex_no_login_xinshoulibao_is_show", false)
                && (time == 0 || !DateUtils.isSameDay(time))
        ) {
            final OnlineNormalImageBean imgBean = OnlineDataManager.getJsonBean("dramevex_xinshouhuodongzhuanqu_no_login", "", OnlineNormalImageBean.class);
            if (imgBean != null) {
                PreferenceUtils.put(this, "xinshouEnterTime", System.currentTimeMillis());
                ImageLoader.getInstance().loadImageToBitmap(this, imgBean.getImg(), new ImageLoadCallback() {
                    @Override
                    public void onSuccess(Bitmap args) {

                        // The dialog is built only if the activity is not finishing when the
                        // picture arrives.
                        if (!isFinishing()) {
                            final AdDialog giftDialog = new AdDialog(MainActivity.this, imgBean.getContent(), args, "", "", "");
                            giftDialog.setCanceledOnTouchOutside(true);
                            giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Every dismissal returns to tab 0; only entering through the
                                    // dialog stores the never-again flag, so a plain close lets it
                                    // show on another day.
                                    showTab(0);
                                    if (!giftDialog.isGo()) {
                                        EventTracker.onEvent(MainActivity.this, "v1020_home_xinshou_no_login_dialog", "点击关闭");

                                    } else {
                                        EventTracker.onEvent(MainActivity.this, "v1020_home_xinshou_no_login_dialog", "点击进入");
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
        // Forwards the position to the home page's own inner tabs; nothing happens until that
        // page's fragment has been added.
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
        // Takes a bottom-tab position, so all of selectTab's rules apply, including the early
        // return when it is already checked.
        selectTab(index);
    }

    @Override
    public void startAppLogPick() {

        // Picks the push token: the first vendor service's token when that service reports push
        // support, else the second vendor's token when it is non-empty, else an empty token and
        // brand. A signed-in user gets a link record and a full profile, with VIP dates only when
        // VIP; a visitor is recorded under ChannelConfig.getUniqueId.
        TalvavanUserInFo userInfo = MsgHandler.getMsgHandler().getUserInFo();
        String token;
        String phoneBrand;
        if (HeytapPushManager.isSupportPush(this)) {
            token = PushManager2.getInstance().getOppoToken(this);
            phoneBrand = "oppo";

        } else {
            if (!TextUtils.isEmpty(PushManager2.getInstance().getVivoToken(this))) {
                token = PushManager2.getInstance().getVivoToken(this);
                phoneBrand = "vivo";

            } else {
                token = "";
                phoneBrand = "";
            }
        }
        if (userInfo != null) {
            analytics.tracking2.EventTracker.getInstance()
                    .userLink()
                    .putAppUserId(userInfo.getUserId())
                    .build()
                    .logConvertJson();

            analytics.tracking2.EventTracker.getInstance()
                    .userAdd()
                    .putAppUserId(userInfo.getUserId())
                    .putPhoneNumber(userInfo.getPhone())
                    .putUserName(userInfo.getNickName())
                    .putUserBirthday(userInfo.getBirthday() * 1000L + "")
                    .putUserGender(userInfo.getGender() + "")
                    .putUserTokenUmeng(PushFacade.getDeviceToken(this))
                    .putUserTokenPhone(token)
                    .putUserPushBrand(phoneBrand)
                    .putUserVipStates(userInfo.isVip())
                    .putUserVipStartTime(userInfo.isVip() ? userInfo.getVipStartDate() : "")
                    .putUserVipEndTime(userInfo.isVip() ? userInfo.getVipEndDate() : "")
                    .build()
                    .logConvertJson();

        } else {
            analytics.tracking2.EventTracker.getInstance()
                    .userAdd()
                    .putAppUserId(ChannelConfig.getUniqueId(this))
                    .putUserTokenUmeng(PushFacade.getDeviceToken(this))
                    .putUserTokenPhone(token)
                    .putUserPushBrand(phoneBrand)
                    .build()
                    .logConvertJson();
        }
    }

    public final void startLogin() {
        // goingToLogin makes onResume show the agreement dialog on return; tabIndex -1 blocks
        // further automatic logins and makes isLoginPending report true.
        goingToLogin = true;
        tabIndex = -1;
        MsgHandler.getMsgHandler().getMsgClick().goLogin(this);
    }


    public final void tryAutoLogin() {
        // Only for a signed-out user with no login already started. The online value
        // dramevex_open_login_test picks the mode: 1 opens login on the first check only, 2 once
        // per calendar day by storing today as yyyyMMdd, 3 every time, anything else never. E.g.
        // mode 2: the first check of a day stores the day and opens login; a second check the same
        // day finds it stored and does not.
        if (!MsgHandler.getMsgHandler().isLogin()) {
            if (tabIndex == -1) {
                return;
            }
            boolean isCheckLogin = false;
            String isStart = OnlineParamManager.getInstance().getKey(this, "dramevex_open_login_test", "0");
            if (!autoSwitch && isStart.equals("1")) {
                isCheckLogin = true;
            }
            if (isStart.equals("2")) {
                String day = (String) PreferenceUtils.get(this, "dramevex_open_login_day", "");
                String thisDay = new SimpleDateFormat("yyyyMMdd").format(new Date());
                isCheckLogin = !day.equals(thisDay);
                if (isCheckLogin) {
                    PreferenceUtils.put(this, "dramevex_open_login_day", thisDay);
                }
            } else if (isStart.equals("3")) {
                isCheckLogin = true;
            }
            if (isCheckLogin) {
                EventTagUtils.onEvent("1024_enter_onelogin");
                startLogin();
            }
            autoSwitch = true;
        }
    }


    public final void loadFloatingAd() {
        // Two floating elements: the banner set from the online dramevex_xuanfu_data text, then a
        // button filled from the calravio-tab list's floating entry using its first material's
        // image; no entry or no material hides the button. Exceptions in the list callback are
        // swallowed.
        RelativeLayout vAdRl = findViewById(R.id.ad_rl);
        ImageView vIvBanner = findViewById(R.id.iv_banner);
        ImageView vIvClose = findViewById(R.id.iv_close);
        String xuanfu = OnlineParamManager.getInstance().getKey(MainActivity.this, "dramevex_xuanfu_data", "");
        FloatAdHelper.getInstance().setAdData(this, vAdRl, vIvBanner, vIvClose, xuanfu);


        //首页悬浮按钮
        CeSuanController.getInstance().getList(getActivity(), "calravio-tab", new CeSuanEntityCallback() {
            @Override
            public void onSuccess(List<CalraVioEntity> cacheList) {
                try {
                    final CalraVioEntity entity = CeSuanController.getInstance().getXuanFuData();
                    ImageView view = findViewById(R.id.iv_xuanfu);
                    if (entity != null && entity.getMaterial().size() > 0) {
                        view.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadUrlImage(getActivity(), entity.getMaterial().get(0).getImg_url(), view, 0);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CeSuanController.getInstance().getClickItemInterface().click(getActivity(), entity.getMaterial().get(0));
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
        // Five default tabs are built; the online list overrides icons and title by index, so
        // extra online entries are ignored and absent ones keep the defaults. The grid has one
        // column per tab. Clicks go through setTabIndex to selectTab, so the click position is a
        // bottom-tab position.
        recyclerView = findViewById(R.id.vRvMainBottom);

        List<MainBottomTabBean> tabBeans = new ArrayList<>();
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_1), "", "", R.drawable.dramevex_maintab_01_false, R.drawable.dramevex_maintab_01_true));
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_2), "", "", R.drawable.dramevex_maintab_02_false, R.drawable.dramevex_maintab_02_true));
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_center), "", "", R.drawable.dramevex_maintab_center, R.drawable.dramevex_maintab_center_se));
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_3), "", "", R.drawable.dramevex_maintab_06_false, R.drawable.dramevex_maintab_06_true));
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_4), "", "", R.drawable.dramevex_maintab_04_false, R.drawable.dramevex_maintab_04_true));

        //获取新的底部tab数据 缓存
        MainBottomTabOnlineBean mainBottomTabBeanData = OnlineDataManager.getJsonBean("dramevex_home_bottom_tab_data_newest", "", MainBottomTabOnlineBean.class);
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

                    setTabIndex(MainActivity.this, position);
                }
            });
        }

        //安装不超过一天显示第一个tab，否则显示第二个tab
        if (InstallTimeManage.isInstallNDayTime(1)) {
            showTab(0);
        } else {
            showTab(1);
        }


    }

    public final void configSdk() {
        // Writes the login state from userInfo: null gives signed-out values with empty ids and
        // token, otherwise the user id, center id, current token and VIP flag. Debug output
        // follows the test-URL switch. The product id comes from APP_ID_V3 and the app id from
        // PRODUCTID.
        AppConfig settings = AppConfig.getInstance(this);
        settings.setDebug(FortunePayFragment.IS_TEST_URL);// 设置是否输出日志
        settings.setIsQiFuTai(true);
        if (FortunePayFragment.IS_TEST_URL) {
            settings.setDebug(true);
        }
        if (userInfo == null) {
            settings.setLogin(false);
            settings.setAccessToken("");
            settings.setUserId("");
            settings.setVip(false);
            settings.setDramevexUserId("");
        } else {
            settings.setLoginStatusAndUserId(this, true, userInfo.getUserId());
            settings.setAccessToken(MsgHandler.getMsgHandler().getToken());
            settings.setUserId(userInfo.getUserId());
            settings.setDramevexUserId(userInfo.getUserCenterId());
            settings.setLogin(true);
            if (userInfo.isVip()) {
                settings.setVip(true);
            } else {
                settings.setVip(false);
            }
        }

        String gongqingdaojia = OnlineParamManager.getInstance().getKey(this, "callerel_isshow_gqdj", "false");
        // The button is only switched on here; this method never sets it back to false.
        if (gongqingdaojia.equals("true")) {
            settings.setIsShowGongQingDaoJiaBtn(true);
        }
        settings.setProductId(FortunePayFragment.APP_ID_V3);//-- 设置产品ID
        settings.setAppId(FortunePayFragment.PRODUCTID);// -- 设置应用id
        settings.setChannel("lingjimiaosuan");//-- 设置渠道
        settings.setUserName("ljms_android");//用户名
        settings.setCalleRelClick(new ServiceBridge());
        settings.setShopChannel("lingjimiaosuan-android-secret-box");//彩宝阁商城渠道
        settings.setSecret("YOUR_SHOP_SECRET");
        settings.setHttpVersion("HTTP/1.1");

    }

    public final void handleIntents() {
        // Runs the launch intent through both handlers; onNewIntent does the same for later
        // intents.
        handleActionIntent(getIntent());
        handleDeepLink(getIntent());
    }

    /**
     * 第一次安装，默认套餐的数据需要保存到base表中
     */
    public final void saveDefaultTaocanData() {
        // Seeds the base table with three default offering packages only when nothing is stored
        // under the key, and marks the record as first; any stored value is left as it is.
        String baseTaoCanData = DaoUtils.loadBaseData("main_zalroren_base_taocan_data");
        if (!StringUtils.isEmpty(baseTaoCanData)) {
            return;
        }
        KeyValueEntry baseDataEntry = new KeyValueEntry();
        baseDataEntry.setKey("main_zalroren_base_taocan_data");
        baseDataEntry.setValue("{\"status\":1,\"content\":{\"data\":[{\"packageid\":\"1\",\"packagename\":\"套餐一\",\"price\":\"0.00\",\"content\":\"白菊花象征着纯洁高尚，寄托着亲人们的缅怀思念之情；一缕清香沟通天地，传递我们的思念；供上苹果，期望亲人平平安安；敬上一杯果酒，期望亲人生活甜甜蜜蜜。\",\"count\":\"10\",\"packagepic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/8616a90740c39b92d6f7ace9e3612aa7.png\",\"category\":\"0\",\"data\":[{\"productname\":\"苹果\",\"price\":\"0.00\",\"content\":\"供上苹果，期望亲人平平安安；\",\"productid\":\"8\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/7c3fa01d8134a27c7548d87fc3eda1ed.png\",\"count\":\"1\",\"categoryid\":\"3\",\"categoryname\":\"果\"},{\"productname\":\"果酒\",\"price\":\"0.00\",\"content\":\"敬上一杯果酒，期望亲人生活甜甜蜜蜜\",\"productid\":\"9\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/ae90085f3724dae23ddaa7895c49165b.png\",\"count\":\"1\",\"categoryid\":\"5\",\"categoryname\":\"酒\"},{\"productname\":\"白菊花\",\"price\":\"0.00\",\"content\":\"白菊花象征着纯洁高尚，寄托着亲人们的缅怀思念之情；\",\"productid\":\"6\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/fc033e0519b46f1d2f4a53c24d82b4c1.png\",\"count\":\"1\",\"categoryid\":\"2\",\"categoryname\":\"花\"},{\"productname\":\"清香\",\"price\":\"0.00\",\"content\":\"一缕清香沟通天地，传递我们的思念；\",\"productid\":\"7\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/1852a608ac12ade61821168f84b70a3b.png\",\"count\":\"1\",\"categoryid\":\"4\",\"categoryname\":\"香\"}]},{\"packageid\":\"2\",\"packagename\":\"套餐二\",\"price\":\"980.00\",\"content\":\"白百合象征纯洁、庄严、纯洁的爱，代表生者对另一个世界亲人的爱；思念香一缕沟彼岸两端，鲜橙一盘寓意心想事成；白酒一杯供奉天地先人。\",\"count\":\"10\",\"packagepic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/f51c5716c9dc243d1fafe1d177d917e0.png\",\"category\":\"1\",\"data\":[{\"productname\":\"白百合\",\"price\":\"0.00\",\"content\":\"白百合象征纯洁、庄严、纯洁的爱，代表生者对另一个世界亲人的爱\",\"productid\":\"10\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/a5511c18a86a4c8680e5cad8cd2dc513.png\",\"count\":\"1\",\"categoryid\":\"2\",\"categoryname\":\"花\"},{\"productname\":\"思念香\",\"price\":\"0.00\",\"content\":\"思念香一缕沟彼岸两端，鲜橙一盘寓意心想事成\",\"productid\":\"11\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/23fc4d20f3d2ab363019214309419f4c.png\",\"count\":\"1\",\"categoryid\":\"4\",\"categoryname\":\"香\"},{\"productname\":\"橙子\",\"price\":\"0.00\",\"content\":\"思念香一缕沟彼岸两端，鲜橙一盘寓意心想事成\",\"productid\":\"12\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/f669d3eeb3a4fb6e253365ddf05945dc.png\",\"count\":\"1\",\"categoryid\":\"3\",\"categoryname\":\"果\"},{\"productname\":\"白酒\",\"price\":\"0.00\",\"content\":\"白酒一杯供奉天地先人\",\"productid\":\"13\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/722436a434d07553d71cf75bafb03928.png\",\"count\":\"1\",\"categoryid\":\"5\",\"categoryname\":\"酒\"}]},{\"packageid\":\"3\",\"packagename\":\"套餐三\",\"price\":\"1980.00\",\"content\":\"白康乃馨寓意真情纯洁、吾爱永在，是最适合祭祀爱人、亲人的花朵之一，寓意美好，情感真挚。平安香祈愿天地，愿彼岸两端的人都能够平平安安；香蕉寓意福果硕硕，好运连连；红酒供奉天地神明祖宗先人，祈求以后的生活更加美好。\",\"count\":\"10\",\"packagepic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/f5ae02d5bd32ae216ee0b655d3d7b8b2.png\",\"category\":\"1\",\"data\":[{\"productname\":\"白康乃馨\",\"price\":\"0.00\",\"content\":\"白康乃馨寓意真情纯洁、吾爱永在，是最适合祭祀爱人、亲人的花朵之一，寓意美好，情感真挚\",\"productid\":\"14\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/f01e89794620613b9fae82bc823da020.png\",\"count\":\"1\",\"categoryid\":\"2\",\"categoryname\":\"花\"},{\"productname\":\"平安香\",\"price\":\"0.00\",\"content\":\"平安香祈愿天地，愿彼岸两端的人都能够平平安安\",\"productid\":\"15\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/71b655a5d59f59f593bc97dd6c254855.png\",\"count\":\"1\",\"categoryid\":\"4\",\"categoryname\":\"香\"},{\"productname\":\"香蕉\",\"price\":\"0.00\",\"content\":\"香蕉寓意福果硕硕，好运连连\",\"productid\":\"16\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/b274b99f09834c4b8957e4f8aa6912ad.png\",\"count\":\"1\",\"categoryid\":\"3\",\"categoryname\":\"果\"},{\"productname\":\"红酒\",\"price\":\"0.00\",\"content\":\"红酒供奉天地神明祖宗先人，祈求以后的生活更加美好\",\"productid\":\"17\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/764b50b01be9951aaec3a5dcc602680a.png\",\"count\":\"1\",\"categoryid\":\"5\",\"categoryname\":\"酒\"}]}],\"version\":\"1.00\"}}");
        baseDataEntry.setIsfirst(true);
        DaoUtils.saveBaseData(baseDataEntry);
    }


    /**
     * operation selects how the reply is read: 1 for the sign-in score request from requestScore,
     * 2 for the ASO check from checkAso.
     */
    public class ScoreCallback extends app.http.SimpleResponseListener<String> {
        public int operation;

        public ScoreCallback(int operation) {
            super();
            this.operation = operation;
        }


        @Override
        public void onSuccess(String arg0) {
            super.onSuccess(arg0);
            try {
                ParseResult data = ResponseParser.parse(arg0);
                // Status 1 is success. For sign-in, the day is stored, a toast shown and the user
                // info reloaded. For the ASO check, content containing 1 stores flag 1, reloads
                // the user info and broadcasts a user-data change; any other content stores 0, so
                // checkAso asks again on its next call.
                if (data.getStatus() == 1) {
                    if (operation == 1) {
                        //签到成功
                        ScorePrefs.setSignInDay(getApplicationContext());
                        Toast.makeText(MainActivity.this, getString(R.string.dramevex_add_scroce_login), Toast.LENGTH_SHORT).show();
                        LoginManage.INSTANCE.getUserInFo(MainActivity.this, null);
                    } else if (operation == 2) {
                        String content = "data.getContent()" + data.getContent();
                        if (data.getContent() != null && data.getContent().contains("1")) {
                            ScorePrefs.setScoreUserAso(getActivity(), 1);
                            LoginManage.INSTANCE.getUserInFo(MainActivity.this, null);
                            BroadcastHelper.sendUserDataChangeBroadcast(getActivity());
                        } else {
                            ScorePrefs.setScoreUserAso(getActivity(), 0);
                        }
                    }
                } else if (data.getStatus() == -33 && operation==1) {
                    //已经签到
                    ScorePrefs.setSignInDay(getApplicationContext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the trimmed url extra through ModuleRouter.gotoOnlineListPage.
     */
    public class WebBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String url = intent.getStringExtra("url");
                ModuleRouter.gotoOnlineListPage(MainActivity.this, url.trim());
            }
        }
    }

    /**
     * Keeps the pages as TabInfo entries in insertion order and also listens to page changes,
     * asking the selected page to load. Fragments are looked up in the FragmentManager by the tag
     * stored with each entry.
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

        public static List<TabInfo> getTabs(MainPagerAdapter adapter) {
            return adapter.tabs;
        }

        public static List<TabInfo> tabsOf(MainPagerAdapter adapter) {
            return adapter.tabs;
        }

        /**
         * Appends and notifies at once; positions follow call order, so the order of calls in
         * initViews defines the pager indexes.
         */
        public void addTab(String tag, Class<?> clss, Bundle args) {
            TabInfo info = new TabInfo(tag, clss, args);

            tabs.add(info);
            notifyDataSetChanged();
        }

        public String getTab(int position) {
            TabInfo info = tabs.get(position);
            return info.tag;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        /**
         * Creates a new fragment from the class name and arguments on each call;
         * FragmentPagerAdapter calls it only for pages it has not added yet.
         */
        @Override
        public Fragment getItem(int i) {
            TabInfo info = tabs.get(i);
            return Fragment.instantiate(context, info.clazz.getName(), info.args);
        }

        /**
         * Returns the added fragment with this entry's tag, or a new, unattached instance when
         * none is found, so callers never get null; the cast requires every page class to extend
         * BaseFragment.
         */
        public BaseFragment getBaseFragment(int index) {
            String tag = getTab(index);
            BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                final BaseFragment baseFragment = (BaseFragment) getItem(index);
                return baseFragment;
            }
            return fragment;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {
            String tag = getTab(i);
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            // Only pages implementing PageLoadListener load lazily when selected; others are skipped.
            if (fragment != null && fragment instanceof PageLoadListener) {
                ((PageLoadListener) fragment).onLoadPage();
            }
        }


        @Override
        public void onPageScrollStateChanged(int i) {

        }

        /**
         * An immutable pager entry holding the tag, the fragment class and its arguments.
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

            public static String getTag(TabInfo info) {
                return info.tag;
            }
        }
    }

    // ---- Members the merged pieces call that no piece held (from their callers) ----

    /** After the phone-state prompt, granted or not: the agreement, unless the splash guide shows (onResume shows it then). */
    public static void afterPhonePermission(MainActivity activity) {
        if (!activity.goingToLogin) {
            activity.showAgreementDialog();
        }
    }

    /** On agreeing: the automatic login is tried first; true while the login it started is pending (startLogin sets tabIndex -1). */
    public static boolean isLoginPending(MainActivity activity) {
        activity.tryAutoLogin();
        return activity.tabIndex == -1;
    }

    /**
     * Called after agreement; uploadDeviceToken's own flag keeps it to one upload attempt.
     */
    public static void requestDeviceTokenUpload(MainActivity activity) {
        activity.uploadDeviceToken();
    }

    /** The tags carry the user's gender and birth year, so only a signed-in user's are pushed. */
    public static void requestUserTagPush(MainActivity activity) {
        if (activity.userInfo != null) {
            activity.pushUserTags();
        }
    }

    /**
     * Target of the shield listener that onCreate registers; applies the search visibility again
     * for the current page.
     */
    public static void onShieldQiFuStatusChanged(MainActivity activity) {
        activity.refreshSearchVisibility();
    }

    /** The youth-mode check needs the signed-in user id, so it runs once the token is fresh. */
    public static void onTokenRefreshed(MainActivity activity) {
        activity.initYoungMode();
    }

    /**
     * Bottom-bar click target; forwards the position to showTab.
     */
    public static void setTabIndex(MainActivity activity, int position) {
        activity.showTab(position);
    }

    /**
     * Static accessors for the fragment manager and the pager adapter.
     */
    public static FragmentManager getFragmentManager(MainActivity activity) {
        return activity.fragmentManager;
    }

    public static MainPagerAdapter getPagerAdapter(MainActivity activity) {
        return activity.pagerAdapter;
    }

    /** The launch material: the guide when prayer is shielded, else the online launch picture dialog. */
    public final void initLaunchConfig() {
        showLaunchImageDialog();
    }

    /**
     * Records once the character form (traditional or simplified) of the prayer tables, which
     * checkQifutaiData compares with the current setting to reload them after a switch.
     */
    public final void cacheDefaultDaxianData() {
        // Checks the dramevex_preferences file directly, so the value is written only when no
        // value exists yet, even a stored false.
        if (!getSharedPreferences("dramevex_preferences", MODE_PRIVATE).contains("QIFUTAI_IS_FANTI")) {
            PreferenceUtils.put(this, "QIFUTAI_IS_FANTI", AppSettingsProvider.getSettings().isFanti());
        }
    }

    /** Opens the app's database before the default records are read and written. */
    public final void initBaseData() {
        app.database.DatabaseManager.getInstance(getApplicationContext());
    }

    /** A signed-in user's talisman labels are synced and uploaded. */
    public final void uploadUserLabels() {
        if (MsgHandler.getMsgHandler().isLogin()) {
            syncUserLabelInfo();
        }
    }

    /**
     * Whether the channel is one of those the JSON ({"channel":[...]}) lists; a text that is not
     * such JSON gives the default.
     */
    public static boolean checkChannelExit(boolean defaultValue, String channel, String json) {
        // E.g. {"channel":["a","b"]} with channel b gives true and with c gives false; text
        // lacking the channel array also gives defaultValue, and a null channel never matches.
        try {
            org.json.JSONArray channels = new JSONObject(json).getJSONArray("channel");
            for (int i = 0; i < channels.length(); i++) {
                if (channels.optString(i).equals(channel)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
