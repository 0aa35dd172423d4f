package oms.mmc.version.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.app.AppStart;

/**
 * The settings screen's version check (LjSettingModel.checkVersionUpdate -> VersionUpdater) as it
 * handles the server's answer: a newer version offers the update dialog; "以后再说" counts a close,
 * and once closeTimes closes are counted a silent check offers the same version no more, but a newer one; an answer
 * without update clears the flag and says the app is up to date.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdaterTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static UpdateInfoModel answer(int isUpdate, String version) {
        return new UpdateInfoModel(isUpdate, 1, 0, version, "Lingji", "fixes", "http://localhost/app.apk", "", 0, "", 0, 0, "");
    }

    /** The update dialog shown after previous, or null if none comes within two seconds. */
    private static AlertDialog awaitNewDialog(AlertDialog previous) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            if (latest != null && latest != previous) {
                return latest;
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return null;
    }

    @Test
    public void updateIsOfferedUntilClosedCloseTimesAndNoUpdateSaysLatest() throws Exception {
        Activity activity = AppStart.open(Robolectric.buildActivity(Activity.class));
        VersionUpdater updater = VersionUpdater.getInstance().setCloseTimes(2);

        AlertDialog previous = null;
        for (int close = 0; close < 2; close++) {
            updater.handleUpdateInfo(activity, "test", false, true, false, true, answer(1, "9.9.9"));
            AlertDialog dialog = awaitNewDialog(previous);
            assertNotNull("offer " + close, dialog);
            assertEquals(activity.getString(R.string.update_lijigengxin),
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            AppStart.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            assertFalse(dialog.isShowing());
            previous = dialog;
        }
        assertTrue(updater.isUpdate(activity, "test"));

        updater.handleUpdateInfo(activity, "test", false, true, false, true, answer(1, "9.9.9"));
        assertNull(awaitNewDialog(previous));
        // a newer version than the one closed is offered again
        updater.handleUpdateInfo(activity, "test", false, true, false, true, answer(1, "10.0.0"));
        AlertDialog newer = awaitNewDialog(previous);
        assertNotNull("the newer version was not offered", newer);
        AppStart.tap(newer.getButton(DialogInterface.BUTTON_NEGATIVE));

        updater.handleUpdateInfo(activity, "test", false, false, false, true, answer(0, ""));
        assertFalse(updater.isUpdate(activity, "test"));
        assertEquals(activity.getString(R.string.update_zuixinbanben), ShadowToast.getTextOfLatestToast());
    }
}
