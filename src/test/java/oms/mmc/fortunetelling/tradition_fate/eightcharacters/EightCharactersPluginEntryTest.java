package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.corelibrary.activity.UIControllerActivity;
import oms.mmc.liba_bzpp.activity.HoroscopeMainActivity;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The old BaZi plugin as the program still names it: a shortcut or notification asking the
 * exported entry point for the plugin by its package name (ModuleRouter.openPlugin) is handed on
 * to the BaZi home of the newest module, which took the old plugin's place.
 */
@RunWith(RobolectricTestRunner.class)
public class EightCharactersPluginEntryTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void oldPluginPackageNameOpensTheBaziHome() {
        Intent intent = new Intent(UIControllerActivity.ACTION_SHOW_PLUGIN_FROM_PACKAGENAME);
        intent.putExtra(UIControllerActivity.KEY_PACKAGE_NAME, "oms.mmc.fortunetelling.tradition_fate.eightcharacters");
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(target);
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);

        UIControllerActivity entry = AppStart.open(Robolectric.buildActivity(UIControllerActivity.class, intent));

        Intent started = shadowOf(entry).getNextStartedActivity();
        assertNotNull("the old plugin's name is mapped, not refused as withdrawn", started);
        assertEquals(HoroscopeMainActivity.class.getName(), started.getComponent().getClassName());
    }
}
