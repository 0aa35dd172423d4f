package oms.mmc.fortunetelling.baselibrary.application;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.base.lib.common.util.ActivityStack;
import app.dramevex.ModuleRouter;
import oms.mmc.app.MMCApplication;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * Root of the app's Application chain: keeps the running instance for static access, hands out the
 * module router (pluginService), tracks whether the app is in the background and starts ARouter.
 * It stands on the SDK's MMCApplication (storage, crash handler, analytics, version helper), which
 * the screens reach through getMMCApplication().
 */
public abstract class BaseLingJiApplication extends MMCApplication {

    private static BaseLingJiApplication sApp;

    /** Last WeChat answer, left here by the WeChat entry activity for the login screen. */
    public static BaseResp wxResp;

    private int startedActivities = 0;
    private boolean preInitDone = false;

    public static BaseLingJiApplication getApp() {
        return sApp;
    }

    public static BaseLingJiApplication getInstance() {
        return sApp;
    }

    public static Context getContext() {
        return sApp;
    }

    public static Context getAppContext() {
        return sApp == null ? null : sApp.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        registerActivityLifecycleCallbacks(ActivityStack.INSTANCE.getLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        initARouter();
    }

    protected void initARouter() {
        if (isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    /**
     * Runs once, after the user has accepted the agreement: starts the SDKs that may only run with
     * consent.
     */
    public void preInit() {
        if (preInitDone) {
            return;
        }
        preInitDone = true;
        preInitAppOtherSdk();
    }

    /** SDK set-up that needs the user's consent; see {@link #preInit()}. */
    public void preInitAppOtherSdk() {
    }

    /** The module router that opens screens by action (SuperIntentManage.openModule). */
    public abstract ModuleRouter getPluginService();

    public abstract boolean isDebug();

    /** Opens the user's score page (ACTION_SCORE) through the module router. */
    public void gotoUserScore() {
        getPluginService().openModule(this, ActionConstants.ACTION_SCORE, "");
    }

    public boolean isGm() {
        return false;
    }

    /** The older generation's account hooks: the signed-in user of the login SDK, in UserInfo terms. */
    public oms.mmc.fortunetelling.corelibrary.core.CoreManager getUserController() {
        return oms.mmc.fortunetelling.corelibrary.core.CoreManager.getInstance();
    }

    public oms.mmc.fortunetelling.corelibrary.core.CoreManager getUserInfoService() {
        return getUserController();
    }

    public oms.mmc.fortunetelling.corelibrary.core.CoreManager getUserManager() {
        return getUserController();
    }

    private oms.mmc.fortunetelling.baselibrary.core.UserService userService;

    /** The older generation's user service (the core's UserController), once the Application has set it. */
    public oms.mmc.fortunetelling.baselibrary.core.UserService getUserService() {
        return userService;
    }

    public void setUserService(oms.mmc.fortunetelling.baselibrary.core.UserService userService) {
        this.userService = userService;
    }

    /** True while none of the app's activities is started (visible). */
    public boolean isBackground() {
        return startedActivities <= 0;
    }

    /** A meta-data value of the manifest's application tag, "" when absent. */
    public String getMetaData(String key) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(key);
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
