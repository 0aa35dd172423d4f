package oms.mmc.fortunetelling.baselibrary.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dramevex.ModuleRouter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/** Screens are opened through the Application's module router, as the app's actions say. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SuperIntentManageTest.RouterApp.class)
public class SuperIntentManageTest {

    public static class RouterApp extends BaseLingJiApplication {
        final List<String> calls = new ArrayList<>();

        private final ModuleRouter router = new ModuleRouter() {
            @Override public void openModule(Context context, String moduleId) { calls.add("module " + moduleId); }
            @Override public void openAction(Context context, String action, String content) { calls.add("action " + action + " " + content); }
            @Override public void openModule(Context context, String moduleId, String params) { calls.add("module " + moduleId + " " + params); }
            @Override public void openAdDataModel(Context context, String id, String modelId) { calls.add("ad " + id); }
            @Override public void openUrl(Context context, String url) { calls.add("url " + url); }
        };

        @Override public ModuleRouter getPluginService() { return router; }
        @Override public boolean isDebug() { return false; }
    }

    private RouterApp app;

    @Before
    public void setUp() {
        app = (RouterApp) RuntimeEnvironment.getApplication();
    }

    @Test
    public void actionsReachTheRouterByTheirKind() {
        SuperIntentManage.INSTANCE.openToAction(app, "{\"action\":\"66\",\"actioncontent\":\"lj_bz\"}");
        SuperIntentManage.INSTANCE.openToAction(app, "http://127.0.0.1:18600/h5/x");
        SuperIntentManage.INSTANCE.openModuleAction(app, "{\"modulename\":\"lj_power\",\"data\":\"d1\"}");
        SuperIntentManage.INSTANCE.openModule(app, "lj_md", null);

        assertEquals("action 66 lj_bz", app.calls.get(0));
        assertEquals("url http://127.0.0.1:18600/h5/x", app.calls.get(1));
        assertEquals("module lj_power d1", app.calls.get(2));
        assertEquals("module lj_md ", app.calls.get(3));
    }

    @Test
    public void malformedActionsOpenNothing() {
        SuperIntentManage.INSTANCE.openToAction(app, "{\"action\":\"66\"}");
        SuperIntentManage.INSTANCE.openToAction(app, null);
        SuperIntentManage.INSTANCE.openModuleAction(app, "not json");
        assertTrue(app.calls.isEmpty());
    }
}
