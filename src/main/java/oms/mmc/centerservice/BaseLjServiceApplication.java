package oms.mmc.centerservice;

import app.action.ActionHandler;
import app.dramevex.FortunePayFragment;
import app.login.LoginHost;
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
        FortunePayFragment.IS_TEST_URL = isTestUrl();
        initAppOtherSdk();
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
