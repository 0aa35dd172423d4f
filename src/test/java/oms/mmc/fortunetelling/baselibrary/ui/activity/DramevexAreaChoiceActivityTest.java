package oms.mmc.fortunetelling.baselibrary.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

import app.address.AddressCity2;
import app.address.AddressCountry;
import app.address.AddressDistrict2;
import app.address.AreaDatabase;
import app.address.Province;
import app.dramevex.ModuleRouter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The area chooser as the shop and VIP address forms open it: the picked country, province, city
 * and district come back with result code 2; outside the mainland the names come back in
 * traditional characters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DramevexAreaChoiceActivityTest.App.class)
public class DramevexAreaChoiceActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    private Locale before;

    @Before
    public void setUp() {
        before = Locale.getDefault();
        AreaDatabase.get(RuntimeEnvironment.getApplication());
        AddressCountry c = new AddressCountry(); c.id = 1; c.name = "中国"; c.save();
        Province p = new Province(); p.id = 11; p.country_id = 1; p.name = "广东"; p.save();
        AddressCity2 ci = new AddressCity2(); ci.id = 111; ci.province_id = 11; ci.name = "广州"; ci.save();
        AddressDistrict2 d = new AddressDistrict2(); d.id = 1111; d.city_id = 111; d.name = "越秀"; d.save();
    }

    @After
    public void tearDown() {
        Locale.setDefault(before);
    }

    private ShadowActivity pickFirstAtEachLevel() {
        ActivityController<DramevexAreaChoiceActivity> controller = Robolectric.buildActivity(
                DramevexAreaChoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DramevexAreaChoiceActivity.class)).setup();
        DramevexAreaChoiceActivity activity = controller.get();
        FrameLayout frame = activity.frameLayout;
        assertEquals(1, frame.getChildCount());
        ListView list = findList(frame);
        for (int level = 0; level < 4; level++) {
            Shadows.shadowOf(list).performItemClick(0);
        }
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(2, shadow.getResultCode());
        return shadow;
    }

    @Test
    public void mainlandPickComesBackWithResultCodeTwo() {
        Locale.setDefault(Locale.CHINA);
        Intent data = pickFirstAtEachLevel().getResultIntent();
        assertEquals(1, data.getIntExtra("area", -1));
        assertEquals("中国", data.getStringExtra("country"));
        assertEquals("广东", data.getStringExtra("province"));
        assertEquals("广州", data.getStringExtra("city"));
        assertEquals("越秀", data.getStringExtra("district"));
    }

    @Test
    public void outsideTheMainlandNamesComeBackTraditional() {
        Locale.setDefault(Locale.TAIWAN);
        Intent data = pickFirstAtEachLevel().getResultIntent();
        assertEquals("中國", data.getStringExtra("country"));
        assertEquals("廣東", data.getStringExtra("province"));
        assertEquals("廣州", data.getStringExtra("city"));
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
