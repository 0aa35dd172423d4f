package oms.mmc.centerservice.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.R;
import oms.mmc.util.MmkvStore;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The privacy agreement as the home screen asks for it (dealAgreementDialog) and the permission
 * note: refusing closes the screen and leaves it unsigned, agreeing signs it once for all later
 * starts, and the permission note counts as read only through its button.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperAgreementManageTest {

    @After
    public void closeScreens() {
        AppStart.close();
        BackendServer.ensureStarted().store().agreements.clear();
    }

    private final List<Boolean> results = new ArrayList<>();

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void setUp() {
        // The operator's agreement popup.
        BackendServer.ensureStarted().store().agreements.put("popup", new String[]{"用户协议与隐私政策", "/web/agreement/popup", "%1$s"});
        // as on a fresh install: the process keeps the flag that an earlier start's agreement stored
        MmkvStore.remove(RuntimeEnvironment.getApplication(), "lj_base_key_privacy_is_agree");
    }

    private Dialog ask(FragmentActivity activity) throws InterruptedException {
        ShadowDialog.reset();
        int answered = results.size();
        SuperAgreementManage.INSTANCE.dealAgreementDialog(activity, agreed -> {
            results.add(agreed);
            return Unit.INSTANCE;
        }, loading -> Unit.INSTANCE);
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null || results.size() > answered);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void refusingLeavesItUnsignedAndAgreeingSignsItOnce() throws Exception {
        FragmentActivity first = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        Dialog dialog = ask(first);
        assertTrue(dialog.isShowing());
        assertEquals("用户协议与隐私政策", ((TextView) dialog.findViewById(R.id.vTvTitle)).getText().toString());
        AppStart.tap(dialog.findViewById(R.id.tv_no));
        assertTrue(first.isFinishing());
        assertTrue(results.isEmpty());
        assertFalse(SuperAgreementManage.INSTANCE.isAgree(first));

        FragmentActivity second = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        AppStart.tap(ask(second).findViewById(R.id.tv_yes));
        assertEquals(List.of(true), results);
        assertTrue(SuperAgreementManage.INSTANCE.isAgree(second));

        FragmentActivity third = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        assertNull(ask(third)); // signed: no dialog, and "no dialog was needed"
        assertEquals(List.of(true, false), results);
    }

    @Test
    public void permissionNoteCountsAsReadOnlyThroughItsButton() throws Exception {
        FragmentActivity activity = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        SuperAgreementManage.INSTANCE.dealPermissionDialog(activity, read -> {
            results.add(read);
            return Unit.INSTANCE;
        });
        ShadowDialog.getLatestDialog().cancel(); // back
        settle();
        assertEquals(List.of(false), results);
        assertFalse(SuperAgreementManage.INSTANCE.isAgreePermission(activity));

        SuperAgreementManage.INSTANCE.dealPermissionDialog(activity, read -> {
            results.add(read);
            return Unit.INSTANCE;
        });
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.vTvNext));
        settle();
        assertEquals(List.of(false, true), results);
        assertTrue(SuperAgreementManage.INSTANCE.isAgreePermission(activity));
    }
}
