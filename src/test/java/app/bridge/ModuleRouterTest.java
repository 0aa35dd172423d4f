package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The route table as the app runs it (the manifest's Application hands ModuleRouter on as its plugin service): every
 * action code of ActionConstants goes through openModule, and each screen it opens is one that the manifest declares,
 * so none ends in ActivityNotFoundException on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleRouterTest {

    @Test
    public void everyActionCodeOpensOnlyDeclaredScreens() throws Exception {
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PackageManager pm = app.getPackageManager();
        Set<String> opened = new TreeSet<>();
        List<String> undeclared = new ArrayList<>();

        for (Field f : ActionConstants.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || f.getType() != String.class || !f.getName().startsWith("ACTION_")) continue;
            String action = (String) f.get(null);
            try {
                ModuleRouter.getInstance().openModule(from, action, "");
            } catch (RuntimeException e) {
                throw new AssertionError(f.getName() + " (" + action + ") threw " + e, e);
            }
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null
                    || (next = shadowOf(app).getNextStartedActivity()) != null) {
                ComponentName c = next.getComponent();
                if (c == null) continue;
                opened.add(c.getClassName());
                try {
                    pm.getActivityInfo(c, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    undeclared.add(f.getName() + " -> " + c.getClassName());
                }
            }
        }

        assertEquals("screens opened but not declared", new ArrayList<String>(), undeclared);
        assertTrue("the route table opens " + opened.size() + " screens", opened.size() > 20);
    }
}
