package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The zodiac fortune's "about the master" page, opened as its entry page opens it (the fragment
 * display host with the fragment's class): it shows its title, and its click opens the page again
 * with the caller's launch source carried on.
 */
@RunWith(RobolectricTestRunner.class)
public class ShengXiaoMasterFragment2017Test {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void theDisplayHostShowsThePageWhichCarriesTheLaunchSourceOn() {
        Intent intent = FragmentDisplayActivity.getDisplayIntent(RuntimeEnvironment.getApplication(),
                ShengXiaoMasterFragment2017.class, new Bundle());
        intent.putExtra("launch_class", "home");
        FragmentDisplayActivity host = AppStart.open(Robolectric.buildActivity(FragmentDisplayActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        ShengXiaoMasterFragment2017 page = (ShengXiaoMasterFragment2017)
                host.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(page.isAdded());
        assertEquals(host.getString(R.string.sxyc_2017_setting_about_master),
                page.getTopBarView().getTopTextView().getText().toString());

        page.onClick(page.getView());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FragmentDisplayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ShengXiaoMasterFragment2017.class, next.getSerializableExtra(FragmentDisplayActivity.FRAGMENT_CLASS));
        assertEquals("home", next.getStringExtra("launch_class"));
    }
}
