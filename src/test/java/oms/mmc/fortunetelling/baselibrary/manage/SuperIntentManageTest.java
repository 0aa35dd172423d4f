package oms.mmc.fortunetelling.baselibrary.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.velviria.belnetor.activity.BelnetorActivity;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.WebBrowserActivity;
import oms.mmc.liba_md.MDMainActivity;
import oms.mmc.web.WebIntentParams;

/** Screens are opened through the Application's module router, as the app's actions say. */
@RunWith(RobolectricTestRunner.class)
public class SuperIntentManageTest {

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private String opened() {
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void actionsReachTheRouterByTheirKind() {
        SuperIntentManage.INSTANCE.openToAction(host, "{\"action\":\"110\",\"actioncontent\":\"{\\\"modulename\\\":\\\""
                + ActionConstants.ACTION_LAOHUANGLI + "\\\",\\\"data\\\":\\\"\\\"}\"}");
        assertEquals(BelnetorActivity.class.getName(), opened());

        SuperIntentManage.INSTANCE.openToAction(host, "http://127.0.0.1:18600/h5/x");
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18600/h5/x",
                ((WebIntentParams) page.getParcelableExtra("com_velviria_web_intent_params")).getUrl());

        SuperIntentManage.INSTANCE.openModuleAction(host,
                "{\"modulename\":\"" + ActionConstants.ACTION_QIFUMINGDENG + "\",\"data\":\"d1\"}");
        Intent hall = shadowOf(host).getNextStartedActivity();
        assertEquals(MDMainActivity.class.getName(), hall.getComponent().getClassName());
        assertEquals("d1", hall.getStringExtra("data"));

        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_QIFUMINGDENG, null);
        assertEquals("", shadowOf(host).getNextStartedActivity().getStringExtra("data"));
    }

    @Test
    public void malformedActionsOpenNothing() {
        SuperIntentManage.INSTANCE.openToAction(host, "{\"action\":\"110\"}");
        SuperIntentManage.INSTANCE.openToAction(host, null);
        SuperIntentManage.INSTANCE.openModuleAction(host, "not json");
        assertNull(opened());
    }
}
