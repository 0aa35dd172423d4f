package oms.mmc.centerservice;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

import app.action.ActionHandler;
import app.dramevex.FortunePayFragment;
import app.login.LoginHost;
import app.login.MsgHandler;
import oms.mmc.centerservice.manage.SuperAgreementManage;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The service layer's Application: each app (the product and the modules' own debug apps) says
 * here which login host and push-action handler it uses and whether it talks to the test servers.
 * The test-URL flag is fixed before initAppOtherSdk runs, so the SDKs set up there read the same
 * value that isTestUrl returns.
 */
public abstract class BaseLjServiceApplication extends BaseLingJiApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        MsgHandler.getMsgHandler().init(this, getLoginMsgClick());
        FortunePayFragment.IS_TEST_URL = isTestUrl();
        initAppOtherSdk();
        // Consent given on an earlier start: the consent-bound set-up starts with the app (the
        // splash's agreement step runs it only when it asks for the consent).
        if (SuperAgreementManage.INSTANCE.isAgree(this)) {
            preInit();
        }
    }

    /**
     * The modules join through ARouter: their route tables are registered before ARouter starts,
     * so that the module services resolve on any host.
     */
    @Override
    protected void initARouter() {
        registerRouteTables();
        super.initARouter();
    }

    /**
     * The route tables that ARouter's annotation processor writes for this app (module name "app")
     * and the ones that ship inside arouter-api for its own services.
     */
    private static final String[] ROUTE_TABLES = {
            "Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app", "Interceptors$$app"
    };

    /**
     * Registers the route tables by name, as ARouter's register plugin does at build time. ARouter
     * otherwise finds them by scanning the APK's dex files, which a JVM host (Robolectric) does not
     * have. Runs before ARouter.init, whose set-up already navigates to ARouter's own interceptor
     * service. A table the build did not write is skipped.
     */
    private static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                String name = "com.alibaba.android.arouter.routes.ARouter$$" + table;
                try {
                    Class.forName(name);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                register.invoke(null, name);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter's route tables could not be registered", e);
        }
    }

    /** Handles the login prompts of the login SDK. */
    public abstract LoginHost getLoginMsgClick();

    /** Handles the actions carried by push messages; null where the app takes none. */
    public abstract ActionHandler getUMIMessageHandlerBiz();

    /** SDK set-up that runs on every start. */
    public abstract void initAppOtherSdk();

    /** True when the app talks to the test servers. */
    public abstract boolean isTestUrl();
}
