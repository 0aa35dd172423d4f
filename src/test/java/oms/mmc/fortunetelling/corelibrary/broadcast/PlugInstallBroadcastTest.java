package oms.mmc.fortunetelling.corelibrary.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.baselibrary.model.ModelItem;
import oms.mmc.fortunetelling.corelibrary.core.MingLiDataManager;

/**
 * The plugin install receiver fed the system's package broadcasts: an installed app that offers
 * an activity under the plugin category joins the module store as installed; when it is removed,
 * a module found on the device leaves the store, and a package without the category is ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class PlugInstallBroadcastTest {

    private static final String PLUGIN = "oms.mmc.plugin.bazi";

    private void install(Application app, String pkg, String category) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = 7;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = "八字";
        pm.installPackage(info);
        ComponentName entry = new ComponentName(pkg, pkg + ".MainActivity");
        pm.addActivityIfNotPresent(entry);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        try {
            pm.addIntentFilterForActivity(entry, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void send(Application app, String action, String pkg) {
        Intent intent = new Intent(action, Uri.parse("package:" + pkg));
        new PlugInstallBroadcast().onReceive(app, intent);
    }

    @Test
    public void anInstalledPluginJoinsTheStoreAndLeavesItWhenRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        install(app, PLUGIN, UserSettings.getInstance().pluginCategory);

        send(app, Intent.ACTION_PACKAGE_ADDED, PLUGIN);
        ModelItem item = MingLiDataManager.getInstance().findByPackage(PLUGIN);
        assertNotNull(item);
        assertEquals(1, item.installStatus);
        assertEquals(PLUGIN + ".MainActivity", item.className);
        assertEquals(7, item.versionCode);

        send(app, Intent.ACTION_PACKAGE_REMOVED, PLUGIN);
        assertNull(MingLiDataManager.getInstance().findByPackage(PLUGIN));
    }

    @Test
    public void anAppWithoutThePluginCategoryIsIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.other", Intent.CATEGORY_LAUNCHER);
        send(app, Intent.ACTION_PACKAGE_ADDED, "com.example.other");
        assertNull(MingLiDataManager.getInstance().findByPackage("com.example.other"));
    }
}
