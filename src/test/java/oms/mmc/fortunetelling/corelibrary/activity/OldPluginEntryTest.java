package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import app.dramevex.FortunePayFragment;
import app.dramevex.ModuleRouter;
import oms.mmc.fortunetelling.baselibrary.util.WebUrls;
import oms.mmc.web.WebIntentParams;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The old plugins of the plugin-era shell (temple lots, Zhou Yi, tarot, Zhou Gong's dreams, the talisman, the wish
 * wall) are reached only by their package names, which the exported entry point hands to ModuleRouter.openPlugin:
 * from special-date reminders (ACTION_UI_VIEW with a code) and from ACTION_SHOW_PLUGIN_FROM_PACKAGENAME. Each name
 * still in service opens its page in the app's browser; a retired one says so and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class OldPluginEntryTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    /** Delivers the intent as the manifest's filter would; answers what the entry point started, or null. */
    private static Intent deliver(Intent intent) {
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("the manifest's filter takes " + intent.getAction(), target);
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        UIControllerActivity entry = AppStart.open(Robolectric.buildActivity(UIControllerActivity.class, intent));
        assertTrue("the entry point closes after handing on", entry.isFinishing());
        return shadowOf(entry).getNextStartedActivity();
    }

    private static String browserUrl(Intent started) {
        assertNotNull("a page was opened", started);
        assertEquals(WebBrowserActivity.class.getName(), started.getComponent().getClassName());
        WebIntentParams params = started.getParcelableExtra("com_velviria_web_intent_params");
        return params.getUrl();
    }

    private static Intent plugin(String packageName) {
        Intent intent = new Intent(UIControllerActivity.ACTION_SHOW_PLUGIN_FROM_PACKAGENAME);
        intent.putExtra(UIControllerActivity.KEY_PACKAGE_NAME, packageName);
        return intent;
    }

    @Test
    public void templeLotRemindersOpenTheirLotPages() {
        Intent huangDaXian = new Intent(UIControllerActivity.ACTION_UI_VIEW);
        huangDaXian.putExtra(UIControllerActivity.KEY_CODE, UIControllerActivity.CODE_HUANGDAXIAN);
        assertEquals(WebUrls.HUANG_DA_XIAN, browserUrl(deliver(huangDaXian)));

        Intent guanYin = new Intent(UIControllerActivity.ACTION_UI_VIEW);
        guanYin.putExtra(UIControllerActivity.KEY_CODE, UIControllerActivity.CODE_GUANYIN);
        assertEquals(WebUrls.GUAN_YIN_LING_QIAN, browserUrl(deliver(guanYin)));
    }

    @Test
    public void oldPluginNamesOpenThePagesThatReplacedThem() {
        Map<String, String> pages = new LinkedHashMap<>();
        pages.put("oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi", WebUrls.ZHOU_YI_BU_GUA);
        pages.put("oms.mmc.fortunetelling.tarot.triangle", WebUrls.TA_LUO);
        pages.put("oms.mmc.fortunetelling.hexagramssing.zhougong", WebUrls.ZHOU_GONG_JIE_MENG);
        pages.put("oms.mmc.fortunetelling.fate.fu", FortunePayFragment.DA_DE_URL);
        for (Map.Entry<String, String> page : pages.entrySet()) {
            assertEquals(page.getKey(), page.getValue(), browserUrl(deliver(plugin(page.getKey()))));
        }
    }

    @Test
    public void retiredWishWallSaysSoAndOpensNothing() {
        Intent wish = new Intent(UIControllerActivity.ACTION_UI_VIEW);
        wish.putExtra(UIControllerActivity.KEY_CODE, UIControllerActivity.CODE_WISH);
        assertNull(deliver(wish));
        assertEquals("该插件已下线", ShadowToast.getTextOfLatestToast());
    }
}
