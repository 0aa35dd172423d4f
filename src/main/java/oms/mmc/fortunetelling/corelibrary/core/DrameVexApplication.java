package oms.mmc.fortunetelling.corelibrary.core;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.content.pm.ApplicationInfo;

import analytics2.OnlineParamManager;
import app.action.ActionHandler;
import app.bridge.AppCallbackDefaults;
import app.bridge.AppRouter;
import app.config2.SdkSettings;
import app.dramevex.FortunePayFragment;
import app.login2.ActivityStack;
import app.dramevex.ModuleRouter;
import app.endpoints2.ApiConfig;
import app.login.LoginHost;
import app.manager.YoungModeManager;
import app.manager.YoungPatternManager;
import app.push4.PushManager2;
import app.report.AppInfo;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.paypal.PayPalPayUrlManager;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.BaseLjServiceApplication;
import oms.mmc.centerservice.arouter.module_im.IARouteIMService;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;

/**
 * The app's own Application layer: it hands the shared base the app's router, login host and push
 * action handler, and starts the SDKs the app uses (the base starts ARouter).
 */
public abstract class DrameVexApplication extends BaseLjServiceApplication {

    /**
     * The login dialogs (LoginDialogs) find the top activity in the login SDK's ActivityStack,
     * which the Application keeps through the lifecycle callbacks; the older screens reach the
     * signed-in user through getUserService(), the UserController.
     */
    @Override
    public void onCreate() {
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        super.onCreate();
        setUserService(UserController.init(this));
    }

    /**
     * The action-code router: every SuperIntentManage.openModule/openUrl call ends here.
     */
    @Override
    public ModuleRouter getPluginService() {
        return app.bridge.ModuleRouter.getInstance();
    }

    @Override
    public LoginHost getLoginMsgClick() {
        return new AppCallbackDefaults();
    }

    /**
     * Handles the actions carried by push messages.
     */
    @Override
    public ActionHandler getUMIMessageHandlerBiz() {
        return new AppRouter();
    }

    /**
     * After consent: the crash and performance log module (app.report), whose crash handler and
     * ANR watch follow its online switch "mmc_qpm_open", and the push SDKs (Umeng, the default
     * registrar, and Getui), whose messages go to the action handler set in initAppOtherSdk.
     */
    @Override
    public void preInitAppOtherSdk() {
        AppInfo.getInstance().init(this, ApiConfig.APP_ID, getString(R.string.dramevex_app_name));
        SdkSettings.getSetting().init();
        oms.mmc.lib_im.push.TIMPushManage.INSTANCE.initOfflinePush(this);
        PushManager2.getInstance().enableGetui(true);
        PushManager2.getInstance().register(this, getPackageName());
    }

    /**
     * MMKV, which backs the key-value stores, is started by MMCApplication.initStorage already.
     * The lamp module (LampConfig: app ids, pay ids, the click handler that pays and routes) is
     * set up here, as the module's own MDApplication does, since the home shell never runs the
     * older MainActivity that set it up.
     */
    @Override
    public void initAppOtherSdk() {
        // The pay layer signs its requests with the HMAC client of the settings (ApiConfig); its
        // feedback and VIP hooks open the app's pages.
        PayManager2.setUpPay(isTestUrl(), ApiConfig.PAY_CLIENT, ApiConfig.PAY_SECRET, new AppPayEventHandler());
        // The web pay (PayPal) opens its pay address in the app's browser.
        PayPalPayUrlManager.getInstance().setPayPalGetPayUrlCallBack(new WebPayCallback());
        // The online parameters are read (CbgConfigurator, AppInfo, the lamp screens) before the
        // splash requests them.
        OnlineParamManager.getInstance().setAppId(FortunePayFragment.APP_ID);
        // The analytics SDK's context (the login's event log reads the device info through it).
        SdkSettings.getSetting().first(this).appId(ApiConfig.APP_ID);
        YoungModeManager.INSTANCE.initYoungInApplication(this, isDebug(), ApiConfig.APP_ID, YoungModeManager.INSTANCE.getPLATFORM_ID());
        YoungPatternManager pattern = YoungPatternManager.INSTANCE;
        pattern.initSetting(isDebug(), this, pattern.getPLATFORM_ID(), ApiConfig.APP_ID, pattern.getCHANNEL(),
                pattern.getMYoungPatternSingleMinutes(), pattern.getMYoungPatternPauseMinutes(),
                pattern.getMYoungUnLockStartTime(), pattern.getMYoungUnLockEndTime());
        PushManager2.getInstance().setCustomerMsgHandler(getUMIMessageHandlerBiz());
        // The pull-to-refresh lists' header and footer, the classic ones the fast lists use: a list
        // with none never reaches its refresh when it asks for one (autoRefresh), so it stays empty.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        MainActivity.initMdConfig();
        // The IM module: calls, local push, and the signed-in user's IM log-in.
        IARouteIMService im = ARouteServices.getARouteServiceForIM();
        if (im != null) {
            im.initIm(this);
        }
    }

    /**
     * Debug follows the installed package's debuggable flag.
     */
    @Override
    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The product talks to its live servers.
     */
    @Override
    public boolean isTestUrl() {
        return false;
    }
}
