package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.velviria.core.action.messagehandle.DownLoadAppService;
import com.velviria.core.action.ui.TipDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The push-action dispatch: the numeric action code picks what a push opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {

    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        // the services the app's own start began (its push SDKs) are not the dispatcher's
        while (shadowApp.getNextStartedService() != null) ;
    }

    @Test
    public void urlActionOpensBrowserIntent() {
        new ActionDispatcher().dealAction(app, "103", "https://h5.example/page");
        Intent started = shadowApp.getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://h5.example/page"), started.getData());
    }

    @Test
    public void urlActionWithoutDataOpensNothing() {
        // a push of the url actions (outer 103, inner 102) that carries no actioncontent
        ActionDispatcher dispatcher = new ActionDispatcher();
        dispatcher.dealAction(app, "103", null);
        dispatcher.dealAction(app, "102", null);
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void moduleActionOpensNamedActivityWithData() {
        new ActionDispatcher().dealAction(app, "110",
                "{\"modulename\":\"com.velviria.core.action.ui.TipDialogActivity\",\"data\":\"hello\"}");
        Intent started = shadowApp.getNextStartedActivity();
        assertEquals(TipDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("hello", started.getStringExtra("data"));
    }

    @Test
    public void moduleActionWithoutModuleNameOpensNothing() {
        new ActionDispatcher().dealAction(app, "110", "{\"data\":\"hello\"}");
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void nonNumericOrUnknownActionIsIgnored() {
        ActionDispatcher dispatcher = new ActionDispatcher();
        dispatcher.dealAction(app, "open", "https://h5.example/page");
        dispatcher.dealAction(app, "999", "https://h5.example/page");
        assertNull(shadowApp.getNextStartedActivity());
        assertNull(shadowApp.getNextStartedService());
    }

    @Test
    public void downloadActionStartsDownloadServiceForMissingApp() {
        ActionDispatcher dispatcher = new ActionDispatcher();
        dispatcher.setNotification(true);
        dispatcher.dealAction(app, "106",
                "{\"title\":\"Demo\",\"desc\":\"d\",\"url\":\"https://dl.example/demo.apk\",\"packname\":\"com.example.notinstalled\",\"version\":3}");
        Intent service = shadowApp.getNextStartedService();
        assertNotNull(service);
        assertEquals(DownLoadAppService.class.getName(), service.getComponent().getClassName());
        assertEquals(true, service.getBooleanExtra("push_app_url_is_show_notification", false));
    }

    @Test
    public void tipActionGoesToCustomHandler() {
        final String[] seen = new String[1];
        ActionDispatcher dispatcher = new ActionDispatcher();
        dispatcher.setiMessageHandlerBiz(new DefaultActionHandler() {
            @Override
            public void openTipDialog(android.content.Context context, String data) {
                seen[0] = data;
            }
        });
        dispatcher.dealAction(app, "107", "{\"content\":\"hi\"}");
        assertEquals("{\"content\":\"hi\"}", seen[0]);
        assertNull(shadowApp.getNextStartedActivity());
    }
}
