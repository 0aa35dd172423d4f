package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The exported entry point as its intent filter delivers shortcut and reminder intents (action
 * only, no component, as the notifications and launcher shortcuts send them): each action is
 * handed on to the home shell with the matching home action, and the entry point closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class UIControllerActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    /** Delivers the intent as the manifest's filter would and answers what the entry point started. */
    private static Intent deliver(Intent intent) {
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("the manifest's filter takes " + intent.getAction(), target);
        assertEquals(UIControllerActivity.class.getName(), target.activityInfo.name);
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        UIControllerActivity entry = AppStart.open(Robolectric.buildActivity(UIControllerActivity.class, intent));
        assertTrue("the entry point closes after handing on", entry.isFinishing());
        Intent started = shadowOf(entry).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SuperMainActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void fortuneShortcutOpensTheHomeShell() {
        Intent started = deliver(new Intent(UIControllerActivity.ACTION_SHOW_YUNSHI));
        assertEquals(null, started.getAction());
    }

    @Test
    public void prayerRemindersOpenTheHomeOnThePrayerTab() {
        for (String action : new String[]{UIControllerActivity.ACTION_SHOW_QIFUTAI_CHUYI,
                UIControllerActivity.ACTION_SHOW_QIFUTAI_SHIWU, UIControllerActivity.ACTION_SHOW_QIFUTAI_QINGXIAN,
                UIControllerActivity.ACTION_SHOW_QIFUTAI_REMIND}) {
            Intent started = deliver(new Intent(action));
            assertEquals(SuperMainActivity.ACTION_SHOW_QIFUTAI, started.getAction());
        }
    }

    @Test
    public void backendPushHandsItsActionOnToTheHome() {
        Intent push = new Intent(UIControllerActivity.ACTION_SHOW_BACKEND_REMIND);
        push.putExtra("action", "lingji_qifu");
        push.putExtra("actioncontent", "{\"id\":3}");
        Intent started = deliver(push);
        assertEquals(SuperMainActivity.ACTION_SHOW_ACTION, started.getAction());
        assertEquals("lingji_qifu", started.getStringExtra("action"));
        assertEquals("{\"id\":3}", started.getStringExtra("actioncontent"));
    }

    @Test
    public void wapCodeOpensItsAddressInTheHomeAndWithoutOneJustTheHome() {
        Intent wap = new Intent(UIControllerActivity.ACTION_UI_VIEW);
        wap.putExtra(UIControllerActivity.KEY_CODE, UIControllerActivity.CODE_WAP);
        wap.putExtra("action_data", "https://shop.example/item/1");
        Intent started = deliver(wap);
        assertEquals(SuperMainActivity.ACTION_SHOW_TALVAVAN, started.getAction());
        assertEquals("https://shop.example/item/1", started.getStringExtra(SuperMainActivity.KEY_URL));

        Intent bare = new Intent(UIControllerActivity.ACTION_UI_VIEW);
        bare.putExtra(UIControllerActivity.KEY_CODE, UIControllerActivity.CODE_WAP);
        assertEquals(null, deliver(bare).getAction());
    }
}
