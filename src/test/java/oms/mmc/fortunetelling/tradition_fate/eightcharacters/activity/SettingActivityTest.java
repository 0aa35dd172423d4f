package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.web.WebIntentParams;

/**
 * The older BaZi plugin's settings page: its title comes through the plugin's base screen, its
 * entries open the master introduction, the BaZi school (by class name), and the shop in the
 * plugin's browser at its built-in address when no online entry replaces it; sharing hands the
 * app's text to the system chooser; feedback opens the common advice page in the app's browser.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        SettingActivity activity = AppStart.open(Robolectric.buildActivity(SettingActivity.class));
        assertEquals(activity.getString(R.string.eightcharacters_ruanjian_shezhi),
                activity.getTopBarView().getTopTextView().getText().toString());

        AppStart.tap(activity.findViewById(R.id.bazi_mingjia_button_setting));
        assertEquals(BaziMingjiaActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppStart.tap(activity.findViewById(R.id.bazi_xuetang_button_setting));
        assertEquals("oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.BaziXuetangActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppStart.tap(activity.findViewById(R.id.kaiyun_shangcheng_button_setting));
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(activity.getString(R.string.eightcharacters_menu_liji_shangcheng), shop.getDataString());
        assertEquals(activity.getString(R.string.dramevex_shop), shop.getStringExtra("Title"));

        AppStart.tap(activity.findViewById(R.id.ruanjian_fenxiang_button_setting));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.eightcharacters_share_message_2), share.getStringExtra(Intent.EXTRA_TEXT));

        AppStart.tap(activity.findViewById(R.id.yijian_fankui_button_setting));
        Intent advice = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), advice.getComponent().getClassName());
        WebIntentParams params = advice.getParcelableExtra("com_velviria_web_intent_params");
        assertTrue(params.getUrl().startsWith("https://m.fortune-portal.example/Index/message/channel/"));
    }
}
