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
import shared.sdk.pay.order.PayOrderManager;
import shared.sdk.push.core.device.DeviceTokenHelper;
import shared.sdk.track.core.ConvertTracker;
import shared.sdk.track.core.callback.ActivityCallback;
import shared.sdk.track.core.store.UserStore;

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

}
