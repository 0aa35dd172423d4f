package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import oms.mmc.fortunetelling.app.AppStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;

/**
 * The Zhouyi master's information page, shown by the fragment display host: each of its two buttons
 * opens a dialog titled with the button's label that reads its explanation, closed by its button.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {

    @Test
    public void eachButtonReadsItsExplanationInADialog() {
        FragmentDisplayActivity host = Robolectric.buildActivity(FragmentDisplayActivity.class,
                FragmentDisplayActivity.getDisplayIntent(RuntimeEnvironment.getApplication(), InfoFragment.class, new Bundle()))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof InfoFragment);

        AppStart.tap(host.findViewById(R.id.bt_zhanbu_jinji));
        AlertDialog taboos = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(taboos.isShowing());
        assertEquals(host.getString(R.string.zyyc_zhanbu_jinji), shadowOf(taboos).getTitle().toString());
        assertEquals(host.getString(R.string.zhanbu_jinji_content), shadowOf(taboos).getMessage().toString());
        AppStart.tap(taboos.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(taboos.isShowing());

        AppStart.tap(host.findViewById(R.id.bt_bengua_hugua_biangua));
        AlertDialog hexagrams = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(host.getString(R.string.zyyc_bengua_hugua_biangua), shadowOf(hexagrams).getTitle().toString());
        assertEquals(host.getString(R.string.zhouyi_bengua_hugua_biangua_content), shadowOf(hexagrams).getMessage().toString());
    }
}
