package oms.mmc.fortunetelling.baselibrary.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

import oms.mmc.fortunetelling.app.AppStart;


/**
 * The area chooser as the shop and VIP address forms open it, over the area list the app ships: the
 * picked country, province, city and district come back with result code 2; outside the mainland the
 * names come back in traditional characters.
 */
@RunWith(RobolectricTestRunner.class)
public class DramevexAreaChoiceActivityTest {


    private Locale before;

    @Before
    public void setUp() {
        before = Locale.getDefault();
    }

    @After
    public void tearDown() {
        AppStart.close();
        Locale.setDefault(before);
    }

    private ShadowActivity pickFirstAtEachLevel() {
        DramevexAreaChoiceActivity activity = AppStart.open(Robolectric.buildActivity(
                DramevexAreaChoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DramevexAreaChoiceActivity.class)));
        FrameLayout frame = activity.frameLayout;
        assertEquals(1, frame.getChildCount());
        ListView list = findList(frame);
        for (int level = 0; level < 4; level++) {
            // a tap on the first place the list shows at this level
            assertTrue(AppStart.await(() -> list.getChildCount() > 0
                    && ((TextView) list.getChildAt(0)).getText().toString().equals(list.getAdapter().getItem(0))));
            AppStart.tap(list.getChildAt(0));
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
        // the first place at each level of the area list the app ships (assets/address.json)
        assertEquals(86, data.getIntExtra("area", -1));
        assertEquals("中国", data.getStringExtra("country"));
        assertEquals("北京市", data.getStringExtra("province"));
        assertEquals("北京市", data.getStringExtra("city"));
        assertEquals("东城区", data.getStringExtra("district"));
    }

    @Test
    public void outsideTheMainlandNamesComeBackTraditional() {
        Locale.setDefault(Locale.TAIWAN);
        Intent data = pickFirstAtEachLevel().getResultIntent();
        assertEquals("中國", data.getStringExtra("country"));
        assertEquals("東城區", data.getStringExtra("district"));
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
