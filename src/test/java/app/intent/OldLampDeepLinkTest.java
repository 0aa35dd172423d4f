package app.intent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dramevex.ModuleRouter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * A web page's jump content (WebBrowserFragment hands it to DeepLinkHandler.handleContent) may still name the old
 * plugin's lamp screen, oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity: it opens the lamp module that
 * replaced it, with the page's data; content of another goto type opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OldLampDeepLinkTest.RouterApp.class)
public class OldLampDeepLinkTest {

    public static class RouterApp extends BaseLingJiApplication {
        final List<String> calls = new ArrayList<>();

        private final ModuleRouter router = new ModuleRouter() {
            @Override public void openModule(Context context, String moduleId) { calls.add("module " + moduleId); }
            @Override public void openAction(Context context, String action, String content) { calls.add("action " + action); }
            @Override public void openModule(Context context, String moduleId, String params) { calls.add("module " + moduleId + " " + params); }
            @Override public void openAdDataModel(Context context, String id, String modelId) { calls.add("ad " + id); }
            @Override public void openUrl(Context context, String url) { calls.add("url " + url); }
        };

        @Override public ModuleRouter getPluginService() { return router; }
        @Override public boolean isDebug() { return false; }
    }

    private static String content(int gotoType) {
        return "{\"gotoType\":" + gotoType + ",\"controller\":\"oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity\","
                + "\"gotoParams\":\"{\\\"data\\\":\\\"lamp_7\\\"}\"}";
    }

    @Test
    public void oldLampScreenNameOpensTheLampModule() {
        RouterApp app = (RouterApp) RuntimeEnvironment.getApplication();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        new DeepLinkHandler(page, null).handleContent(content(0));
        assertEquals("module " + ActionConstants.ACTION_QIFUMINGDENG + " lamp_7", app.calls.get(0));

        new DeepLinkHandler(page, null).handleContent(content(1));
        assertEquals(1, app.calls.size());
    }
}
